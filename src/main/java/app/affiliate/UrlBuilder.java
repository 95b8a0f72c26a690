/*
 * Base for the marketplace link builders: subclasses implement the two link methods and share
 * encodeSearchTerm, which applies one of three encodings and reports encoding failures to
 * Crashlytics.
 */
package app.affiliate;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import logging.AppLog;

/**
 * Base class for constructing affiliate links for the marketplaces.
 */
public abstract class UrlBuilder {
    public abstract String buildEntryLink(String eanOrTitle, boolean isAffiliateLinks);

    public abstract String buildFollowLink(String url, boolean isAffiliateLinks);

    /**
     * Returns the term in the requested form: UTF8 percent-encodes it with spaces as plus, so red
     * shoe becomes red+shoe; ISO8859_1 reads the default-charset bytes back as ISO-8859-1 and
     * replaces only spaces with plus; NONE returns it unchanged.
     */
    String encodeSearchTerm(String originSearchTerm, SearchTermEncoding searchTermEncoding) {
        String encodedSearchTerm = null;

        try {

            switch (searchTermEncoding) {
                case UTF8: {
                    encodedSearchTerm = URLEncoder.encode(originSearchTerm, "utf-8");
                }
                break;

                case ISO8859_1: {
                    byte[] searchTermInOctets = originSearchTerm.getBytes();
                    encodedSearchTerm =
                            new String(searchTermInOctets, "ISO_8859_1").replace(" ", "+");
                }
                break;

                case NONE: {
                    encodedSearchTerm = originSearchTerm;
                }
            }

            AppLog.d("encodeSearchterm. Searchterm: %s. Encoded: %s. With encoding: %s",
                     originSearchTerm,
                     encodedSearchTerm,
                     searchTermEncoding);
        } catch (UnsupportedEncodingException uee) {
            // An unsupported charset is logged to Crashlytics and rethrown as an unchecked
            // UnsupportedOperationException, so this path never returns null.
            uee.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(uee);
            throw new UnsupportedOperationException("Unable to encode searchterm.");
        }

        return encodedSearchTerm;
    }

    protected enum SearchTermEncoding {
        UTF8, ISO8859_1, NONE
    }
}
