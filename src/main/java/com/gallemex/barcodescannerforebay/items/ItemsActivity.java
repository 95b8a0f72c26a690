/*
 * Launcher screen that wires the items view model to navigation. onCreate binds the view model,
 * registers it for lifecycle and action handling, sets up the toolbar and drawer, adds
 * ItemsFragment and observes the view model's events: a new-item request starts ScanActivity for a
 * result, an open-item request starts AddItemActivity with the item id, and messages become
 * snackbars. A scan returning result code 105 with an itemId extra opens that item.
 */
package com.gallemex.barcodescannerforebay.items;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.nornebex.amazonbarcodescanner.R;
import com.google.android.material.navigation.NavigationView;
import com.gallemex.barcodescannerforebay.additem.AddItemActivity;
import com.gallemex.barcodescannerforebay.base.BaseActivity;
import com.gallemex.barcodescannerforebay.scan.ScanActivity;
import com.gallemex.barcodescannerforebay.settings.SettingsActivity;
import com.gallemex.barcodescannerforebay.statistics.StatisticsActivity;

import actions.ItemActionHandler;
import app.keys.FragmentReplacer;
import app.keys.Snackbars;
import app.layout.binding.MainDrawerBinding;
import events.EventObserver;
import viewmodel.ViewModelFactory;

/**
 * Launcher screen: the saved items under a toolbar with search, a navigation drawer and a scan
 * button.
 */
public class ItemsActivity extends BaseActivity<MainDrawerBinding, ItemViewModel>
    implements ItemActionHandler {

  /**
   * Request code that onActivityResult matches to recognise the scan's reply.
   */
  static final int REQUEST_SCAN = 1;

  private DrawerLayout drawerLayout;
  private NavigationView navigationView;

  /**
   * Scoped to the activity, so each fragment asking with the same activity gets the same instance.
   */
  public static ItemViewModel getViewModel(FragmentActivity activity) {
    ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
    return new ViewModelProvider(activity, factory).get(ItemViewModel.class);
  }

  private void startScreen(Class<?> screen) {
    startActivity(new Intent(this, screen));
  }

  private void setupNavigationDrawer(@NonNull final NavigationView navigationView) {
    navigationView.setNavigationItemSelectedListener(
        new NavigationView.OnNavigationItemSelectedListener() {
          @Override
          public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
            // Statistics and settings open their screens and the ad-free entry starts the purchase
            // flow; any other entry, the list itself included, changes no screen.
            switch (menuItem.getItemId()) {
              case R.id.statistics_navigation_menu_item:
                startScreen(StatisticsActivity.class);
                break;
              case R.id.settings_navigation_menu_item:
                startScreen(SettingsActivity.class);
                break;
              case R.id.purchase_adfree_navigation_menu_item:
                launchPurchaseFlow("adfree_001");
                break;
              default:
                // list_navigation_menu_item: this screen
                break;
            }
            // Returning true after checking the entry keeps it highlighted; the drawer closes for
            // every entry.
            menuItem.setChecked(true);
            drawerLayout.closeDrawers();
            return true;
          }
        });
  }

  private void setupDrawer() {
    drawerLayout = findViewById(R.id.drawer_layout);
    drawerLayout.setStatusBarBackground(R.color.colorPrimaryDark);
    navigationView = findViewById(R.id.nav_view);
    // The navigation view may be absent from the layout, in which case the drawer gets no menu
    // handler.
    if (navigationView != null) {
      setupNavigationDrawer(navigationView);
    }
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar ab = getSupportActionBar();
    // Shows the menu icon in the home slot; a tap on it reaches onOptionsItemSelected, which opens
    // the drawer.
    ab.setHomeAsUpIndicator(R.drawable.ic_menu);
    ab.setDisplayHomeAsUpEnabled(true);
  }

  private void showItemsFragment() {
    // Only when the frame is empty, so after recreation the restored fragment is kept rather than
    // a duplicate added.
    if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
      FragmentReplacer.replaceFragment(getSupportFragmentManager(), ItemsFragment.newInstance(), R.id.contentFrame);
    }
  }

  private void openItem(String itemId) {
    Intent intent = new Intent(this, AddItemActivity.class);
    // AddItemActivity forwards this id to its pager fragment.
    intent.putExtra(AddItemActivity.EXTRA_EDIT_TASK_ID, itemId);
    startActivity(intent);
  }

  private void observeEvents() {
    billing.getAdFreeObserver().getAdFreeState().observe(this, new EventObserver<Boolean>() {
      @Override
      public void onEvent(Boolean adFreeStatus) {
        // Uses the navigationView set in setupDrawer, which may be null.
        setAdFreeState(adFreeStatus, navigationView);
      }
    });
    billing.getNewItemEvent().observe(this, new EventObserver<Boolean>() {
      @Override
      public void onEvent(Boolean content) {
        // The reply comes back in onActivityResult under REQUEST_SCAN.
        startActivityForResult(new Intent(ItemsActivity.this, ScanActivity.class), REQUEST_SCAN);
      }
    });
    billing.getOpenItemEvent().observe(this, new EventObserver<String>() {
      @Override
      public void onEvent(String itemId) {
        openItem(itemId);
      }
    });
    billing.getToastMessages().observe(this, new EventObserver<String>() {
      @Override
      public void onEvent(String message) {
        Snackbars.showSnackbar(binding.coordinatorLayout, message);
      }
    });
    billing.getSnackbarMessages().observe(this, new EventObserver<Integer>() {
      @Override
      public void onEvent(Integer messageResId) {
        Snackbars.showSnackbar(binding.coordinatorLayout, getString(messageResId));
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBindingContentView(R.layout.items_act);
    // Must come before setViewModel and setActionHandler, which both use the view model.
    billing = getViewModel(this);
    binding.setViewModel(billing);
    billing.setActionHandler(this);
    // Lets the ad-free observer follow this activity's lifecycle events.
    getLifecycle().addObserver(billing.getAdFreeObserver());
    setupToolbar();
    setupDrawer();
    showItemsFragment();
    // Observers are registered last, after the drawer exists, since the ad-free state is applied
    // to navigationView.
    observeEvents();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other request, a different result code, or a reply without an itemId extra is ignored.
    if (requestCode == REQUEST_SCAN && resultCode == 105 && data != null && data.hasExtra("itemId")) {
      openItem(data.getStringExtra("itemId"));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      drawerLayout.openDrawer(GravityCompat.START);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
