// Stand-in for Firebase Crashlytics, a crash-reporting service that nothing configures under this
// host: it keeps the members the app calls and only logs what would have been reported.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "recordException", throwable);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // The setting is not kept: later calls log regardless of it.
        Log.i(TAG, "setCrashlyticsCollectionEnabled " + enabled);
    }
}
