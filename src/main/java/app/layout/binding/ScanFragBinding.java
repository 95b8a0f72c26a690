/*
 * Holds the barcode view and its container from the scan_frag layout as final public fields, plus
 * a ScanViewModel variable that may be null. The two static inflate methods build an instance from
 * that layout. A subclass supplies the views through the protected constructor.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornebex.amazonbarcodescanner.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import barcode.scan.ScanViewModel;

public abstract class ScanFragBinding extends ViewDataBinding {

    @NonNull
    public final DecoratedBarcodeView scanView;
    @NonNull
    public final RelativeLayout scanViewContainer;
    @Nullable
    @Bindable
    protected ScanViewModel viewModel;

    /**
     * The views come from a subclass after lookup, and _localFieldCount sets the number of
     * observed slots.
     */
    protected ScanFragBinding(Object _bindingComponent, View _root, int _localFieldCount, DecoratedBarcodeView scanView, RelativeLayout scanViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanView = scanView;
        this.scanViewContainer = scanViewContainer;
    }

    @NonNull
    public static ScanFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding made for scan_frag extends this type; root and
        // attachToRoot are used as a LayoutInflater would use them.
        return (ScanFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scan_frag, root, attachToRoot, component);
    }
}
