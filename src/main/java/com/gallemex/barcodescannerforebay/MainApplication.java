/*
 * Process-wide startup. onCreate routes AppLog output to crash reporting and switches on
 * Crashlytics and Analytics collection. It then starts the ads SDK with a config built from the
 * application context, seeds preference defaults and initialises billing, in that order.
 */
package com.gallemex.barcodescannerforebay;

import android.util.Log;

import androidx.multidex.MultiDexApplication;
import androidx.preference.PreferenceManager;

import com.nornebex.amazonbarcodescanner.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import market.AppMarket;

import common.AdConfig;
import common.CrashReporter;

import billing.BillingSetup;

import logging.AppLog;

import ads.AdsSdk;

public class MainApplication extends MultiDexApplication {
  public static AppMarket marketFromName(String marketName) {
    // Matching is exact and case-sensitive; an unlisted name throws RuntimeException, and a null
    // name makes the string switch throw NullPointerException.
    switch (marketName) {
      case "SAMSUNG":
        return AppMarket.SAMSUNG;
      case "HUAWEI":
        return AppMarket.HUAWEI;
      case "GOOGLE":
        return AppMarket.GOOGLE;
      case "AMAZONSTORE":
        return AppMarket.AMAZON;
    }
    throw new RuntimeException("Unknown app market " + marketName);
  }

  private void initBilling() {
    BillingSetup.getInstance(this).init();
  }

  @Override public void onCreate() {
    super.onCreate();
    // Planted before the other steps so any AppLog output they produce already reaches the crash
    // reporter.
    AppLog.plant(new CrashlyticsTree());
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
    AdsSdk.init(getApplicationContext(), AdConfig.fromContext(getApplicationContext())).start();
    // With readAgain false, the XML defaults are applied only once, and values the user already
    // stored are never overwritten.
    PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
    initBilling();
  }

  private static class CrashlyticsTree extends AppLog.Tree {
    @Override protected void log(int priority, String tag, String message, Throwable t) {
      // Verbose and debug messages are dropped and every other level becomes a crash-report log
      // line. Only throwables at error or warning level are also reported, as an error or a
      // warning respectively.
      if (priority == Log.VERBOSE || priority == Log.DEBUG) return;

      CrashReporter.log(priority, tag, message);
      if (t != null) {
        if (priority == Log.ERROR) CrashReporter.logError(t);
        else if (priority == Log.WARN) CrashReporter.logWarning(t);
      }
    }
  }
}
