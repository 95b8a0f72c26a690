package com.gallemex.barcodescannerforebay.data;

/**
 * An enum stored in the database as its numeric code.
 */
public interface Typed {

    int getNumericType();

    /**
     * Resolves a stored code to its constant; a code no constant carries throws.
     */
    static <T extends Typed> T getType(T[] values, int number) {
        for (T value : values) {
            if (value.getNumericType() == number) {
                return value;
            }
        }
        throw new IllegalArgumentException("Unknown type code " + number);
    }
}
