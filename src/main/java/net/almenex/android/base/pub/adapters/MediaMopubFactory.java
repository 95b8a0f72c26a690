/*
 * Builds MoPub-side banner and interstitial adapters that hold their state in nn and no objects. A
 * load first tries an ad cached under localExtras["adview_cache_key"] and picks its bidder from
 * serverExtras["bidder_id"]. Without a cached ad it builds a new ad from serverExtras["adUnitID"].
 * Failures go to the listener as error names or as code 5. localExtras is dereferenced with no
 * null check in both load methods, so it must be non-null.
 */
package net.almenex.android.base.pub.adapters;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.view.ViewGroup;

import java.util.Map;

import mnetinternal.gr;
import mnetinternal.hb;
import mnetinternal.if_;
import mnetinternal.ii;
import mnetinternal.iq;
import mnetinternal.ir;
import mnetinternal.mk;
import mnetinternal.mx;
import mnetinternal.nm;
import mnetinternal.nn;
import mnetinternal.nn$1;
import mnetinternal.nn$2;
import mnetinternal.no;
import mnetinternal.np;

import net.almenex.android.bidder.a_2;

/**
 * Helps in client side mediation. Represents a factory class to construct instances of {@link CustomMopubAdapter}
 */

public class MediaMopubFactory {

    /**
     * Banner adapter. Its interstitial methods, loadInterstitial and show, are empty.
     */
    public static CustomMopubAdapter newBannerInstance() {
        return new CustomMopubAdapter() {

            nn banner = new nn();

            @Override
            public void loadInterstitial(Context context, int adType, Object customEventInterstitialListener,
                                         Map<String, Object> localExtras, Map<String, String> serverExtras) {

            }

            @Override
            public void show() {

            }

            @Override
            public void loadCustomAd(final Context context, Map<String, Object> localExtras, Map<String, String> serverExtras, Object bannerListener) {

                final nn banner = this.banner;

                ii.a("##MediaMoPubBanner##", "internal ad display");

                nn.b(localExtras);

                if(localExtras.containsKey("adview_cache_key")) {

                    // The cached path needs nn.a(localExtras) to pass, or it reports
                    // ADAPTER_CONFIGURATION_ERROR. A missing cache entry reports UNSPECIFIED.
                    if (!nn.a(localExtras)) {
                        nn.a(bannerListener, "ADAPTER_CONFIGURATION_ERROR");
                        return;
                    }

                    String key = (String) localExtras.get("adview_cache_key");

                    final nm cachedAd = a_2.a().b(key);

                    if (cachedAd == null) {
                        nn.a(bannerListener, "UNSPECIFIED");
                        return;
                    }

                    nn.a_2 listener = new nn.a_2(banner, bannerListener, cachedAd);

                    mx adView = cachedAd.a;

                    // The order of steps is b(), attach the listener, then set the context link,
                    // all before a bidder is chosen.
                    adView.b();

                    adView.a(listener);

                    adView.setContextLink(np.b(localExtras));

                    if (serverExtras.containsKey("bidder_id")) {

                        adView.setSelectedBidder(serverExtras.get("bidder_id"));

                        adView.a();

                        // cachedAd.c says how far the cached ad got. Value 4 means the result was
                        // already delivered. Value 2 raises onAdLoaded and 3 raises an error.
                        // After this block, c is 4, so a result is sent at most once.
                        boolean resultDelivered = false;

                        if(cachedAd.c == 4) {
                            resultDelivered = true;
                        }

                        // A state other than 2, 3 or 4, such as 0, raises no callback but is still
                        // set to 4.
                        if(!resultDelivered){
                            if(cachedAd.c == 2)
                                listener.onAdLoaded();
                            else if (cachedAd.c == 3)
                                listener.onError(hb.INTERNAL_ERROR.toString(), 5);
                            cachedAd.c = 4;
                        }

                    } else {
                        listener.onError(hb.INTERNAL_ERROR.toString(), 5);
                        ii.b("##MediaMoPubBanner##", "Bidder id not present in custom event");
                    }

                    return;
                }


                // Fresh path. adWidth and adHeight go through Integer.parseInt, and this method
                // has no catch. A missing or non-numeric value throws NumberFormatException to the
                // caller.
                final mx adView = new mx(context);

                String adUnitId = serverExtras.get("adUnitID");
                String s = "adunit id " + adUnitId;


                int width = Integer.parseInt(serverExtras.get("adWidth"));
                int height = Integer.parseInt(serverExtras.get("adHeight"));

                // The layout uses the raw numbers, while the minimums use values converted by
                // mk.a. For adWidth "320", the layout width is 320 and the minimum width is
                // mk.a(context, 320).
                final ViewGroup.LayoutParams adParams = new ViewGroup.LayoutParams(width,
                        height);
                adView.setLayoutParams(adParams);
                adView.setAdUnitId(adUnitId);

                adView.setMinimumWidth(mk.a(context, width));
                adView.setMinimumHeight(mk.a(context, height));
                adView.setContextLink(np.b(localExtras));

                final mx finalAdView = adView;

                adView.a (new nn$1 (banner, bannerListener));
                iq.a_2 builder = new iq.a_2().a(1);
                builder.b = gr.a();
                // The request is built like the DFP fresh request, but without the final a(true)
                // call.
                iq.a_2 requestBuilder = builder.a(adUnitId).a(new ir[]{new ir(width, height)});

                Location location = null;

                if(localExtras != null) {
                    Object loc = localExtras.get("mopub_location");
                    // A "mopub_location" value that is not a Location throws ClassCastException.
                    if(loc != null)
                        location = (Location) loc;
                }

                requestBuilder = requestBuilder.a(location);

                adView.a(requestBuilder.a(), new nn$2(banner, bannerListener, finalAdView));
            }
        };
    }

    /**
     * Interstitial adapter. Its ad lives in interstitial.a, and show does nothing until that field
     * is set.
     */
    public static CustomMopubAdapter newInterstitialInstance() {
            return new CustomMopubAdapter() {

                no interstitial = new no();

                @Override
                public void loadInterstitial(Context context, final int adType, Object customEventInterstitialListener, Map<String,
                        Object> localExtras, Map<String, String> serverExtras) {
                    final no interstitial = this.interstitial;

                    no.b(localExtras);

                    // The cache is always tried first. If the key is absent, a null key is passed
                    // to c and d.
                    String key = (String) localExtras.get("adview_cache_key");
                    interstitial.a = a_2.a().c(key);

                    a_2.a().d(key);

                    if (interstitial.a != null) {

                        final no.a_2 listener = new no.a_2(customEventInterstitialListener, new Handler(context.getMainLooper()));

                        interstitial.a.c();

                        interstitial.a.a(listener);

                        interstitial.a.e = np.b(localExtras);

                        if (serverExtras.containsKey("bidder_id")) {

                            interstitial.a.b(serverExtras.get("bidder_id"));

                            interstitial.a.a();

                        } else {
                            listener.onError(hb.INTERNAL_ERROR.toString(), 5);
                            ii.b("##MediaMoPubInterstial", "Bidder id not present in custom event");
                        }

                        return;
                    }

                    // With no cached ad, no.a(serverExtras) must pass, or an internal error is
                    // reported.
                    if(!no.a(serverExtras)){
                        no.a(customEventInterstitialListener, hb.INTERNAL_ERROR.toString());
                        ii.b("##MediaMoPubInterstial", "Internal error occurred.");
                        return;
                    }

                    String adUnitId = serverExtras.get("adUnitID");

                    serverExtras.get("adWidth");
                    serverExtras.get("adHeight");

                    final Handler handler = new Handler(context.getMainLooper());

                    // A new if_ is built for adUnitID, with adType stored in d and the context
                    // link in e, before a() starts the load.
                    interstitial.a = new if_(context, adUnitId);

                    interstitial.a.d = adType;

                    interstitial.a.e = np.b(localExtras);

                    interstitial.a.a(new no.a_2(customEventInterstitialListener, handler));

                    interstitial.a.a();
            }

            @Override
            public void show() {
                if_ interstitialAd = interstitial.a;

                if (interstitialAd != null)
                    interstitialAd.b();
            }

            // The interstitial adapter ignores banner loads.
            @Override
            public void loadCustomAd(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras, Object bannerListener) {
                return;
            }
        };
    }
}
