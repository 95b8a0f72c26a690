/*
 * Application subclass that owns the process-wide billing object and starts crash reporting and
 * leak detection. The Billing instance is built as soon as the application object is constructed,
 * and its configuration supplies the store public key by decrypting a stored string through
 * Encryption.decrypt. Activities reach it through get(activity).getBilling(). onCreate installs
 * LeakCanary, Crashlytics and a Play Store listener that sends a billing event when purchases
 * change; all three are skipped in the heap-analysis process.
 */
package com.nornebex.amazonbarcodescanner;

import android.app.Activity;
import android.app.Application;

import com.nornebex.amazonbarcodescanner.Helper.Encryption;
import com.nornebex.amazonbarcodescanner.Helper.FirebaseEventHelper;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.squareup.leakcanary.LeakCanary;

import io.fabric.sdk.android.Fabric;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.PlayStoreListener;

public class AnalyticsApplication extends Application {

    private final String TAG = AnalyticsApplication.class.getSimpleName();

    /**
     * Assigned in the constructor, so it refers to the application as soon as Android creates it.
     */
    private static AnalyticsApplication sInstance;

    /**
     * The cast holds only when the manifest names this class as the application.
     */
    public static AnalyticsApplication get(Activity activity) {
        return (AnalyticsApplication) activity.getApplication();
    }

    @Nonnull
    private final Billing mBilling = new Billing(this, new Billing.DefaultConfiguration() {

        // Called by the billing library whenever it needs the key; the stored text is decrypted on
        // each call instead of being kept in plain form.
        @Nonnull
        @Override
        public String getPublicKey() {
            String encryptedBase64EncodedPublicKey
                    = "PiYsLCIPbykrFBgUBCsOKlgeXGwiPig1LiQhKCR/Xyg+OiwuAwAmIig9ayIAISQCX" +
                    "SwZMx8NCyU/Vit4TBwOMwsfUCEMFwlQPxIMflMmGT8OFDNQDzAPFlgaXQcZNVM6Q" +
                    "Cw" +
                    "fL19LFhAeOgEV" +
                    "JTw9fFU" +
                    "lVD" +
                    "UOCwQ+KRwM" +
                    "AhwiJjwOER4IE" +
                    "C5gC0QmBTUoXxxOHAgLQBQ8FixXCy86GR4rVzs1P1wlKDJmN0IlQVEhMTc+EFEUexQYRjo1KAQZFFk/EUsXFFp5JRojKFlHBQgPARxUCQ4pXDVdOVwUG3IKFykIBkAtHhwxJ1w7ER0aViQHBFQrFkwbCzwoYC8LKxQmPSg+I0coQgk/FQ4iPzc5LVthBykVNQkHXVM3Fi08RCA3RwwVPEpQQ28EKyMpHQEbAAtASDMbMj0pED8KEQZUWC5ZJAQcNSUIFBoFB0chCl8RFxc7Cg5FGygsJFwjI1guZ1MdKR8pPAYdXQlRBlxTK14xQB8gX1ZWIT03HidHIkg/Ah4laiI+LDE=";

            return Encryption.decrypt(
                    encryptedBase64EncodedPublicKey
                    , "developer@mail.example");
        }
    });

    public Billing getBilling() {
        return mBilling;
    }

    public AnalyticsApplication() {
        sInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Skip initialisation in the process LeakCanary uses for heap analysis.
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            LeakCanary.install(this);

            configureCrashReporting();

            // Sends purchase changes to FirebaseEventHelper.sendEvent under the billing category,
            // using the application context since no activity is involved.
            mBilling.addPlayStoreListener(new PlayStoreListener() {
                @Override
                public void onPurchasesChanged() {
                    FirebaseEventHelper.sendEvent(
                            getApplicationContext(),
                            "billing",
                            "addPlayStoreListener",
                            "onPurchasesChanged");
                }
            });
        }
    }

    /**
     * disabled(false) keeps Crashlytics active, and Fabric.with registers the kit for this
     * application.
     */
    private void configureCrashReporting() {
        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        Fabric.with(this, new Crashlytics.Builder().core(core).build());
    }
}
