package com.gallemex.barcodescannerforebay.util;

/**
 * A remote setting has no value for the key asked for.
 */
public class ConfigValueException extends Exception {
    /**
     * Checked, so every caller has to handle a missing remote value.
     */
    public ConfigValueException(String message) {
        super(message);
    }
}
