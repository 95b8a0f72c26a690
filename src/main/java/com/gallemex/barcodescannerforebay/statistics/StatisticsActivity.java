/*
 * Hosts the statistics screen inside the items_act layout, with a navigation drawer opened from
 * the toolbar home icon. The drawer opens settings, starts a purchase flow, or returns to the
 * parent list screen. onCreate stores the activity-scoped StatisticsViewModel in the inherited
 * billing field and attaches its ad-free observer to the activity lifecycle. It then observes that
 * observer's ad-free state, which is handed with the navigation view to setAdFreeState.
 */
package com.gallemex.barcodescannerforebay.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.nornebex.amazonbarcodescanner.R;
import com.google.android.material.navigation.NavigationView;
import com.gallemex.barcodescannerforebay.base.BaseActivity;
import com.gallemex.barcodescannerforebay.settings.SettingsActivity;

import actions.ItemActionHandler;
import app.layout.binding.ActivityStatisticsBinding;
import events.EventObserver;
import statistics.StatisticsFragment;
import statistics.StatisticsViewModel;
import app.keys.FragmentReplacer;
import viewmodel.ViewModelFactory;

public class StatisticsActivity extends BaseActivity<ActivityStatisticsBinding, StatisticsViewModel>
    implements ItemActionHandler {

  /**
   * Both are assigned in setupDrawer and read later by the drawer listener and the ad-free
   * callback.
   */
  private DrawerLayout drawerLayout;
  private NavigationView navigationView;

  public static StatisticsViewModel getViewModel(FragmentActivity activity) {
    ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
    return new ViewModelProvider(activity, factory).get(StatisticsViewModel.class);
  }

  private void hideScanFab() {
    // items_act carries a scan button; GONE removes it from this screen without leaving space.
    findViewById(R.id.fab_scan_item).setVisibility(View.GONE);
  }

  private void setupNavigationDrawer(@NonNull final NavigationView navigationView) {
    navigationView.setNavigationItemSelectedListener(
        new NavigationView.OnNavigationItemSelectedListener() {
          @Override
          public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
            switch (menuItem.getItemId()) {
              case R.id.settings_navigation_menu_item: {
                Intent intent = new Intent(StatisticsActivity.this, SettingsActivity.class);
                startActivity(intent);
                break;
              }
              case R.id.purchase_adfree_navigation_menu_item: {
                // A fixed product id handed to the inherited launchPurchaseFlow.
                String productId = "adfree_001";
                launchPurchaseFlow(productId);
                break;
              }
              case R.id.list_navigation_menu_item:
                // Returns to the parent activity declared for this one in the manifest and
                // finishes this one.
                NavUtils.navigateUpFromSameTask(StatisticsActivity.this);
                break;
              default:
                break;
            }
            // Runs for every item, unmatched ones included: the item is marked checked and the
            // drawer closes, and returning true shows the item as selected.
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
    // Without a nav_view in the layout, no listener is set and navigationView stays null, which is
    // then what setAdFreeState receives.
    if (navigationView != null) {
      setupNavigationDrawer(navigationView);
    }
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar ab = getSupportActionBar();
    ab.setTitle(R.string.drawer_actions_statistics_title);
    // The home icon shows a menu glyph, and onOptionsItemSelected opens the drawer instead of
    // going up.
    ab.setHomeAsUpIndicator(R.drawable.ic_menu);
    ab.setDisplayHomeAsUpEnabled(true);
  }

  private StatisticsFragment showStatisticsFragment() {
    StatisticsFragment statisticsFragment =
        (StatisticsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    // A fragment restored after recreation is reused; a new one is added only when contentFrame is
    // empty.
    if (statisticsFragment == null) {
      statisticsFragment = StatisticsFragment.newInstance();
      FragmentReplacer.replaceFragment(getSupportFragmentManager(), statisticsFragment, R.id.contentFrame);
    }
    return statisticsFragment;
  }

  private void observeAdFreeState() {
    billing.getAdFreeObserver().getAdFreeState().observe(this, new EventObserver() {
      @Override
      public void onEvent(Object o) {
        // EventObserver passes an Object, so the ad-free state must carry a Boolean or this cast
        // throws ClassCastException.
        onAdFreeChanged((Boolean) o);
      }

      public void onAdFreeChanged(Boolean adFreeStatus) {
        setAdFreeState(adFreeStatus, navigationView);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBindingContentView(R.layout.items_act);
    StatisticsViewModel statsViewModel = getViewModel(this);
    billing = statsViewModel;
    statsViewModel.setActionHandler(StatisticsActivity.this);
    // The ad-free observer is added to the lifecycle before its state is observed in
    // observeAdFreeState.
    getLifecycle().addObserver(billing.getAdFreeObserver());
    setupToolbar();
    setupDrawer();
    hideScanFab();
    showStatisticsFragment();
    observeAdFreeState();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Consumes the home press from the start edge so the default up handling does not run.
      drawerLayout.openDrawer(GravityCompat.START);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
