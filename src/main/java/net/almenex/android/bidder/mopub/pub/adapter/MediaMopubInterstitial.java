/*
 * Adapts a MoPub custom interstitial event to an adapter obtained from MediaMopubFactory.
 * loadInterstitial stores the listener, creates a fresh adapter and starts its load;
 * showInterstitial later shows that same adapter. Failures in either step are logged and reported
 * through the stored listener as UNSPECIFIED.
 */
package net.almenex.android.bidder.mopub.pub.adapter;

import android.content.Context;

import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

import net.almenex.android.base.pub.adapters.CustomMopubAdapter;
import net.almenex.android.base.pub.adapters.MediaMopubFactory;
import net.almenex.android.base.pub.logging.Logger;

/**
 * MediaMopubInterstitial which wraps an interstitial adapter.
 */
public final class MediaMopubInterstitial extends CustomEventInterstitial {

  /**
   * Interstitial adapter object which is created when an interstitial is loaded.
   */
  private CustomMopubAdapter mMpInterstitialObject;

  /**
   * Custom event listener
   */
  private CustomEventInterstitialListener mCustomEventInterstitialListener;

  @Override
  protected void onInvalidate() {

  }

  @Override
  protected void loadInterstitial(Context context,
                                  CustomEventInterstitialListener customEventInterstitialListener,
                                  Map<String, Object> localExtras,
                                  Map<String, String> serverExtras) {

    try {
      // The listener is stored before the factory call so that sendError can reach it if creation
      // throws or returns null.
      mCustomEventInterstitialListener = customEventInterstitialListener;
      mMpInterstitialObject = MediaMopubFactory.newInterstitialInstance();
      if (mMpInterstitialObject == null) {
        // A null adapter leaves mMpInterstitialObject null, so a later showInterstitial does
        // nothing.
        sendError(MoPubErrorCode.UNSPECIFIED);
      } else {
        mMpInterstitialObject.loadInterstitial(context,
            1, customEventInterstitialListener, localExtras, serverExtras);
      }
    } catch (Exception e) {
      Logger.notify(e);
      sendError(MoPubErrorCode.UNSPECIFIED);
    }
  }

  /**
   * Helper method to send error
   */
  private void sendError(MoPubErrorCode errorCode) {
    // Needs loadInterstitial to have stored the listener first.
    mCustomEventInterstitialListener.onInterstitialFailed(errorCode);
  }

  @Override
  protected void showInterstitial() {
    // With no adapter, the show request is skipped without reporting any error.
    if (mMpInterstitialObject != null) {
      try {
        mMpInterstitialObject.show();
      } catch (Exception e) {
        Logger.notify(e);
        sendError(MoPubErrorCode.UNSPECIFIED);
      }
    }
  }
}
