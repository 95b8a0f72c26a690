/*
 * Callback through which PreChecksForResults reports a finished check, always with 1.
 */
package com.nornebex.amazonbarcodescanner.Checks;

public interface ResponseListener {

    public void onResponseReceive(int i);
}
