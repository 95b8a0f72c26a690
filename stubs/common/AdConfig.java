// Stand-in for the ad network's configuration (an ad service is not rebuilt here): it holds the
// values the app hands to the ad SDK stand-in.
package common;

import android.content.Context;

public final class AdConfig {

  private final String packageName;

  private AdConfig(String packageName) {
    this.packageName = packageName;
  }

  public static AdConfig fromContext(Context context) {
    return new AdConfig(context.getPackageName());
  }

  public String getPackageName() {
    return packageName;
  }
}
