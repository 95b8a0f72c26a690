package com.gallemex.barcodescannerforebay.data.api;

import java.util.List;

import lombok.EqualsAndHashCode;

/**
 * A product of the lookup service's answer: its title, image URLs and offers.
 */
@EqualsAndHashCode
public class Item {
    private String title;
    /**
     * Either list stays null when its field is missing from the answer, and only images has a
     * null-safe check.
     */
    private List<String> images;
    private List<Offer> offers;

    public String getTitle() {
        return title;
    }

    public List<String> getImages() {
        return images;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public boolean hasImages() {
        return images != null && !images.isEmpty();
    }
}
