package com.gallemex.barcodescannerforebay.data.api;

import app.text.StringChecks;

import lombok.EqualsAndHashCode;

/**
 * An offer of a product at another marketplace: the merchant and the link to the offer.
 */
@EqualsAndHashCode
public class Offer {
    private String merchant;
    private String link;

    public String getMerchant() {
        return merchant;
    }

    public String getLink() {
        return link;
    }

    /**
     * Only offers naming both a merchant and a link can be shown.
     */
    public static boolean isElegibleForDisplay(Offer offer) {
        return !StringChecks.isNullOrEmpty(offer.merchant) && !StringChecks.isNullOrEmpty(offer.link);
    }
}
