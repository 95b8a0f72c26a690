/*
 * Reports whether Google Play services can be used on this device: true only when the availability
 * check returns SUCCESS, false for any other result.
 */
package app.keys;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesChecker {

  private PlayServicesChecker() {
  }

  public static boolean isAvailable(Context context) {
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        == ConnectionResult.SUCCESS;
  }
}
