package com.nornebex.amazonbarcodescanner;

public final class Constants {
    /**
     * Raising this value tells the database layer a schema upgrade is needed.
     */
    public static final int DATABASE_VERSION = 2;

    // Number of app starts till giving feedback is asked.
    public static final int START_COUNTER = 8;
}
