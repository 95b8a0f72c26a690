/*
 * Shows one item: a collapsing toolbar bound to the view model from
 * MarketplacePagerFragment.obtainViewModel, a MarketplacePagerFragment in the content frame that
 * receives the item id from the launching intent, and snackbars for the view model's toast
 * messages.
 */
package com.gallemex.barcodescannerforebay.additem;

import android.os.Bundle;

import com.nornebex.amazonbarcodescanner.R;
import com.gallemex.barcodescannerforebay.base.BaseActivity;

import app.keys.FragmentReplacer;
import app.keys.Snackbars;
import app.layout.binding.CollapsingToolbarBinding;
import app.marketplace.ui.ItemViewModel;
import app.marketplace.ui.MarketplacePagerFragment;
import events.EventObserver;

/**
 * One item's screen: its title and image in the collapsing toolbar above its marketplace pages.
 */
public class AddItemActivity extends BaseActivity<CollapsingToolbarBinding, ItemViewModel> {

  public static final String EXTRA_EDIT_TASK_ID = "EXTRA_EDIT_TASK_ID";

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    // Up goes to the parent activity declared in the manifest.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  private void showPagerFragment() {
    // Skipped when a fragment is already there, so a recreated activity keeps its restored pager
    // instead of adding a second one.
    if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
      MarketplacePagerFragment fragment = MarketplacePagerFragment.newInstance();
      Bundle args = new Bundle();
      // Copied as is; a missing extra becomes a null argument.
      args.putString(EXTRA_EDIT_TASK_ID, getIntent().getStringExtra(EXTRA_EDIT_TASK_ID));
      fragment.setArguments(args);
      FragmentReplacer.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
    }
  }

  private void observeMessages() {
    billing.getToastMessages().observe(this, new EventObserver<String>() {
      @Override
      public void onEvent(String message) {
        Snackbars.showSnackbar(binding.coordinator, message);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflates the layout before binding is used in the lines below.
    setBindingContentView(R.layout.additem_act);
    billing = MarketplacePagerFragment.obtainViewModel(this);
    binding.setViewModel(billing);
    // Lets LiveData bound in the layout update the views while this activity is active.
    binding.setLifecycleOwner(this);
    setupToolbar();
    showPagerFragment();
    observeMessages();
  }
}
