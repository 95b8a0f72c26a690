package com.gallemex.barcodescannerforebay.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The term an item was looked up by, with the barcode format it was scanned in (null when typed
 * or read back from the database).
 */
public class Searchterm {
    /**
     * Only the term is printed by toString, so the format never reaches the text shown for a
     * Searchterm.
     */
    private final String searchterm;
    @Nullable
    private final String barcodeFormat;

    public Searchterm(String searchterm, @Nullable String barcodeFormat) {
        this.searchterm = searchterm;
        this.barcodeFormat = barcodeFormat;
    }

    @NonNull
    @Override
    public String toString() {
        return searchterm;
    }
}
