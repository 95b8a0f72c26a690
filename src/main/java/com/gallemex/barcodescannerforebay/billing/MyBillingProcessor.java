/*
 * Keeps one shared billing handler that builds a BillingProcessor for the "AMAZON" store source
 * and reports the state of the product "adfree_001" as PurchaseState values in a MutableLiveData.
 * Callers get it through getInstance, call initialize, then watch getPurchaseState. initialize,
 * the b callback and onProductPurchased all feed that same LiveData. When the handler is added as
 * an observer to a lifecycle, releaseInstance runs on ON_STOP and calls f on the processor.
 */
package com.gallemex.barcodescannerforebay.billing;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.gallemex.barcodescannerforebay.MainApplication;
import com.gallemex.barcodescannerforebay.data.StoreSource;

public class MyBillingProcessor implements LifecycleObserver, BillingProcessor.IBillingHandler {

    /**
     * Static and never reset here, so it keeps the first caller's Context for as long as the class
     * stays loaded.
     */
    @SuppressLint("StaticFieldLeak")
    private static MyBillingProcessor instance;

    private Context context;
    private BillingProcessor billingProcessor;

    /**
     * Holds no value until initialize, b or onProductPurchased passes a state to its a method.
     */
    private final MutableLiveData<PurchaseState> purchaseState = new MutableLiveData<>();

    /**
     * Private constructor
     *
     * @param context Context
     */
    private MyBillingProcessor(Context context) {
        this.context = context;

        StoreSource storeSource = StoreSource.fromName("AMAZON");
        // The key comes from BillingKeys for this store source and the fixed string given here.
        String licenseKey = BillingKeys.getLicenseKey(storeSource, "qZuz6kxx7U5Z6G4zKlsn");
        billingProcessor = BillingProcessor.newBillingProcessor(context, licenseKey, this);
    }

    /**
     * Set up instance to perform in-app billing calls.
     *
     * @param context Context
     * @return MyBillingProcessor instance
     */
    public static MyBillingProcessor getInstance(Context context) {
        // Later calls return the first instance and ignore their context argument.
        if (instance == null) {
            instance = new MyBillingProcessor(context);
        }

        return instance;
    }

    // Called once billing is ready; publishes whether the ad-free product is owned.
    @Override
    public void b() {
        MainApplication.getLogTag(MyBillingProcessor.class);

        billingProcessor.e();

        MainApplication.getLogTag(MyBillingProcessor.class);
        String.format("%s is%s purchased", "adfree_001", billingProcessor.c("adfree_001") ? "" : " not");
        // The state depends on c("adfree_001") alone, which is checked after e has been called on
        // the processor.
        if (billingProcessor.c("adfree_001")) {
            purchaseState.a(PurchaseState.ALREADY_PURCHASED);
        } else {
            purchaseState.a(PurchaseState.READY_TO_PURCHASE);
        }
    }

    public BillingProcessor getBillingProcessor() {
        MainApplication.getLogTag(MyBillingProcessor.class);

        return billingProcessor;
    }

    public MutableLiveData<PurchaseState> getPurchaseState() {
        return purchaseState;
    }

    public void initialize() {
        MainApplication.getLogTag(MyBillingProcessor.class);

        String message = "initialize. isIabServiceAvailable: " + BillingProcessor.isIabServiceAvailable(context);

        // Without the service the processor is not touched and only PLAYSERVICES_NOT_AVAILABLE is
        // reported.
        if (BillingProcessor.isIabServiceAvailable(context)) {
            billingProcessor.c();
        } else {
            purchaseState.a(PurchaseState.PLAYSERVICES_NOT_AVAILABLE);
        }
    }

    /**
     * Releases the billing processor when the lifecycle owner stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void releaseInstance() {
        // Reports a missing processor with its own message before f is called.
        if (billingProcessor == null) {
            throw new NullPointerException("BillingProcessor not initialized.");
        }

        MainApplication.getLogTag(MyBillingProcessor.class);

        billingProcessor.f();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        MainApplication.getLogTag(MyBillingProcessor.class);
        // details must not be null, since its field is read before the product check.
        String message = "onProductPurchased. Just purchased this product: " + productId + ". More details: " + details.e.a;

        // Purchases of any other product id leave the state unchanged.
        if (productId.equals("adfree_001")) {
            purchaseState.a(PurchaseState.JUST_PURCHASED);
        }
    }

    @Override
    public void a() {
        MainApplication.getLogTag(MyBillingProcessor.class);
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        MainApplication.getLogTag(MyBillingProcessor.class);
        // Errors change no state, so observers keep the value that was last set.
        String message = "onBillingError. errorCode " + errorCode + ". With error " + error;
    }

    public enum PurchaseState {PLAYSERVICES_NOT_AVAILABLE, ALREADY_PURCHASED, JUST_PURCHASED, READY_TO_PURCHASE}
}
