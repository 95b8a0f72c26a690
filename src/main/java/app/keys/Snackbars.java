package app.keys;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class Snackbars {

  private Snackbars() {
  }

  /**
   * Shows the text for a long time; does nothing without a view.
   */
  public static void showSnackbar(View view, String text) {
    // A null text is skipped as well.
    if (view != null && text != null) {
      Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }
  }

  /**
   * Shorter name for showSnackbar, with the same null handling.
   */
  public static void show(View view, String text) {
    showSnackbar(view, text);
  }
}
