/*
 * Static helpers shared by the country enums: a name-based support check and a lookup of string
 * resources by name.
 */
package app.affiliate;

import android.content.Context;

import com.gallemex.barcodescannerforebay.data.Countrycode;

public interface MarketplaceUtils {
    static boolean isCountrySupported(Enum[] values, Countrycode countrycode) {
        for (Enum enumeration : values) {
            // Compares each constant's name with the country code and stops at the first match; an
            // empty array gives false.
            if (enumeration.name().equals(countrycode.getCountrycode()))
                return true;
        }

        return false;
    }

    static String getStringResource(Context context, String resourceName) {
        try {
            // getIdentifier yields 0 for an unknown name, getString then throws, and the catch
            // turns that into null.
            final int resourceIdentifier = context.getResources().getIdentifier(resourceName,
                                                                                "string",
                                                                                context.getPackageName());
            return context.getResources().getString(resourceIdentifier);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
