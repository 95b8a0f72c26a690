/*
 * Maps a lowercase two-letter country code to an Amazon domain suffix, for example "gb" to
 * ".co.uk". getTLD refills the map on each call and returns null for any code outside its fourteen
 * entries.
 */
package com.nornebex.amazonbarcodescanner.Abilities;

import java.util.HashMap;

public class CountrycodeToDomain {

    private static HashMap<String, String> TLDs = new HashMap<>();

    public static String getTLD(String countrycode) {
        fillHashMap();
        return TLDs.get(countrycode);
    }

    private static void fillHashMap() {
        TLDs.put("au", ".com.au");
        TLDs.put("br", ".com.br");
        TLDs.put("ca", ".ca");
        TLDs.put("cn", ".cn");
        TLDs.put("fr", ".fr");
        TLDs.put("gb", ".co.uk");
        TLDs.put("de", ".de");
        TLDs.put("in", ".in");
        TLDs.put("it", ".it");
        TLDs.put("jp", ".jp");
        TLDs.put("mx", ".com.mx");
        TLDs.put("nl", ".nl");
        TLDs.put("es", ".es");
        TLDs.put("us", ".com");
    }
}
