package net.almenex.android.base.pub.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import mnetinternal.fp;
import mnetinternal.fs;
import mnetinternal.ir;
import mnetinternal.lj;
import mnetinternal.lk;
import mnetinternal.mx;

import net.almenex.android.base.pub.AdListener;
import net.almenex.android.base.pub.VideoAdListener;
import net.almenex.android.base.pub.error.MNetError;
import net.almenex.android.base.pub.logging.Logger;
import net.almenex.android.base.pub.logging.MNetLog;
import net.almenex.android.base.pub.models.AdSize;

/**
 * Ad View for launching ads.
 */
@SuppressWarnings({"unused", "SameParameterValue"})
public final class MNetView extends FrameLayout {

  /**
   * Delegate handled by the view to get all events call backs from the developers.
   */
  private List<AdListener> mAdListeners;

  /**
   * Delegate handled by the view to get all the video events call backs from the developers.
   */
  private List<VideoAdListener> mVideoListeners;

  /**
   * Proxy listener to get all callbacks
   */
  private fp mProxyAdListener;

  /**
   * Proxy listener to get all callbacks
   */
  private fs mProxyVideoListener;

  /**
   * Device view that renders the ads
   */
  private mx mNetViewInstance;

  /**
   * Constructor for creating the view from code.
   *
   * @param context The context the view is created in.
   */
  public MNetView(Context context) {
    // Delegates to the three-argument constructor with no attributes, so parseAttributes returns
    // early and no ad unit id or size is set from XML.
    this(context, null);
  }

  /**
   * Fire on ad clicked callback.
   */
  private void fireOnAdClicked() {
    if (mAdListeners == null) {
      return;
    }

    for (AdListener listener : mAdListeners) {
      listener.onAdClicked();
    }
  }

  /**
   * Fire on ad closed callback.
   */
  private void fireOnAdClosed() {
    if (mAdListeners == null) {
      return;
    }

    for (AdListener listener : mAdListeners) {
      listener.onAdClosed();
    }
  }

  /**
   * Fire on ad load callback.
   */
  private void fireOnAdLoaded() {
    if (mAdListeners == null) {
      return;
    }

    for (AdListener listener : mAdListeners) {
      listener.onAdLoaded();
    }
  }

  /**
   * Parse the attributes from the XML layout
   */
  private void parseAttributes(Context context, AttributeSet attributeSet, int defStyle) {
    if (context == null || attributeSet == null) {
      return;
    }

    try {
      // Parse the custom attribute
      int[] styleableAttributes = lk.a("MNetView");
      // The ids are matched against the entries of the styleable array, so the loop index i is
      // also the index to read from the parser.
      int adUnitIdResId = lk.a(context, "attr/ad_unit_id");
      int adSizeId = lk.a(context, "attr/ad_size");

      if (styleableAttributes != null) {
        AttributeParser attributeParser = new AttributeParser(context, attributeSet,
            styleableAttributes, defStyle);

        for (int i = 0; i < styleableAttributes.length; i++) {
          if (styleableAttributes[i] == adUnitIdResId) {
            String adUnitId = attributeParser.getStringAttributeValue(i);

            // Set the value if it is not empty
            if (!TextUtils.isEmpty(adUnitId)) {
              setAdUnitId(adUnitId);
            }
          }

          if (styleableAttributes[i] == adSizeId) {
            // A size string that AdSize.toAdSize rejects is only logged, so the ad unit id and
            // other attributes are still applied.
            try {
              String attributeValue = attributeParser.getStringAttributeValue(i);
              AdSize value = AdSize.toAdSize(attributeValue);
              if (value != null) {
                setSizes(value);
              }
            } catch (InvalidParameterException e) {
              MNetLog.error(e.getMessage());
            }
          }
        }

        // Free up memory
        attributeParser.destroy();
      }
    } catch (Exception e) {
      Logger.notify(e);
    }
  }

  /**
   * Add ad listener to view.
   *
   * @param listener The delegate which will get callback.
   */
  public final void addListener(AdListener listener) {
    if (mNetViewInstance == null || listener == null) {
      return;
    }

    // Each call appends, so adding the same listener twice makes it receive every callback twice.
    mAdListeners.add(listener);
    // One proxy is registered with the inner view no matter how many listeners are added; it fans
    // each event out to every entry in mAdListeners.
    if (mProxyAdListener == null) {
      mProxyAdListener = new fp() {
        @Override
        public void onAdClicked() {
          fireOnAdClicked();
        }

        @Override
        public void onAdClosed() {
          fireOnAdClosed();
        }

        @Override
        public void onAdLoaded() {
          fireOnAdLoaded();
        }

        @Override
        public void onError(String error, int errorCode) {
          fireOnError(error, errorCode);
        }
      };

      mNetViewInstance.a(mProxyAdListener);
    }
  }

  /**
   * Add listener for all video event callbacks.
   *
   * @param videoListener The delegate which will get callback.
   */
  public final void addVideoAdListener(VideoAdListener videoListener) {
    if (mNetViewInstance == null || videoListener == null) {
      return;
    }

    mVideoListeners.add(videoListener);
    if (mProxyVideoListener == null) {
      mProxyVideoListener = new fs() {
        @Override
        public void onVideoCompleted() {
          fireOnVideoCompleted();
        }

        @Override
        public void onVideoStarted() {
          fireOnVideoStarted();
        }
      };

      // The video proxy is added straight to the inner view's list, once, the first time a video
      // listener is added.
      mNetViewInstance.c.add(mProxyVideoListener);
    }
  }

  /**
   * Destroy the view and release its resources. Note : Call it from onDestroy callback of the
   * activity that holds the MNetview ideally in order to avoid memory leaks.
   */
  @SuppressWarnings("unused")
  public final void destroy() {
    if (mNetViewInstance == null) {
      return;
    }

    if (mAdListeners != null) {
      mAdListeners.clear();
    }

    if (mVideoListeners != null) {
      mVideoListeners.clear();
    }

    // Unlike removeAllListeners, this clears the local lists and then hands teardown to the inner
    // view.
    mNetViewInstance.c();
  }

  /**
   * Fire on error callback.
   *
   * @param error The error message for the error that happens.
   * @param errorCode The error code for the error that happens.
   */
  private void fireOnError(String error, int errorCode) {
    if (mAdListeners == null) {
      return;
    }

    for (AdListener listener : mAdListeners) {
      listener.onError(new MNetError(error, errorCode));
    }
  }

  /**
   * Fire on video completed event callback
   */
  private void fireOnVideoCompleted() {
    if (mVideoListeners == null) {
      return;
    }

    for (VideoAdListener listener : mVideoListeners) {
      listener.onVideoCompleted();
    }
  }

  /**
   * Fire on video started event callback
   */
  private void fireOnVideoStarted() {
    if (mVideoListeners == null) {
      return;
    }

    for (VideoAdListener listener : mVideoListeners) {
      listener.onVideoStarted();
    }
  }

  /**
   * load ad associated with view.
   */
  @SuppressWarnings("unused")
  public final void loadAd() {
    // When this check is true the SDK has not been initialised and no load is attempted. There is
    // no null check on mNetViewInstance here, unlike the other public methods.
    if (lj.a()) {
      MNetLog.error("Initialize SDK with MNet.Init()");
      return;
    }

    mNetViewInstance.a();
  }

  /**
   * Removes all the listeners associated with the ad view.
   */
  @SuppressWarnings("unused")
  public final void removeAllListeners() {
    if (mNetViewInstance == null) {
      return;
    }

    if (mAdListeners != null) {
      mAdListeners.clear();
    }

    if (mVideoListeners != null) {
      mVideoListeners.clear();
    }

    // The proxy fields are left as they are, so a later add call will not register a new proxy
    // with the inner view.
    mNetViewInstance.b();
  }

  /**
   * Remove ad listener from view.
   *
   * @param listener The delegate which will get callback.
   */
  @SuppressWarnings("unused")
  public final void removeListener(AdListener listener) {
    if (mNetViewInstance == null) {
      return;
    }

    if (mAdListeners == null) {
      return;
    }

    if (listener == null) {
      return;
    }

    mAdListeners.remove(listener);
    // The proxy is unregistered only when the last listener is removed, and the field is cleared
    // so a later addListener registers a fresh one.
    if (mProxyAdListener != null && mAdListeners.isEmpty()) {
      List<fp> proxyListeners = mNetViewInstance.b;
      if (proxyListeners != null) {
        proxyListeners.remove(mProxyAdListener);
      }
      mProxyAdListener = null;
    }
  }

  /**
   * Remove listener for all video event callbacks.
   *
   * @param videoListener The delegate which will get callback.
   */
  @SuppressWarnings("unused")
  public final void removeVideoListener(VideoAdListener videoListener) {
    if (mNetViewInstance == null) {
      return;
    }

    if (mVideoListeners == null) {
      return;
    }

    if (videoListener == null) {
      return;
    }

    mVideoListeners.remove(videoListener);
    // Same rule as for ad listeners: the video proxy leaves the inner view's list only once no
    // video listeners remain.
    if (mProxyVideoListener != null && mVideoListeners.isEmpty()) {
      List<fs> proxyVideoListeners = mNetViewInstance.c;
      if (proxyVideoListeners != null) {
        proxyVideoListeners.remove(mProxyVideoListener);
      }
      mProxyVideoListener = null;
    }
  }

  /**
   * Set the ad unit id for the view.
   *
   * @param adUnitId The ad unit id for the view.
   */
  public final void setAdUnitId(String adUnitId) {
    if (mNetViewInstance == null) {
      return;
    }

    mNetViewInstance.setAdUnitId(adUnitId);
  }

  /**
   * Set the ad-set context for the view. CONTEXT can be 1-2 words describing the target page
   * topic.
   *
   * @param context String describing the page topic. Can be 1-2 words describing the target
   * page topic
   */
  @SuppressWarnings("unused")
  public final void setContextLink(String context) {
    if (mNetViewInstance == null) {
      return;
    }

    mNetViewInstance.setContextLink(context);
  }

  /**
   * Set keywords associated with the view.
   *
   * @param keywords Keywords associated with the view.
   */
  @SuppressWarnings("unused")
  public final void setKeywords(String keywords) {
    if (mNetViewInstance == null) {
      return;
    }

    mNetViewInstance.setKeywords(keywords);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setLayoutParams(ViewGroup.LayoutParams params) {
    super.setLayoutParams(params);
    if (params == null) {
      return;
    }

    try {
      // Only width and height are copied onto new FrameLayout params for the inner view; margins
      // and gravity from the caller's params are not passed on.
      FrameLayout.LayoutParams localParams =
          new FrameLayout.LayoutParams(params.width, params.height);
      mNetViewInstance.setLayoutParams(localParams);
    } catch (Exception e) {
      Logger.notify(e);
    }
  }

  /**
   * Set one ore many sizes that the ad unit can serve. If multiple sizes are passed the best size
   * will be selected on the server side.
   *
   * @param sizes The acceptable sizes for the ad unit.
   */
  public final void setSizes(AdSize... sizes) {
    // A null or empty array is rejected before any size reaches the inner view, so the previous
    // sizes remain.
    if (sizes == null || sizes.length == 0) {
      MNetLog.error("The ad sizes must contain at least one valid ad size");
      return;
    }

    try {
      ir[] internalSizes = new ir[sizes.length];
      for (int i = 0; i < sizes.length; i++) {
        // Each public AdSize becomes an internal size from its width and height; a null element
        // throws here and is caught below, so none of the sizes is applied.
        internalSizes[i] = new ir(sizes[i].getWidth(), sizes[i].getHeight());
      }

      mNetViewInstance.setSizes(internalSizes);
    } catch (Exception e) {
      Logger.notify(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final int getVisibility() {
    // The inner view's visibility takes precedence, and the frame's own value is used only when
    // there is no inner view, as in edit mode.
    int visibility = super.getVisibility();
    if (mNetViewInstance != null) {
      visibility = mNetViewInstance.getVisibility();
    }

    return visibility;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void setVisibility(int visibility) {
    // The frame and the inner view are kept in step so that getVisibility agrees with the value
    // set.
    super.setVisibility(visibility);
    if (mNetViewInstance == null) {
      return;
    }

    mNetViewInstance.setVisibility(visibility);
  }

  /**
   * Constructor which inflate the view from the XML.
   */
  public MNetView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  /**
   * Constructor which inflate the view from the XML.
   */
  public MNetView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);

    // In the layout editor only a placeholder background is drawn; the listener lists and
    // mNetViewInstance stay null, so every public method that checks mNetViewInstance becomes a
    // no-op.
    if (isInEditMode()) {
      setBackgroundColor(Color.parseColor("#DFDCDB"));
      return;
    }

    mAdListeners = new ArrayList<AdListener>();
    mVideoListeners = new ArrayList<VideoAdListener>();

    // The inner view must be created and added before parseAttributes runs, because setAdUnitId
    // and setSizes forward to it.
    mNetViewInstance = new mx(context, attributeSet, defStyle);
    addView(mNetViewInstance);

    parseAttributes(context, attributeSet, defStyle);
  }
}
