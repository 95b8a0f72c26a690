/*
 * Lazily creates one shared registry that holds a Context and, on each call, builds an ordered map
 * from every AmazonCountry constant name to its localized string resource.
 */
package app.affiliate;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import logging.AppLog;

/**
 * Singleton that maps the Amazon country names to their localized strings.
 */
public class MarketplaceRegistry {
    private static volatile MarketplaceRegistry instance;

    private final Context context;

    private MarketplaceRegistry(Context context) {
        this.context = context;
    }

    /**
     * Uses double-checked locking on the volatile field; the Context from the first call is kept,
     * and later ones are ignored.
     */
    public static MarketplaceRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (MarketplaceRegistry.class) {
                if (instance == null) {
                    instance = new MarketplaceRegistry(context);
                }
            }
        }
        return instance;
    }

    public Map getMarketplaceMap() {
        AppLog.d("getMap. BuildConfig.MARKETPLACE: %s", "AMAZON");

        // LinkedHashMap keeps AmazonCountry declaration order; a value is null where the named
        // string resource is missing.
        Map map = new LinkedHashMap();

        for (AmazonCountry amazonCountry : AmazonCountry.values()) {
            final String localizedCountryStr =
                    AmazonCountry.getLocalizedString(context, amazonCountry.getCode());
            map.put(amazonCountry.name(), localizedCountryStr);
        }

        return map;
    }
}
