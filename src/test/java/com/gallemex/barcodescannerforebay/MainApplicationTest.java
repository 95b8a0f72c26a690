package com.gallemex.barcodescannerforebay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ads.AdsSdk;
import billing.BillingSetup;
import logging.AppLog;
import market.AppMarket;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

  private static boolean crashReported(String text) {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseCrashlytics");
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
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
    assertTrue(FirebaseAnalytics.getInstance(app).isAnalyticsCollectionEnabled());
    assertTrue(AdsSdk.getInstance().isStarted());
    assertEquals(app.getPackageName(), AdsSdk.getInstance().getConfig().getPackageName());
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    assertEquals("US", preferences.getString("pref_countryList", null));
    assertTrue(preferences.getBoolean("pref_checkbox_compare_marketplaces", false));
    // no billing service here: the client never becomes ready and nothing is bought
    assertFalse(BillingSetup.getInstance(app).getBillingClient().isReady());
    assertFalse(BillingSetup.getInstance(app).getAdFreePurchased().getValue());
  }

  @Test
  public void theLoggingTreeForwardsInfoAndAboveToTheCrashReporter() {
    AppLog.debug("debug line");
    AppLog.info("info line");
    AppLog.e("error line");

    assertFalse(crashReported("debug line"));
    assertTrue(crashReported("info line"));
    assertTrue(crashReported("error line"));
  }

  @Test
  public void marketFromNameKnowsOnlyTheListedNames() {
    assertEquals(AppMarket.AMAZON, MainApplication.marketFromName("AMAZONSTORE"));
    try {
      MainApplication.marketFromName("google");
      throw new AssertionError("lower case name accepted");
    } catch (RuntimeException expected) {
      assertTrue(expected.getMessage().contains("google"));
    }
  }
}
