/*
 * Enumerates the countries EbayLinkBuilder serves, each carrying a marketplace code, a domain
 * suffix, a numeric site id and a referral id that the builder places into the links it composes.
 */
package app.affiliate;

import com.gallemex.barcodescannerforebay.data.Countrycode;

public enum EbayCountry implements MarketplaceUtils {
    AT("EBAY_AT", "at", 16, "5221-53469-19255-0"),
    AU("EBAY_AU", "com.au", 15, "05-53470-19255-0"),
    BE_FR("EBAY_BE_FR", "be", 23, "1553-53471-19255-0"),
    /**
     * BE_FR and BE_NL share domain and referral id and differ only in site id; EbayLinkBuilder
     * treats both as Belgium and adds no tracking parameters for them.
     */
    BE_NL("EBAY_BE_NL", "be", 123, "1553-53471-19255-0"),
    CA("EBAY_CA", "ca", 2, "706-53473-19255-0"),
    CH("EBAY_CH", "ch", 193, "5222-53480-19255-0"),
    DE("EBAY_DE", "de", 77, "707-53477-19255-0"),
    ES("EBAY_ES", "es", 186, "1185-53479-19255-0"),
    FR("EBAY_FR", "fr", 71, "709-53476-19255-0"),
    GB("EBAY_GB", "co.uk", 3, "710-53481-19255-0"),
    IE("EBAY_IE", "ie", 205, "5282-53468-19255-0"),
    IT("EBAY_IT", "it", 101, "724-53478-19255-0"),
    NL("EBAY_NL", "nl", 146, "1346-53482-19255-0"),
    PL("EBAY_PL", "pl", 212, "4908-226936-19255-0"),
    US("EBAY_US", "com", 0, "711-53200-19255-0");

    private final String marketplaceCode;
    /**
     * Host suffix used in composed entry links; GB yields co.uk.
     */
    private final String domain;
    private final int siteId;
    private final String referralId;

    EbayCountry(String marketplaceCode, String domain, int siteId, String referralId) {
        this.marketplaceCode = marketplaceCode;
        this.domain = domain;
        this.siteId = siteId;
        this.referralId = referralId;
    }

    /**
     * Matches constant names, so the Belgian entries need the codes BE_FR or BE_NL.
     */
    public static boolean isSupported(Countrycode countryCode) {
        return MarketplaceUtils.isCountrySupported(EbayCountry.values(), countryCode);
    }

    public String getReferralId() {
        return referralId;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getDomain() {
        return domain;
    }

}
