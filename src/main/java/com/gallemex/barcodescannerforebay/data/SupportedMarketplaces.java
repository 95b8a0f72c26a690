/*
 * Lists the marketplaces available for one country code, checking Amazon, eBay and Walmart in that
 * fixed order and adding each one whose country helper reports support.
 */
package com.gallemex.barcodescannerforebay.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.affiliate.AmazonCountry;
import app.affiliate.EbayCountry;
import app.affiliate.WalmartCountry;

/**
 * The marketplaces that a country supports, in the order of {@link Marketplace.MarketplaceName}.
 */
public class SupportedMarketplaces {
    private final Countrycode countrycode;

    public SupportedMarketplaces(Context context, Countrycode countrycode) {
        this.countrycode = countrycode;
    }

    /**
     * Builds a new list on each call; a country supported only by eBay and Walmart yields [EBAY,
     * WALMART], and one supported by none yields an empty list.
     */
    public List<Marketplace> getSupportedMarketplaces() {
        List<Marketplace> marketplaces = new ArrayList<>();
        if (AmazonCountry.isSupported(countrycode)) {
            marketplaces.add(new Marketplace(Marketplace.MarketplaceName.AMAZON.name()));
        }
        if (EbayCountry.isSupported(countrycode)) {
            marketplaces.add(new Marketplace(Marketplace.MarketplaceName.EBAY.name()));
        }
        if (WalmartCountry.isSupported(countrycode)) {
            marketplaces.add(new Marketplace(Marketplace.MarketplaceName.WALMART.name()));
        }
        return marketplaces;
    }
}
