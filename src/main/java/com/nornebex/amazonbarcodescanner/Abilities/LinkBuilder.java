/*
 * Turns a scanned barcode or typed keyword into an Amazon search URL for the country stored under
 * setCountry in the given SharedPreferences, defaulting to "us". getLink first normalises the
 * keyword for a query string, then buildLink picks that store's base search URL and appends the
 * keyword. The keyword and preferences can be replaced after construction, so one instance can
 * serve later scans. justTrimForTextView gives the display form of the same input, without
 * encoding.
 */
package com.nornebex.amazonbarcodescanner.Abilities;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

public class LinkBuilder {

    private static final String TAG = LinkBuilder.class.getSimpleName();

    private static String uri;
    /**
     * Holds the raw input; it is encoded only when getLink runs, so the setters can store any
     * text.
     */
    private String keyword;

    /**
     * Country codes that have their own case in buildLink; FirstTime matches the device locale
     * against this list.
     */
    public static final String[] nativelySupportedCountries = {
            "jp",
            "mx",
            "br",
            "in",
            "au",
            "ca",
            "cn",
            "fr",
            "de",
            "it",
            "nl",
            "es",
            "gb",
            "us"};

    private SharedPreferences SP;

    public LinkBuilder(String barcode, SharedPreferences sharedPreferences) {
        this.keyword = barcode;
        this.SP = sharedPreferences;
    }

    /**
     * Encodes at call time, so a later setKeyword or setLinkBuilder call changes the next link.
     */
    public String getLink() {
        return (buildLink(
                removeWhitespaceAndTrimForURL(keyword)));
    }

    /**
     * Collapses whitespace into single plus signs, for example "  a  b " becomes "a+b", and
     * URL-encodes the other reserved characters, for example "&" as "%26"; null input throws.
     */
    public String removeWhitespaceAndTrimForURL(String barcodeString) {
        // Allowing " " during encoding keeps single spaces intact for the + step. For example, " a
        // & b " becomes "a %26 b" and then "a+%26+b".
        barcodeString = Uri.encode(barcodeString.trim().replaceAll("\\s+", " "), " ");
        if (barcodeString.contains(" ")) {
            // Replace remaining whitespace with + for the search query
            barcodeString = barcodeString.replace(" ", "+");
        }
        return barcodeString;
    }

    /**
     * Display form: runs of whitespace, including newlines, become one space and the ends are
     * trimmed, with no URL encoding. For example, "a\n\n b " gives "a b".
     */
    public String justTrimForTextView(String barcodeString) {
        return barcodeString.replaceAll("\\s+", " ").trim();
    }

    /**
     * Reads setCountry (default "us") and picks the matching base URL; each one ends in keywords=,
     * so the encoded barcode is appended directly.
     */
    private String buildLink(String barcode) {
        String uri;
        String link;
        //noinspection HardCodedStringLiteral
        Log.d(TAG, "Building link with countrycode: " + SP.getString("setCountry", "us"));

        //noinspection HardCodedStringLiteral
        switch (SP.getString("setCountry", "us")) {
            case "au":
                //noinspection HardCodedStringLiteral
                uri = "https://www.amazon.com.au/gp/search?ie=UTF8&index=aps&linkCode=qs1&keywords=";
                break;
            case "br":
                //noinspection HardCodedStringLiteral
                uri = "https://www.amazon.com.br/gp/search?ie=UTF8&index=aps&linkCode=qs1&keywords=";
                break;
            // The ca, fr, de, it, es, gb and us URLs also carry a tag parameter; the other
            // countries' URLs do not.
            case "ca":
                //noinspection HardCodedStringLiteral
                uri =
                        "https://www.amazon.ca/gp/search?ie=UTF8&index=aps&linkCode=qs1&tag=ASSOCIATE_TAG_CA&keywords=";
                // Add affiliate code to Canadian link
                break;
            case "cn":
                //noinspection HardCodedStringLiteral
                uri = "https://www.amazon.cn/gp/search?ie=UTF8&index=aps&linkCode=qs1&keywords=";
                break;
            case "fr":
                //noinspection HardCodedStringLiteral
                uri =
                        "https://www.amazon.fr/gp/search?ie=UTF8&index=aps&linkCode=qs1&tag=ASSOCIATE_TAG_FR&keywords=";
                break;
            case "de":
                //noinspection HardCodedStringLiteral
                uri =
                        "https://www.amazon.de/gp/search?ie=UTF8&index=aps&linkCode=qs1&tag=ASSOCIATE_TAG_DE&keywords=";
                break;
            case "in":
                //noinspection HardCodedStringLiteral
                uri = "https://www.amazon.in/gp/search?ie=UTF8&index=aps&linkCode=qs1&keywords=";
                break;
            case "it":
                //noinspection HardCodedStringLiteral
                uri =
                        "https://www.amazon.it/gp/search?ie=UTF8&index=aps&linkCode=qs1&tag=ASSOCIATE_TAG_IT&keywords=";
                break;
            case "jp":
                //noinspection HardCodedStringLiteral
                uri = "https://www.amazon.jp/gp/search?ie=UTF8&index=aps&linkCode=qs1&keywords=";
                break;
            case "mx":
                //noinspection HardCodedStringLiteral
                uri =
                        "https://www.amazon.com.mx/gp/search?ie=UTF8&index=aps&linkCode=qs1&keywords=";
                break;
            case "nl":
                //noinspection HardCodedStringLiteral
                uri = "https://www.amazon.nl/gp/search?ie=UTF8&index=aps&linkCode=qs1&keywords=";
                break;
            case "es":
                //noinspection HardCodedStringLiteral
                uri =
                        "https://www.amazon.es/gp/search?ie=UTF8&index=aps&linkCode=qs1&tag=ASSOCIATE_TAG_ES&keywords=";
                break;
            case "gb":
                //noinspection HardCodedStringLiteral
                uri =
                        "https://www.amazon.co.uk/gp/search?ie=UTF8&index=aps&linkCode=qs1&tag=ASSOCIATE_TAG_GB&keywords=";
                break;
            case "us":
                //noinspection HardCodedStringLiteral
                uri =
                        "https://www.amazon.com/gp/search?ie=UTF8&index=aps&linkCode=qs1&tag=ASSOCIATE_TAG_US&keywords=";
                break;
            // Any other stored code yields "." plus the code plus "@string/unsupported" rather
            // than a web address. For example, "se" gives ".se@string/unsupported" with the
            // barcode appended.
            default:
                //noinspection HardCodedStringLiteral
                uri = "." + SP.getString("setCountry",
                        "us") + "@string/unsupported";
        }

        // Example: setCountry "de" and keyword " 4006381 333931 " give the de base URL followed by
        // 4006381+333931.
        link = uri.concat(barcode);
        //noinspection HardCodedStringLiteral
        Log.d(TAG, "Komplette URL wie im Browser: " + link);

        return link;
    }

    /**
     * Only the keyword changes; the preferences stay as given before.
     */
    public void setKeyword(String barcode) {
        this.keyword = barcode;
    }

    /**
     * Replaces both inputs, with the same effect as building a new instance.
     */
    public void setLinkBuilder(String barcodeString, SharedPreferences setSP) {
        keyword = barcodeString;
        SP = setSP;
    }
}
