/*
 * Checks the application's start-up and logging through the Android log lines Robolectric records:
 * messages under the crash-reporting, analytics and ads tags, the default preferences written, and
 * the billing state; then which log levels reach the crash-reporting tag, and how market names map
 * to AppMarket.
 */
package com.gallemex.barcodescannerforebay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import billing.BillingSetup;
import logging.AppLog;
import market.AppMarket;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

  /**
   * True if any line recorded under the tag contains the text; a substring match, so messages may
   * carry more around it.
   */
  private static boolean logged(String tag, String text) {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
    for (ShadowLog.LogItem item : logs) {
      if (item.msg.contains(text)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void startRunsEveryStep() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    // Runs the main looper's pending tasks, so start-up work posted to the main thread has
    // happened before the checks.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(logged("FirebaseCrashlytics", "setCrashlyticsCollectionEnabled true"));
    assertTrue(logged("FirebaseAnalytics", "setAnalyticsCollectionEnabled true"));
    assertTrue(logged("AdsSdk", "started for " + app.getPackageName()));
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    // Defaults written at start: country US and the compare checkbox on, read with fallbacks that
    // would fail these assertions if unset.
    assertEquals("US", preferences.getString("pref_countryList", null));
    assertTrue(preferences.getBoolean("pref_checkbox_compare_marketplaces", false));
    // no billing service here: the client never becomes ready and nothing is bought
    assertFalse(BillingSetup.getInstance(app).getBillingClient().isReady());
    assertFalse(BillingSetup.getInstance(app).getAdFreePurchased().getValue());
  }

  @Test
  public void theLoggingTreeForwardsInfoAndAboveToTheCrashReporter() {
    // Only the debug line must stay out of the crash-reporting tag; the info and error lines must
    // reach it.
    AppLog.debug("debug line");
    AppLog.info("info line");
    AppLog.e(new IllegalStateException("cause"), "error line");

    assertFalse(logged("FirebaseCrashlytics", "debug line"));
    assertTrue(logged("FirebaseCrashlytics", "info line"));
    assertTrue(logged("FirebaseCrashlytics", "error line"));
    // Keeps the last recorded item that has a throwable, which must be the cause passed to
    // AppLog.e.
    ShadowLog.LogItem recorded = null;
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) {
      if (item.throwable != null) {
        recorded = item;
      }
    }
    assertEquals("cause", recorded.throwable.getMessage());
  }

  @Test
  public void marketFromNameKnowsOnlyTheListedNames() {
    assertEquals(AppMarket.AMAZON, MainApplication.marketFromName("AMAZONSTORE"));
    try {
      // A lowercase name is refused, and the exception message must name the rejected input.
      MainApplication.marketFromName("google");
      throw new AssertionError("lower case name accepted");
    } catch (RuntimeException expected) {
      assertTrue(expected.getMessage().contains("google"));
    }
  }
}
