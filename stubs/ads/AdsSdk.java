// Stand-in for the ad network's SDK (an ad service is not rebuilt here): init and start only
// record that the SDK was started; no ad is ever fetched.
package ads;

import android.content.Context;

import common.AdConfig;

public final class AdsSdk {

  private static AdsSdk instance;
  private final AdConfig config;
  private boolean started;

  private AdsSdk(AdConfig config) {
    this.config = config;
  }

  public static synchronized AdsSdk init(Context context, AdConfig config) {
    instance = new AdsSdk(config);
    return instance;
  }

  public static AdsSdk getInstance() {
    return instance;
  }

  public void start() {
    started = true;
  }

  public boolean isStarted() {
    return started;
  }

  public AdConfig getConfig() {
    return config;
  }
}
