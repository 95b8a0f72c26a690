/*
 * Lists CA and US as the countries WalmartLinkBuilder serves; isSupported matches codes against
 * these constant names.
 */
package app.affiliate;

import com.gallemex.barcodescannerforebay.data.Countrycode;

public enum WalmartCountry implements MarketplaceUtils {
    CA("WALMART_CA"), US("WALMART_US");
    private final String code;


    WalmartCountry(String code) {
        this.code = code;
    }

    public static boolean isSupported(Countrycode countryCode) {
        return MarketplaceUtils.isCountrySupported(WalmartCountry.values(), countryCode);
    }
}
