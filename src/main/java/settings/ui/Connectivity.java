/*
 * Reads the device's online state from the active network.
 */
package settings.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Whether the device is online, read from the system's ConnectivityManager at each call.
 */
public class Connectivity {

    private final Context context;

    public Connectivity(Context context) {
        this.context = context;
    }

    public LiveData<Boolean> isOnline() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A snapshot: each call builds a new LiveData that never changes, so callers call again to
        // see a change; no active network counts as offline.
        return new MutableLiveData<>(info != null && info.isConnected());
    }
}
