package com.gallemex.barcodescannerforebay.data;

/** Datatyp to save whether an item is archived; the DAO deletes rows with code 1.
 */
public enum Archived implements Typed {
    /**
     * Each code is the value stored in the archived column, so existing constants must keep their
     * numbers.
     */
    ACTIVE(0),
    ARCHIVED(1);

    private final int type;

    Archived(int new_type) {
        type = new_type;
    }

    @Override
    public int getNumericType() {
        return type;
    }

    /**
     * An unknown code throws IllegalArgumentException and never yields null.
     */
    public static Archived getType(int number) {
        return Typed.getType(values(), number);
    }
}
