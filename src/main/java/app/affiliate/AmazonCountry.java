/*
 * Enumerates the countries AmazonLinkBuilder can serve, each paired with a code that also serves
 * as a string resource name, and exposes support checks and resource lookup through
 * MarketplaceUtils.
 */
package app.affiliate;

import android.content.Context;

import com.gallemex.barcodescannerforebay.data.Countrycode;

public enum AmazonCountry implements MarketplaceUtils {
    AE("AMAZON_AE"), // United Arab Emirates
    AU("AMAZON_AU"), // Australia
    BR("AMAZON_BR"), // Brazil
    CA("AMAZON_CA"), // Canada
    CN("AMAZON_CN"), // China
    DE("AMAZON_DE"), // Germany
    ES("AMAZON_ES"), // Spain
    FR("AMAZON_FR"), // France
    GB("AMAZON_GB"), // United Kingdom
    IN("AMAZON_IN"), // India
    IT("AMAZON_IT"), // Italy
    JP("AMAZON_JP"), // Japan
    MX("AMAZON_MX"), // Mexico
    NL("AMAZON_NL"), // Netherlands
    US("AMAZON_US"); // United States

    private final String code;

    AmazonCountry(String code) {
        this.code = code;
    }

    /**
     * Looks up the string resource named resourceName, such as AMAZON_DE, and returns null when no
     * such resource exists.
     */
    public static String getLocalizedString(Context context, String resourceName) {
        return MarketplaceUtils.getStringResource(context, resourceName);
    }

    /**
     * Matches on the constant name, not the code, so a country code of DE is supported while
     * AMAZON_DE is not.
     */
    public static boolean isSupported(Countrycode countryCode) {
        return MarketplaceUtils.isCountrySupported(AmazonCountry.values(), countryCode);
    }

    public String getCode() {
        return code;
    }
}
