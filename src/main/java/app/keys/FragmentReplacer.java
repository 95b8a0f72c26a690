package app.keys;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentReplacer {

  private FragmentReplacer() {
  }

  /**
   * Puts the fragment into the container, replacing what is there.
   */
  public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment,
      int frameId) {
    // The commit is queued, not run at once, and it throws if the state is already saved.
    fragmentManager.beginTransaction().replace(frameId, fragment).commit();
  }
}
