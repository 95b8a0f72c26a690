/*
 * Shows the settings screen. onCreate sets the settings_act layout, stores the activity-scoped
 * SettingsViewModel in the inherited billing field with this activity as its action handler, sets
 * up the toolbar with an up arrow and puts a SettingsFragment into contentFrame.
 */
package com.gallemex.barcodescannerforebay.settings;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.nornebex.amazonbarcodescanner.R;
import com.gallemex.barcodescannerforebay.base.BaseActivity;

import actions.ItemActionHandler;
import app.layout.binding.ActivitySettingsBinding;
import settings.ui.SettingsFragment;
import settings.ui.SettingsViewModel;
import app.keys.FragmentReplacer;
import viewmodel.ViewModelFactory;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, SettingsViewModel>
    implements ItemActionHandler {

  /**
   * One instance per activity, so any caller passing this activity shares the view model.
   */
  public static SettingsViewModel getViewModel(FragmentActivity activity) {
    ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
    return new ViewModelProvider(activity, factory).get(SettingsViewModel.class);
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar ab = getSupportActionBar();
    ab.setDisplayHomeAsUpEnabled(true);
    ab.setDisplayShowHomeEnabled(true);
  }

  private void showSettingsFragment() {
    SettingsFragment settingsFragment =
        (SettingsFragment) getSupportFragmentManager()
            .findFragmentById(com.nornebex.amazonbarcodescanner.R.id.contentFrame);
    // After recreation the FragmentManager restores the fragment, so a new one is added only when
    // contentFrame is empty. Any other fragment type in contentFrame would fail the cast above.
    if (settingsFragment == null) {
      settingsFragment = SettingsFragment.newInstance();
      FragmentReplacer.replaceFragment(getSupportFragmentManager(), settingsFragment,
          com.nornebex.amazonbarcodescanner.R.id.contentFrame);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBindingContentView(com.nornebex.amazonbarcodescanner.R.layout.settings_act);
    billing = getViewModel(this);
    billing.setActionHandler(this);
    setupToolbar();
    showSettingsFragment();
  }
}
