/*
 * Builds search links for AmazonCountry countries: entry links embed a UTF-8-encoded search term
 * in a search URL on the country's configured domain, and follow links take the given URL as it
 * stands. Both add the country's affiliate id from RemoteConfigManager as the tag parameter.
 * Instances come from UrlBuilderFactory, which runs the support check before constructing one.
 */
package app.affiliate;

import app.keys.RemoteConfigManager;

import com.gallemex.barcodescannerforebay.data.Countrycode;

import app.text.StringChecks;

import logging.AppLog;

/**
 * Builder for constructing affiliate links for Amazon.
 */
public class AmazonLinkBuilder extends UrlBuilder {

    private final AmazonCountry country;

    /**
     * valueOf throws IllegalArgumentException for a code that is not an AmazonCountry constant
     * name.
     */
    AmazonLinkBuilder(Countrycode countrycode) {
        this.country = AmazonCountry.valueOf(countrycode.getCountrycode());
    }

    @Override
    public String buildEntryLink(String eanOrTitle, boolean isAffiliateLinks) {

        // Null and empty terms alike are rejected with NullPointerException.
        if (StringChecks.isNullOrEmpty(eanOrTitle)) {
            throw new NullPointerException("Searchterm is null or empty");
        }

        String encodedSearchTerm = encodeSearchTerm(eanOrTitle, UrlBuilder.SearchTermEncoding.UTF8);

        return buildCompositeEntryLink(encodedSearchTerm);
    }

    @Override
    public String buildFollowLink(String url, boolean isAffiliateLinks) {

        if (StringChecks.isNullOrEmpty(url)) {
            throw new NullPointerException("Searchterm is null or empty");
        }

        // NONE leaves the URL exactly as given.
        String encodedSearchTerm = encodeSearchTerm(url, SearchTermEncoding.NONE);

        return buildCompositeFollowLink(encodedSearchTerm);
    }

    /**
     * Joins the configured domain with the path gp/search, fixed query parameters, tag set to the
     * affiliate id and keywords last; for a term encoded as red+shoe the link ends in
     * keywords=red+shoe.
     */
    protected String buildCompositeEntryLink(final String encodedSearchTerm) {
        String compositeEntryLink =
                new String(RemoteConfigManager.getAmazonDomain(country))
                        .concat("/")
                        .concat("gp")
                        .concat("/")
                        .concat("search?ie=UTF8&index=aps&linkCode=qs1")
                        .concat("&")
                        .concat("tag")
                        .concat("=")
                        .concat(RemoteConfigManager.getAmazonAffiliateId(country))
                        .concat("&")
                        .concat("keywords")
                        .concat("=")
                        .concat(encodedSearchTerm);

        AppLog.d("compositeEntryLink: %s", compositeEntryLink);

        return compositeEntryLink;
    }

    /**
     * Appends &tag= followed by the country's affiliate id to the given URL as it stands.
     */
    protected String buildCompositeFollowLink(final String encodedSearchTerm) {
        String compositeFollowUrl = encodedSearchTerm;

        compositeFollowUrl =
                compositeFollowUrl
                        .concat("&")
                        .concat("tag")
                        .concat("=")
                        .concat(RemoteConfigManager.getAmazonAffiliateId(country));

        AppLog.d("compositeFollowLink: %s", compositeFollowUrl);

        return compositeFollowUrl;
    }

}
