/*
 * Builds search and follow links for one EbayCountry. When affiliate links are requested and the
 * country is not Belgian, entry links carry the campaign id from RemoteConfigManager and the
 * country's referral id, and follow links get the same tracking parameters plus the site id.
 * Otherwise entry links use a configured base URL without a referral, and follow links come back
 * unchanged.
 */
package app.affiliate;

import app.keys.RemoteConfigManager;

import com.gallemex.barcodescannerforebay.data.Countrycode;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import logging.AppLog;
import app.text.StringChecks;

/**
 * Builder for constructing affiliate links for eBay.
 */
public class EbayLinkBuilder extends UrlBuilder {

    private final EbayCountry country;


    /**
     * valueOf throws IllegalArgumentException for a code that is not an EbayCountry constant name.
     */
    EbayLinkBuilder(Countrycode countrycode) {
        this.country = EbayCountry.valueOf(countrycode.getCountrycode());
    }

    private boolean isBelgium() {
        return country.equals(EbayCountry.BE_FR) ||
                country.equals(EbayCountry.BE_NL);
    }

    @Override
    public String buildEntryLink(String eanOrTitle, boolean isAffiliateLinks) {

        if (StringChecks.isNullOrEmpty(eanOrTitle)) {
            throw new NullPointerException("Searchterm is null or empty");
        }

        // Both conditions must hold for the affiliate form; Belgian countries always fall through
        // to the configured base URL below.
        if (isAffiliateLinks && !isBelgium()) {
            String encodedSearchTerm = encodeSearchTerm(eanOrTitle, SearchTermEncoding.UTF8);
            return buildCompositeEntryLink(encodedSearchTerm);
        }

        // The encoded term is appended straight onto this configured base URL.
        final String staticUrl = RemoteConfigManager.getEbayUrlWithoutRef(country);

        return staticUrl.concat(encodeSearchTerm(eanOrTitle, SearchTermEncoding.UTF8));
    }

    @Override
    public String buildFollowLink(String url, boolean isAffiliateLinks) {

        if (StringChecks.isNullOrEmpty(url)) {
            throw new NullPointerException("Searchterm is null or empty");
        }

        // The URL is UTF-8 encoded here only for buildCompositeFollowLink to decode back; without
        // affiliate links, or for Belgium, the URL is returned untouched.
        return (isAffiliateLinks && !isBelgium())
               ? buildCompositeFollowLink(encodeSearchTerm(url, SearchTermEncoding.UTF8))
               : url;
    }

    /**
     * Builds the host from the country domain, so GB yields the co.uk domain, then adds kw with
     * the encoded term, campid from config, toolid, mkevt, mkcid, and mkrid set to the referral
     * id.
     */
    protected String buildCompositeEntryLink(final String encodedSearchTerm) {
        String compositeEntryLink =
                "https://www.ebay"
                        .concat(".")
                        .concat(country.getDomain())
                        .concat("/sch/?")
                        .concat("kw=")
                        .concat(encodedSearchTerm)
                        .concat("&campid=")
                        .concat(RemoteConfigManager.getEbayCampaignGeneral())
                        .concat("&toolid=10001")
                        .concat("&mkevt=1")
                        .concat("&mkcid=1")
                        .concat("&mkrid=")
                        .concat(country.getReferralId());

        AppLog.d("compositeEntryLink: %s", compositeEntryLink);

        return compositeEntryLink;
    }

    protected String buildCompositeFollowLink(final String encodedSearchTerm) {

        String compositeFollowUrl = encodedSearchTerm;

        AppLog.d("compositeFollowLink Referring URL before decoding an referral: %s",
                 compositeFollowUrl);
        try {
            // Decoding undoes the UTF-8 encoding applied in buildFollowLink and restores the
            // original URL before the tracking parameters, including siteid, are appended with &.
            compositeFollowUrl = URLDecoder.decode(compositeFollowUrl, "UTF-8");
            compositeFollowUrl =
                    compositeFollowUrl
                            .concat("&mkcid=1")
                            .concat("&mkrid=")
                            .concat(country.getReferralId())
                            .concat("&siteid=")
                            .concat(String.valueOf(country.getSiteId()))
                            .concat("&campid=")
                            .concat(RemoteConfigManager.getEbayCampaignGeneral())
                            .concat("&toolid=10001")
                            .concat("&mkevt=1");
            AppLog.d("compositeFollowLink: %s", compositeFollowUrl);
        } catch (UnsupportedEncodingException e) {
            // On failure the still-encoded input is returned without tracking parameters.
            e.printStackTrace();
            AppLog.e("compositeFollowLink problems. Returning link without encoding and referral: %s",
                     compositeFollowUrl);
        }

        return compositeFollowUrl;
    }

}
