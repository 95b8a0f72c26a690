// Stand-in for the ad network's SDK (an ad service is not rebuilt here): starting it only logs
// that it started; no ad is ever fetched.
package ads;

import android.content.Context;
import android.util.Log;

import common.AdConfig;

public final class AdsSdk {

  private final AdConfig config;

  private AdsSdk(AdConfig config) {
    this.config = config;
  }

  public static AdsSdk init(Context context, AdConfig config) {
    return new AdsSdk(config);
  }

  public void start() {
    Log.i("AdsSdk", "started for " + config.getPackageName());
  }
}
