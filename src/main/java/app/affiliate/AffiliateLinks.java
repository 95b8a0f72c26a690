/*
 * Turns an offer link into a Uri by URL-encoding it as UTF-8 and appending it to a per-marketplace
 * prefix that RemoteConfigManager returns for marketplaceCode.
 */
package app.affiliate;

import android.net.Uri;

import app.keys.RemoteConfigManager;

import com.gallemex.barcodescannerforebay.util.ConfigValueException;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import lombok.SneakyThrows;

public abstract class AffiliateLinks {
    public static Uri buildSearchUri(String marketplaceCode, String offerLink) throws ConfigValueException {
        String encodedOfferLink = urlEncode(offerLink);
        String affiliateUrl = RemoteConfigManager.getAdditionalMarketplace(marketplaceCode).concat(encodedOfferLink);
        return Uri.parse(affiliateUrl);
    }

    /**
     * Lombok rethrows the checked UnsupportedEncodingException without declaring it; UTF-8 is a
     * charset that every Java platform must support.
     */
    @SneakyThrows
    private static String urlEncode(String offerLink) {
        return URLEncoder.encode(offerLink, StandardCharsets.UTF_8.name());
    }
}
