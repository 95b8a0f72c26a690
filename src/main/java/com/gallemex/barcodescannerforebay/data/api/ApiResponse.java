package com.gallemex.barcodescannerforebay.data.api;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * The product lookup service's answer, read by Gson: the items found for a code.
 */
@EqualsAndHashCode
public class ApiResponse {
    /**
     * Gson leaves this null when the answer has no items field, so callers should use hasItems
     * rather than test the list directly.
     */
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    /**
     * True when the first item carries offers of other marketplaces.
     */
    public boolean hasAdditionalMarketplaces() {
        // Only the first item is looked at, and offers of later items are ignored.
        return hasItems() && items.get(0).getOffers() != null && !items.get(0).getOffers().isEmpty();
    }
}
