// Stand-in for the ad network's banner fragment (an ad service is not rebuilt here): it shows an
// empty ad slot.
package banner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class AdController extends Fragment {

  public static AdController newInstance() {
    return new AdController();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return new FrameLayout(inflater.getContext());
  }
}
