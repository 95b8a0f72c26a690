// Stand-in for the Firebase Analytics SDK (a telemetry service that cannot run here): it keeps
// the members the app calls and writes the events to the log instead of sending them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

  private static FirebaseAnalytics instance;
  /**
   * Starts false, unlike Firebase, which collects by default.
   */
  private boolean collectionEnabled;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void setAnalyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
    Log.i("FirebaseAnalytics", "setAnalyticsCollectionEnabled " + enabled);
  }

  public void logEvent(String name, Bundle params) {
    if (collectionEnabled) {
      Log.i("FirebaseAnalytics", name + " " + params);
    }
  }
}
