/*
 * Base for activities that own a data binding B and a view model T. Subclasses inflate through
 * setBindingContentView and must assign billing before a purchase is launched or the activity is
 * destroyed, since launchPurchaseFlow and onDestroy dereference it. Each onResume puts an ad
 * fragment into the layout's adFragment container when there is one. The purchase helpers read
 * product details through the view model's billing object.
 */
package com.gallemex.barcodescannerforebay.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.nornebex.amazonbarcodescanner.R;
import com.google.android.material.navigation.NavigationView;

import banner.AdController;

import viewmodel.BaseViewModel;

import logging.AppLog;

import com.google.common.collect.ImmutableList;

import app.keys.FirebaseEventLogger;
import app.keys.FragmentReplacer;
import app.keys.PlayServicesChecker;

import purchase.BillingErrors.BillingFailure;

public abstract class BaseActivity<B extends ViewDataBinding, T extends BaseViewModel> extends
    AppCompatActivity {

  protected B binding;

  /**
   * the ads which are shown in the app
   */
  private AdController adController;
  /**
   * the view model, which also gives access to the billing
   */
  protected T billing;

  public BaseActivity() {
    super();
    AppLog.debug("Constructor");
  }

  /**
   * Runs on every resume, so each call builds a fresh AdController and replaces whatever sits in
   * the container; layouts without R.id.adFragment get no ads, and adController stays null.
   */
  private void setupAdFragment() {
    if (findViewById(R.id.adFragment) != null) {
      adController = AdController.newInstance();
      FragmentReplacer.replaceFragment(getSupportFragmentManager(), adController, R.id.adFragment);
    }
  }

  protected void setBindingContentView( int layoutResId ) {
    // binding stays null until this runs.
    binding = DataBindingUtil.setContentView(this, layoutResId);
  }

  protected void launchPurchaseFlow( String productId ) {
    // When the client is not ready, a message is shown and CLIENT_NOT_READY is logged instead of
    // starting a flow.
    if (billing.getBilling().getBillingClient().isReady()) {
      for (ProductDetails product : billing.getBilling().getProductDetailsList()) {
        if (productId.equals(product.getProductId())) {
          // Only products with a one-time offer can be bought here; a matching product without
          // one, such as a subscription, is logged as HAS_NO_OFFER_DETAILS.
          if (product.getOneTimePurchaseOfferDetails() != null) {
            // The flow is built with a single ProductDetailsParams entry for the matched product.
            ImmutableList productParams = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
              .setProductDetails(product)
              .build());
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
              .setProductDetailsParamsList(productParams)
              .build();
            billing.getBilling().getBillingClient().launchBillingFlow(this, flowParams);
          } else {
            FirebaseEventLogger.logBillingFailure(this, BillingFailure.HAS_NO_OFFER_DETAILS);
          }
        } else {
          FirebaseEventLogger.logBillingFailure(this, BillingFailure.PRODUCT_NOT_FOUND);
        }
      }
    } else {
      billing.showMessage("Error. Billing client not ready.");
      FirebaseEventLogger.logBillingFailure(this, BillingFailure.CLIENT_NOT_READY);
    }
  }

  protected void updateAdFreeMenuItem( NavigationView navigationView, boolean isAdFreePurchased ) {
    if (isAdFreePurchased) {
      navigationView.getMenu()
        .findItem(R.id.purchase_adfree_navigation_menu_item)
        .setVisible(false);
    } else if (navigationView.getResources()
      .getBoolean(R.bool.ADS_REMOVEABLE)) {
      if (PlayServicesChecker.isAvailable(this)) {
        navigationView.getMenu()
          .findItem(R.id.purchase_adfree_navigation_menu_item)
          .setVisible(true);
      }
    }
  }

  /**
   * @param isAdFreePurchased is add free purchased
   */
  public void setAdFreeState( boolean isAdFreePurchased, NavigationView navigationView ) {
    AppLog.debug("isAdFreePurchased %s", isAdFreePurchased);
    updateAdFreeMenuItem(navigationView, isAdFreePurchased);
  }

  @Override
  protected void onDestroy() {
    // The view model is released before the framework teardown in super.onDestroy.
    billing.release();
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    setupAdFragment();
  }
}
