package net.almenex.android.bidder.mopub.pub.adapter;

import android.content.Context;

import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

import net.almenex.android.base.pub.adapters.CustomMopubAdapter;
import net.almenex.android.base.pub.adapters.MediaMopubFactory;
import net.almenex.android.base.pub.logging.Logger;

/**
 * MediaMoPubBanner which wraps a banner adapter.
 */
public final class MediaMoPubBanner extends CustomEventBanner {

  /**
   * Banner adapter object which is created when a banner is loaded.
   */
  private CustomMopubAdapter mMpBannerObject;

  @Override
  public void onInvalidate() {

  }

  @Override
  public void loadBanner(Context context,
                         CustomEventBannerListener customEventBannerListener,
                         Map<String, Object> localExtras, Map<String, String> serverExtras) {
    try {
      // A new adapter is created on every load, and the previous one is dropped. Any failure is
      // logged and reported to the banner listener.
      mMpBannerObject = MediaMopubFactory.newBannerInstance();
      mMpBannerObject.loadCustomAd(
          context, localExtras, serverExtras,
          customEventBannerListener);
    } catch (Exception e) {
      Logger.notify(e);
      customEventBannerListener.onBannerFailed(MoPubErrorCode.UNSPECIFIED);
    }
  }
}
