package com.gallemex.barcodescannerforebay.data;

/** Datatyp to save how an item was found: by a scanned barcode or by a typed search.
 */
public enum SearchType implements Typed {
    /**
     * Each code is the value stored in the type column, so existing constants must keep their
     * numbers.
     */
    BARCODE(0),
    SEARCH(1);

    private final int type;

    SearchType(int new_type) {
        type = new_type;
    }

    @Override
    public int getNumericType() {
        return type;
    }

    /**
     * An unknown code throws IllegalArgumentException and never yields null.
     */
    public static SearchType getType(int number) {
        return Typed.getType(values(), number);
    }
}
