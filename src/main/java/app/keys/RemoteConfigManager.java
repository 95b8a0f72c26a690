package app.keys;

import com.gallemex.barcodescannerforebay.util.ConfigValueException;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.affiliate.AmazonCountry;
import app.affiliate.EbayCountry;

/**
 * The remote settings, held as in-app defaults: Amazon domain and affiliate id per country, the
 * eBay campaign and URL without referral, the additional marketplaces' link prefixes and the
 * lookup service's user key.
 */
public abstract class RemoteConfigManager {
    private static final String PUBLISHER_ID = "PUBLISHER_ID";

    private static final Map<AmazonCountry, String> AMAZON_DOMAINS = new EnumMap<>(AmazonCountry.class);

    /** By merchant name, as the lookup service names it in an offer. */
    private static final Map<String, String> ADDITIONAL_MARKETPLACES = new HashMap<>();

    static {
        // Each code must name an AmazonCountry constant, or valueOf throws and the class fails to
        // load.
        String[][] domains = {{"AE", "ae"}, {"AU", "com.au"}, {"BR", "com.br"}, {"CA", "ca"},
                {"CN", "cn"}, {"DE", "de"}, {"ES", "es"}, {"FR", "fr"}, {"GB", "co.uk"}, {"IN", "in"},
                {"IT", "it"}, {"JP", "co.jp"}, {"MX", "com.mx"}, {"NL", "nl"}, {"US", "com"}};
        for (String[] domain : domains) {
            AMAZON_DOMAINS.put(AmazonCountry.valueOf(domain[0]), "https://www.amazon." + domain[1]);
        }
        ADDITIONAL_MARKETPLACES.put("Walmart",
                "https://goto.walmart.com/c/PUBLISHER_ID/724342/9383?sourceid=imp_000011112222333344&veh=aff&u=");
    }

    /** Without a trailing slash. */
    public static String getAmazonDomain(AmazonCountry country) {
        // A country missing from the table gives null.
        return AMAZON_DOMAINS.get(country);
    }

    public static String getAmazonAffiliateId(AmazonCountry country) {
        // DE gives "PUBLISHER_ID-de". ROOT keeps the lowercasing the same whatever the device
        // locale.
        return PUBLISHER_ID + "-" + country.name().toLowerCase(Locale.ROOT);
    }

    public static String getEbayCampaignGeneral() {
        return PUBLISHER_ID;
    }

    /** The search URL to which the encoded term is appended. */
    public static String getEbayUrlWithoutRef(EbayCountry country) {
        return "https://www.ebay." + country.getDomain() + "/sch/i.html?_nkw=";
    }

    /** The prefix to which a marketplace's encoded offer link is appended. */
    public static String getAdditionalMarketplace(String marketplaceCode) throws ConfigValueException {
        // The lookup uses the exact, case-sensitive merchant name. An unknown name throws instead
        // of returning null.
        String prefix = ADDITIONAL_MARKETPLACES.get(marketplaceCode);
        if (prefix == null) {
            throw new ConfigValueException("No link prefix for marketplace " + marketplaceCode);
        }
        return prefix;
    }

    public static String getUpcItemDbUserKey() {
        return "USER_KEY";
    }
}
