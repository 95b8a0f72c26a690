/*
 * Sends two analytics events to Firebase Analytics, each as a bundle of params under a fixed event
 * name; the billing event is also written to the app log first.
 */
package app.keys;

import android.content.Context;
import android.os.Bundle;

import com.gallemex.barcodescannerforebay.data.api.Offer;
import com.google.firebase.analytics.FirebaseAnalytics;

import logging.AppLog;
import purchase.BillingErrors.BillingFailure;

/**
 * The analytics events the app logs.
 */
public final class FirebaseEventLogger {

  private FirebaseEventLogger() {
  }

  public static void logBillingFailure(Context context, BillingFailure failure) {
    AppLog.info("Billing failure: %s", failure);
    Bundle bundle = new Bundle();
    // The constant's exact name is sent, so renaming a constant changes what the events report.
    bundle.putString("reason", failure.name());
    FirebaseAnalytics.getInstance(context).logEvent("billing_failure", bundle);
  }

  public static void logAdditionalMarketplaceClicked(Context context, boolean withReferrer,
      Offer offer) {
    Bundle bundle = new Bundle();
    bundle.putString("merchant", offer.getMerchant());
    bundle.putBoolean("referrer", withReferrer);
    FirebaseAnalytics.getInstance(context).logEvent("additional_marketplace_clicked", bundle);
  }
}
