/*
 * Forwards analytics calls to one AppMeasurementSdk after passing them through checks in a_2; a
 * call that fails a check is dropped without any error. getInstance builds the single shared
 * connector lazily with double-checked locking. It builds the SDK by calling zzdf.zza with a
 * one-entry Bundle and then zzb(). Conditional user properties are converted to and from Bundles
 * by a_2. Listeners are stored per origin in a concurrent map, so each origin holds at most one.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.a_2;
import com.google.firebase.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import events.EventSubscriber;

/** {@inheritDoc} */
public class AnalyticsConnectorImpl implements AnalyticsConnector {
    private final AppMeasurementSdk measurement;
    final Map listeners;
    /**
     * Volatile so that threads skipping the lock in getInstance see a fully built connector.
     */
    private static volatile AnalyticsConnector instance;

    /**
     * Returns the shared instance, creating it on first use.
     *
     * @param app the app whose data collection setting is passed on.
     * @param context represents application context.
     * @param publisher receives the subscription for data collection changes.
     */
    public static AnalyticsConnector getInstance(f_2 app, Context context,
                                                 EventSubscriber publisher) {
        // These checks run on every call, but the arguments are used only the first time; later
        // calls return the existing instance whatever they pass.
        Preconditions.checkNotNull(app);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(publisher);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    // The bundle stays empty unless app.u() is true; in that case it carries
                    // app.t() under dataCollectionDefaultEnabled.
                    Bundle bundle = new Bundle(1);
                    if (app.u()) {
                        publisher.subscribe(com.google.firebase.b_2.class, Runnable::run, event -> {
                            throw null;
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.t());
                    }

                    instance = new AnalyticsConnectorImpl(zzdf.zza(context, null, null, null, bundle)
                            .zzb());
                }
            }
        }
        return instance;
    }

    private AnalyticsConnectorImpl(AppMeasurementSdk measurementSdk) {
        Preconditions.checkNotNull(measurementSdk);
        this.measurement = measurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    /** {@inheritDoc} */
    @Override
    public void logEvent(String origin,
                         String name,
                         Bundle params) {
        // A null params becomes an empty Bundle, so the a_2 checks and the SDK never get null.
        if (params == null) {
            params = new Bundle();
        }

        // Each failed check returns without logging anything, so a rejected event is lost
        // silently.
        if (!a_2.j(origin)) {
            return;
        }

        if (!a_2.e(name, params)) {
            return;
        }

        if (!a_2.g(origin, name, params)) {
            return;
        }

        a_2.d(origin, name, params);
        this.measurement.logEvent(origin, name, params);
    }

    /** {@inheritDoc} */
    @Override
    public Map getUserProperties(boolean includeInternal) {
        return this.measurement.getUserProperties(null, null, includeInternal);
    }

    /** {@inheritDoc} */
    @Override
    public void clearConditionalUserProperty(String origin, String name,
                                             Bundle bundle) {
        // A null name skips validation and goes straight to the SDK.
        if (name != null && !a_2.e(name, bundle)) {
            return;
        }

        this.measurement.clearConditionalUserProperty(origin, name, bundle);
    }

    /** {@inheritDoc} */
    @Override
    public int getMaxUserProperties(String origin) {
        return this.measurement.getMaxUserProperties(origin);
    }

    /** {@inheritDoc} */
    @Override
    public List getConditionalUserProperties(String origin, String prefix) {
        List conditionalUserProperties = new ArrayList<>();
        // Each Bundle is converted by a_2.c in the SDK's order; no matches give an empty list.
        for (Bundle bundle : measurement.getConditionalUserProperties(origin, prefix)) {
            conditionalUserProperties.add(a_2.c(bundle));
        }
        return conditionalUserProperties;
    }

    /** {@inheritDoc} */
    @Override
    public void setConditionalUserProperty(ConditionalUserProperty userProperty) {
        // A property rejected by a_2.h is dropped; an accepted one is converted by a_2.a before it
        // reaches the SDK.
        if (!a_2.h(userProperty)) {
            return;
        }

        this.measurement.setConditionalUserProperty(a_2.a(userProperty));
    }

    @Override
    public AnalyticsConnectorHandle registerListener(String origin, AnalyticsConnectorListener listener) {
        // A null listener throws. An origin rejected by a_2.j, or one already registered, returns
        // null instead of a handle.
        Preconditions.checkNotNull(listener);
        if (!a_2.j(origin)) {
            return null;
        }
        if (isRegistered(origin)) {
            return null;
        }

        AppMeasurementSdk measurementSdk = this.measurement;
        Object listenerImpl;
        // Only fiam and clx get a wrapper; any other accepted origin stores nothing and returns
        // null.
        if ("fiam".equals(origin)) {
            listenerImpl = new com.google.firebase.analytics.connector.internal.d_2(measurementSdk, listener);
        } else if ("clx".equals(origin)) {
            listenerImpl = new com.google.firebase.analytics.connector.internal.f_2(measurementSdk, listener);
        } else {
            listenerImpl = null;
        }

        if (listenerImpl != null) {
            this.listeners.put(origin, listenerImpl);
            return new AnalyticsConnectorHandle() {
            };
        }
        return null;
    }

    /**
     * @return true if a {@link AnalyticsConnectorListener} is registered for {@code origin}.
     */
    private boolean isRegistered(String origin) {
        // An origin counts as registered only if it is non-empty and maps to a non-null wrapper.
        return !origin.isEmpty()
                && this.listeners.containsKey(origin)
                && this.listeners.get(origin) != null;
    }
}
