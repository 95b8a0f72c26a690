/*
 * Picks an ActivityController by the int extra "activity_type" on the activity's intent, using the
 * creators map of ActivityControllerFactory, and forwards the activity's lifecycle calls to it.
 * When no creator matches, the activity is finished and no controller is kept. Of the forwarding
 * methods, only onDestroy checks for that case.
 */
package net.almenex.android.base.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import mnetinternal.ActivityController;
import mnetinternal.ActivityControllerCreator;
import mnetinternal.ActivityControllerFactory;
import mnetinternal.Logger;

public final class ActivityDelegate {
  private static final String TAG = "##ActivityDelegate##";

  private ActivityController mActivityController;

  /**
   * Throws IllegalStateException when the intent is missing or lacks the "activity_type" extra.
   */
  public ActivityDelegate(Activity activity, Bundle savedInstanceState) {
    if (activity.getIntent() == null) {
      throw new IllegalStateException("intent should not be null");
    }
    if (!activity.getIntent().hasExtra("activity_type")) {
      throw new IllegalStateException("activity type must be specified");
    }
    // If the extra is present but not an int, Android returns the default -1, which is then looked
    // up like any other type.
    int activityType = activity.getIntent().getIntExtra("activity_type", -1);
    ActivityControllerCreator creator =
        ActivityControllerFactory.getInstance().creators.get(activityType);
    ActivityController controller;
    if (creator == null) {
      Logger.error("##ActivityControllerFactory##",
          "activity controller not found for type " + activityType);
      controller = null;
    } else {
      controller = creator.create();
    }
    mActivityController = controller;
    if (mActivityController == null) {
      activity.finish();
      // Returning here skips onCreate, so the controller stays null.
      return;
    }
    mActivityController.onCreate(activity);
  }

  public final void onDestroy() {
    // An activity finished for want of a controller is still destroyed.
    if (mActivityController != null) {
      mActivityController.onDestroy();
    }
  }

  public final void onStart() {}

  public final void onStop() {}

  public final void onPause() {
    mActivityController.onPause();
  }

  public final void onConfigurationChanged(Configuration newConfig) {
    // The new configuration is not passed to the controller.
    mActivityController.onConfigurationChanged();
  }

  public final void onResume() {
    mActivityController.onResume();
  }

  public final void onBackPressed() {
    mActivityController.onBackPressed();
  }
}
