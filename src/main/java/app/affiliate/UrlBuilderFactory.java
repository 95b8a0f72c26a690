/*
 * Hands out a builder for a marketplace in the country fixed when the shared factory was first
 * created; the marketplace name picks the builder type, and that country's support check guards
 * its construction.
 */
package app.affiliate;

import com.gallemex.barcodescannerforebay.data.Countrycode;
import com.gallemex.barcodescannerforebay.data.Marketplace;

import logging.AppLog;

/**
 * Singleton factory for returning {@link UrlBuilder} instances for the given {@link Marketplace}.
 */
public class UrlBuilderFactory {
    private static volatile UrlBuilderFactory instance;

    private final Countrycode countrycode;

    private UrlBuilderFactory(Countrycode countrycode) {
        this.countrycode = countrycode;
    }

    /**
     * Only the countrycode from the first call is kept; later calls return that instance whatever
     * code they pass.
     */
    public static UrlBuilderFactory getInstance(Countrycode countrycode) {
        if (instance == null) {
            synchronized (UrlBuilderFactory.class) {
                if (instance == null) {
                    instance = new UrlBuilderFactory(countrycode);
                }
            }
        }
        return instance;
    }

    public UrlBuilder getLinkBuilder(final Marketplace marketplace) {
        AppLog.d("getLinkBuilder. marketplace#getName: %s", marketplace.getName());

        // Names are compared as strings with the MarketplaceName constant names.
        if (marketplace.getName().equals(Marketplace.MarketplaceName.AMAZON.name())) {

            if (AmazonCountry.isSupported(countrycode))
                return new AmazonLinkBuilder(countrycode);

        } else if (marketplace.getName().equals(Marketplace.MarketplaceName.EBAY.name())) {

            if (EbayCountry.isSupported(countrycode))
                return new EbayLinkBuilder(countrycode);

        } else if (marketplace.getName().equals(Marketplace.MarketplaceName.WALMART.name())) {

            if (WalmartCountry.isSupported(countrycode))
                return new WalmartLinkBuilder(countrycode);
        }

        // Reached both for an unknown name and for a known marketplace whose country is
        // unsupported, so the message names the marketplace in either case.
        throw new IllegalArgumentException("Unknown Marketplace: " + marketplace.getName());
    }
}
