/*
 * Keeps one Play billing client for the whole app and turns its callbacks into state: a product
 * details list and a LiveData flag for the ad-free product. init connects. Once setup succeeds,
 * onBillingSetupFinished asks for the product details and the owned purchases. Both answers, like
 * any later purchase, land in fields that the getters hand out. The flag only ever goes from false
 * to true.
 */
package billing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.AppLog;

/**
 * The app's one connection to Google Play billing: the products on sale and whether the ad-free
 * product is bought. Until the client is connected nothing is bought.
 */
public class BillingSetup implements BillingClientStateListener, PurchasesUpdatedListener {

  public static final String PRODUCT_AD_FREE = "adfree_001";

  /**
   * Created on the first getInstance call and shared by every caller after that; the synchronized
   * getInstance guards it.
   */
  private static BillingSetup instance;

  private final BillingClient billingClient;
  /**
   * Empty until the details query answers, then replaced by a new list, so a caller holding the
   * old reference keeps the empty one.
   */
  private List<ProductDetails> productDetailsList = Collections.emptyList();
  private final MutableLiveData<Boolean> adFreePurchased = new MutableLiveData<>(false);

  private BillingSetup(Context context) {
    billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build();
  }

  public static synchronized BillingSetup getInstance(Context context) {
    if (instance == null) {
      instance = new BillingSetup(context.getApplicationContext());
    }
    return instance;
  }

  public void init() {
    // Calling init again while connected does nothing. Because a failed setup or a disconnect only
    // logs, a later init call is what reconnects.
    if (!billingClient.isReady()) {
      billingClient.startConnection(this);
    }
  }

  public BillingClient getBillingClient() {
    return billingClient;
  }

  public List<ProductDetails> getProductDetailsList() {
    return productDetailsList;
  }

  public LiveData<Boolean> getAdFreePurchased() {
    return adFreePurchased;
  }

  @Override
  public void onBillingSetupFinished(@NonNull BillingResult result) {
    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
      AppLog.info("Billing setup failed: %s", result.getDebugMessage());
      return;
    }
    QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
        .setProductId(PRODUCT_AD_FREE)
        .setProductType(BillingClient.ProductType.INAPP)
        .build();
    billingClient.queryProductDetailsAsync(
        QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
        (detailsResult, details) -> productDetailsList = new ArrayList<>(details));
    // Owned purchases go through the same handler as new ones, so a product bought earlier sets
    // the flag again after each connection.
    billingClient.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
        this::onPurchasesUpdated);
  }

  @Override
  public void onBillingServiceDisconnected() {
    AppLog.info("Billing service disconnected");
  }

  @Override
  public void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> purchases) {
    // A cancelled or failed purchase, or a null list, leaves the flag unchanged.
    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
      return;
    }
    for (Purchase purchase : purchases) {
      // A pending purchase is skipped until Play reports it as PURCHASED.
      if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
          && purchase.getProducts().contains(PRODUCT_AD_FREE)) {
        adFreePurchased.postValue(true);
        // A purchase that is not yet acknowledged is acknowledged here; the result of that call is
        // not read.
        if (!purchase.isAcknowledged()) {
          billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
              .setPurchaseToken(purchase.getPurchaseToken()).build(), ack -> { });
        }
      }
    }
  }
}
