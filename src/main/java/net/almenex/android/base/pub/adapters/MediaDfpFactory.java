/*
 * Builds three kinds of mediation adapter: banner, interstitial and rewarded. Each factory call
 * returns an anonymous adapter that owns one fresh state object (nj, nk or nl). Banner and
 * interstitial loads take one of two paths. When the extras bundle holds "adview_cache_key", an ad
 * stored earlier under that key is reused, and a bidder is picked from the server parameter unless
 * "adx" is true. Otherwise a new view or interstitial is built with the server parameter as its ad
 * unit id, and a request is made. Failures reach the caller's listener object as error-code names
 * such as "ERROR_CODE_INTERNAL_ERROR".
 */
package net.almenex.android.base.pub.adapters;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.Map;

import mnetinternal.gi;
import mnetinternal.gr;
import mnetinternal.hb;
import mnetinternal.if_;
import mnetinternal.ii;
import mnetinternal.iq;
import mnetinternal.ir;
import mnetinternal.mk;
import mnetinternal.mr;
import mnetinternal.mt;
import mnetinternal.mx;
import mnetinternal.ni;
import mnetinternal.nj;
import mnetinternal.nj$1;
import mnetinternal.nj$2;
import mnetinternal.nk;
import mnetinternal.nk$1;
import mnetinternal.nl;
import mnetinternal.nm;
import mnetinternal.pv;

import net.almenex.android.bidder.a_2;

/**
 * Helps in client side mediation with DFP. Represents a factory class to construct adapter instances
 * each corresponding to banner/interstitial/rewarded.
 */

public class MediaDfpFactory {

    /**
     * Each call gives a new banner adapter with its own banner state. The lifecycle methods call
     * static methods on the class nj, so they do not read this instance's field.
     */
    public static CustomAdapter newBannerInstance() {
        return new CustomAdapter() {

            // Per-instance state. The cached path stores the reused ad in its field a, so later
            // callbacks built from this object can reach it.
            nj banner = new nj();

            public void onDestroy() {
                nj.a();
            }

            public void onPause() {
                nj.b();
            }

            public void onResume() {
                nj.c();
            }

            // The banner adapter ignores the interstitial calls: both bodies are empty.
            public void requestInterstitialAd(Context context, Object customEventInterstitialListener, String serverParameter, int adType,
                                              Object mediationAdRequest, Bundle customEventExtras) {
            }

            public void showInterstitial() {
            }

            // serverParameter has two uses. On the fresh path it is the ad unit id as given. On
            // the cached path, when adx is false, mt.e parses it into a map that must hold
            // "bidder_id". Any exception in the body falls to the final catch, which logs it and
            // reports ERROR_CODE_INTERNAL_ERROR.
            public void loadCustomAd(final Context context, final Object customAdListener, final String serverParameter,
                                     Object adSize, final Object mediationAdRequest, Bundle customEventExtras) {
                final nj banner = this.banner;

                try {
                    ii.a("##MediaDfpBanner##", "displaying banner - bundle " + mt.a(customEventExtras));

                    final String adUnitId = serverParameter;
                    nj.a(mediationAdRequest);

                    // The results are cast from Object to int. A result that is not an Integer
                    // throws ClassCastException, and a null result throws NullPointerException on
                    // unboxing; both end in the catch.
                    final int width = (int) mr.a(adSize, "getWidth", null);
                    final int height = (int) mr.a(adSize, "getHeight", null);

                    ii.a("##MediaDfpBanner##", "AdSize: " + width + " " + height);

                    final int w = width;
                    final int h = height;

                    // The cached path always returns at its end, so it never falls through to
                    // building a new view.
                    if(customEventExtras != null && customEventExtras.containsKey("adview_cache_key")){
                        String key = (String) customEventExtras.get("adview_cache_key");
                        gi.b((String) customEventExtras.get("ad_cycle_id"), "dfp_response");
                        // A missing cache entry reports an internal error and stops before any
                        // view is touched.
                        final nm cachedAd = a_2.a().b(key);
                        if(cachedAd == null) {
                            nj.a(customAdListener, "ERROR_CODE_INTERNAL_ERROR");
                            return;
                        }

                        banner.a = cachedAd;
                        final nj.a_2 customEventListener = new nj.a_2(banner, customAdListener, cachedAd);

                        mx adView = cachedAd.a;
                        adView.b();
                        ir size = null;

                        // An "adx" entry that is present but not a Boolean throws here; the outer
                        // catch logs it and reports an internal error to the listener.
                        boolean adx = customEventExtras.containsKey("adx") && (boolean) customEventExtras.get("adx");

                        // Example: if serverParameter parses to {bidder_id=7}, bidder "7" is
                        // selected, and adView.a("7") gives the size used below. A map without
                        // "bidder_id" sends error code 5 through customEventListener and returns
                        // before the view is sized or started.
                        if(!adx) {
                            Map<String, String> adunits = mt.e(serverParameter);

                            if (!adunits.containsKey("bidder_id")) {
                                customEventListener.onError(hb.INTERNAL_ERROR.toString(), 5);
                                ii.b("##MediaDfpBanner##", "Bidder id not present in custom event");
                                return;
                            }

                            final String bid = adunits.get("bidder_id");

                            adView.setSelectedBidder(bid);

                            size = adView.a(bid);
                        }

                        // size stays null when adx is true or when adView.a(bid) returns null. The
                        // width and height read from adSize are then used instead of size.c and
                        // size.d. Both branches convert the values through mk.a(context, ...)
                        // before setting the minimums.
                        if(size == null) {
                            adView.setMinimumWidth(mk.a(context, w));
                            adView.setMinimumHeight(mk.a(context, h));
                        }
                        else {
                            adView.setMinimumWidth(mk.a(context, size.c));
                            adView.setMinimumHeight(mk.a(context, size.d));
                        }

                        // On this path the context link is set only when it is non-null. The fresh
                        // path below passes it to the view without that check.
                        String contextLink = ni.a(mediationAdRequest, customEventExtras);

                        if (contextLink != null)
                            adView.setContextLink(contextLink);

                        // The listener is attached before adView.a() runs, so callbacks raised by
                        // that call can reach it.
                        adView.a(customEventListener);
                        adView.a();
                        return;
                    }


                    // Fresh path: a new view that fills its parent, with serverParameter as the ad
                    // unit id.
                    final mx adView = new mx(context);
                    final ViewGroup.LayoutParams adParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    adView.setLayoutParams(adParams);
                    adView.setAdUnitId(adUnitId);

                    adView.setContextLink(ni.a(mediationAdRequest, customEventExtras));

                    adView.setMinimumWidth(mk.a(context, width));
                    adView.setMinimumHeight(mk.a(context, height));

                    final mx finalAdView = adView;

                    adView.a(new nj$1(banner, customAdListener, adView));

                    // The request is built in order: a(1), b from gr.a(), the ad unit id, a single
                    // size ir(w, h), the location, then a(true).
                    iq.a_2 builder = new iq.a_2().a(1);
                    builder.b = gr.a();

                    iq.a_2 requestBuilder = builder.a(adUnitId).a(new ir[]{new ir(w, h)});

                    Location location = null;

                    // The location is used only when mediationAdRequest is non-null and its
                    // getLocation result is non-null. A result that is not a Location throws
                    // ClassCastException into the catch.
                    if(mediationAdRequest != null){
                        Object loc = mr.a(mediationAdRequest, "getLocation", null);
                        if(loc != null)
                            location = (Location) loc;

                    }

                    requestBuilder = requestBuilder.a(location);

                    requestBuilder = requestBuilder.a(true);

                    adView.a(requestBuilder.a(), new nj$2(banner, finalAdView, customAdListener));
                } catch (Exception e) {
                    ii.b("##MediaDfpBanner##", e.getMessage(), e.getCause());
                    nj.a(customAdListener, "ERROR_CODE_INTERNAL_ERROR");
                }
            }
        };
    }

    /**
     * The interstitial adapter keeps its ad in interstitial.a, an if_ that is either fetched from
     * the cache or newly built. onDestroy and showInterstitial act only once that field is set.
     * loadCustomAd is empty.
     */
    public static CustomAdapter newInterstitialInstance() {
        return new CustomAdapter() {

            nk interstitial = new nk();

            public void onDestroy() {
                if_ interstitialAd = interstitial.a;
                if (interstitialAd != null)
                    interstitialAd.e();
            }

            public void onPause() {
                nk.a();
            }

            public void onResume() {
                nk.b();
            }

            public void loadCustomAd(Context context, Object customAdListener, String serverParameter, Object adSize,
                                     Object mediationAdRequest, Bundle customEventExtras) {

            }

            // This method has no try block. An exception raised here, for example from a
            // non-Boolean "adx" entry, goes up to the caller instead of to the listener.
            public void requestInterstitialAd(Context context, Object customEventInterstitialListener, final String serverParameter,
                                              int adType, Object mediationAdRequest, Bundle customEventExtras) {
                final nk interstitial = this.interstitial;

                // mt.a is called only when the bundle is non-null; a null bundle logs " no
                // bundle".
                ii.a("##MediaDfpInterstitial", "displaying banner - bundle " + customEventExtras + (customEventExtras != null ?
                        mt.a(customEventExtras) : " no bundle"));


                final String adUnitId = serverParameter;

                nk.a(mediationAdRequest);

                if (customEventExtras != null && customEventExtras.containsKey("adview_cache_key")) {
                    ii.a("##MediaDfpInterstitial", " hb adapter " + mt.a(customEventExtras));

                    String key = (String) customEventExtras.get("adview_cache_key");
                    gi.b((String) customEventExtras.get("ad_cycle_id"), "dfp_response");

                    // The entry is fetched with c(key) before d(key) is called on the same key.
                    interstitial.a = a_2.a().c(key);
                    a_2.a().d(key);

                    // On a cache miss, the error is posted to the main looper through nk$1 rather
                    // than delivered inside this call.
                    if (interstitial.a == null) {
                        ii.a("##MediaDfpInterstitial", "cached interstitial not found key - " + key);
                        final Object errorCode = mr.a(nk.b, "ERROR_CODE_INTERNAL_ERROR");
                        new Handler(Looper.getMainLooper()).post(new nk$1(interstitial, customEventInterstitialListener, errorCode));
                        return;
                    }
                    // The handler uses the context's main looper, so context must be non-null
                    // here.
                    final nk.a_2 listener = new nk.a_2(customEventInterstitialListener, new Handler(context.getMainLooper()));

                    // The order of steps is c(), attach the listener, set the context link in e,
                    // select the bidder, then a().
                    interstitial.a.c();
                    interstitial.a.a(listener);
                    interstitial.a.e = ni.a(mediationAdRequest, customEventExtras);

                    boolean adx = customEventExtras.containsKey("adx") && (boolean) customEventExtras.get("adx");

                    // Example: with no "adx" entry and serverParameter parsed to {bidder_id=3},
                    // b("3") selects the bidder. If the map has no "bidder_id", the listener gets
                    // error code 5 and a() is never called.
                    if (!adx) {
                        Map<String, String> adunits = mt.e(adUnitId);
                        if (!adunits.containsKey("bidder_id")) {
                            listener.onError(hb.INTERNAL_ERROR.toString(), 5);
                            ii.b("##MediaDfpInterstitial", "Bidder id not present in custom event");
                            return;
                        }
                        ii.a("##MediaDfpInterstitial", "selecting bidder " + adunits.get("bidder_id"));
                        interstitial.a.b(adunits.get("bidder_id"));
                    }
                    // This second c(key) call only feeds the log line.
                    ii.a("##MediaDfpInterstitial", "cached interstitial exists? key " + key + "  : " + a_2.a().c(key));
                    interstitial.a.a();
                    return;

                }

                ii.a("##MediaDfpInterstitial", "mediation interstitial called");

                // Fresh path: a new if_ for serverParameter, with adType stored in d and the
                // context link in e. The listener posts through a handler on the main looper, and
                // a() starts the load.
                final Handler handler = new Handler(context.getMainLooper());

                interstitial.a = new if_(context, adUnitId);

                interstitial.a.d = adType;

                interstitial.a.e = ni.a(mediationAdRequest, customEventExtras);

                interstitial.a.a (new nk.a_2 (customEventInterstitialListener, handler));

                interstitial.a.a();
            }

            // Does nothing until a request has set interstitial.a; a cache miss leaves it null.
            public void showInterstitial() {
                final nk interstitial = this.interstitial;

                ii.a("##MediaDfpInterstitial", "showing interstitial ad");

                if_ interstitialAd = interstitial.a;

                if (interstitialAd != null)
                    interstitialAd.b();
            }
        };
    }

    /**
     * The rewarded adapter keeps its ad in video.c and an initialized flag in video.a. initialize
     * must succeed before loadAd or showVideo do anything.
     */
    public static RewardedCustomAdapter newRewardedInstance() {
        return new RewardedCustomAdapter() {

            nl video = new nl();

            public void onDestroy() {
                nl.a();
            }

            public void onPause() {
                nl.b();
            }

            public void onResume() {
                nl.c();
            }

            // The server parameter is parsed by nl.a into a map. A parse failure reports
            // ERROR_CODE_INVALID_REQUEST through video.a and returns.
            public void initialize(Context context, Object mediationAdRequest, String serverParameter,
                                   Object rewardedVideoAdListener, Bundle customEventExtras, Bundle serverParameters, Object adData) {

                final nl video = this.video;
                ii.a("##MediaDfpRewardedVideo", "initialize rewarded video");
                Map<String, String> adunits;

                nl.a(mediationAdRequest);

                try {
                    adunits = nl.a(serverParameter);
                } catch (Exception e) {
                    ii.b("##MediaDfpRewardedVideo", "error while parsing server extras");
                    video.a(rewardedVideoAdListener, "ERROR_CODE_INVALID_REQUEST", adData);
                    return;
                }

                final String id = adunits.get("id");
                String type = adunits.get("type");
                String currency = adunits.get("ctype");
                // A missing or non-numeric "amt" is reported as an invalid request.
                final int amount;
                try {
                    amount = Integer.valueOf(adunits.get("amt"));
                } catch (NumberFormatException e) {
                    video.a(rewardedVideoAdListener, "ERROR_CODE_INVALID_REQUEST", adData);
                    return;
                }

                ii.a("##MediaDfpRewardedVideo", "adUnitId: " + id + " reward: " + type + " amount " + amount);

                // "id" and "type" must both be present and non-empty. "ctype" is optional.
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
                    video.a(rewardedVideoAdListener, "ERROR_CODE_INVALID_REQUEST", adData);
                    return;
                }

                video.c = pv.a(context, id);

                // Example: with type "coins", no "ctype" and amt "10", the reward is set as
                // a("coins", "USD", 10).
                currency = TextUtils.isEmpty(currency) ? "USD" : currency;

                video.c.a(type, currency, amount);
                video.c.a();

                video.c.a(new nl.a_2(rewardedVideoAdListener, adData));

                // onInitializationSucceeded is invoked on the listener through mr.a with adData.
                // If that throws, the flag is set to false; otherwise it becomes true. Earlier
                // early returns leave the flag unchanged.
                try {
                    mr.a(rewardedVideoAdListener, "onInitializationSucceeded",
                            new Class[]{nl.b}, adData );
                } catch (Exception e) {
                    ii.b("##MediaDfpRewardedVideo", "error: " + e.getMessage());
                    video.a.set(false);
                    return;
                }
                video.a.set(true);

            }

            // Returns the flag last set by initialize, which is true only after a run that reached
            // its end.
            public boolean isInitialized() {
                return video.a.get();
            }

            // The arguments are ignored. It returns quietly until initialize has created video.c.
            public void loadAd(Object mediationAdRequest, Bundle customEventExtras, Bundle serverParameters) {
                pv ad = video.c;
                if (ad == null)
                    return;
                ad.b();

            }

            // Returns quietly when video.c is null; otherwise it calls b() on its field a.
            public void showVideo() {
                pv ad = video.c; 
                if (ad == null)
                    return;
                ad.a.b();
            }
        };
    }
}
