/*
 * Builds links for WalmartCountry countries by wrapping a destination in a fixed redirect URL as
 * its u parameter: entry links point at a search page for the term, and follow links point at a
 * given URL.
 */
package app.affiliate;

import com.google.common.base.Preconditions;
import com.gallemex.barcodescannerforebay.data.Countrycode;

import logging.AppLog;
import app.text.StringChecks;

/**
 * Builder for constructing affiliate links for Walmart.
 */
public class WalmartLinkBuilder extends UrlBuilder {
    private WalmartCountry walmartCountry;

    /**
     * valueOf throws IllegalArgumentException unless the code is CA or US.
     */
    WalmartLinkBuilder(Countrycode countrycode) {
        this.walmartCountry = WalmartCountry.valueOf(countrycode.getCountrycode());
    }

    @Override
    public String buildEntryLink(String eanOrTitle, boolean isAffiliateLinks) {
        if (StringChecks.isNullOrEmpty(eanOrTitle)) {
            throw new NullPointerException("Searchterm is null or empty");
        }

        // ISO8859_1 mode only turns spaces into plus signs, so red shoe is appended as red+shoe.
        String encodedSearchTerm = encodeSearchTerm(eanOrTitle, SearchTermEncoding.ISO8859_1);

        return buildCompositeEntryLink(encodedSearchTerm);
    }

    @Override
    public String buildFollowLink(String url, boolean isAffiliateLinks) {
        // Only null is rejected here; an empty URL passes, unlike the empty-term check in
        // buildEntryLink.
        Preconditions.checkNotNull(url);

        String encodedSearchTerm = encodeSearchTerm(url, SearchTermEncoding.UTF8);

        return buildCompositeFollowLink(encodedSearchTerm);
    }

    /**
     * The search page address is already percent-encoded in the literal, so only the encoded term
     * is appended after it.
     */
    protected String buildCompositeEntryLink(final String encodedSearchTerm) {
        String compositeEntryLink =
                new String("https://goto.walmart.com/c/PUBLISHER_ID/724342/9383?sourceid=imp_000011112222333344&veh=aff")
                        .concat("&")
                        .concat("u")
                        .concat("=")
                        .concat("https%3A%2F%2Fwww.walmart.com%2Fsearch%2F%3Fquery%3D")
                        .concat(encodedSearchTerm);

        AppLog.d("compositeEntryLink: %s", compositeEntryLink);

        return compositeEntryLink;
    }

    /**
     * The follow URL arrives fully UTF-8 encoded from buildFollowLink, which keeps its own query
     * characters inside the u parameter.
     */
    protected String buildCompositeFollowLink(final String encodedSearchTerm) {
        String compositeFollowUrl =
                new String("https://goto.walmart.com/c/PUBLISHER_ID/724342/9383?sourceid=imp_000011112222333344&veh=aff")
                        .concat("&")
                        .concat("u")
                        .concat("=")
                        .concat(encodedSearchTerm);

        AppLog.d("compositeFollowLink: %s", compositeFollowUrl);

        return compositeFollowUrl;
    }
}
