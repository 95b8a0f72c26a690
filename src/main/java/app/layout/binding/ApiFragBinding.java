/*
 * Declares the binding type for the api_frag layout, exposing its RelativeLayout root and the
 * StateProgressBar inside it, plus a ScanViewModel field for subclasses. Callers create both the
 * views and the binding in one step through inflate, which falls back to the default binding
 * component when none is given.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornebex.amazonbarcodescanner.R;

public abstract class ApiFragBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.kofigyan.stateprogressbar.StateProgressBar stateProgressBar;
    /**
     * Protected so that the concrete binding can store it, since this type declares no setter of
     * its own.
     */
    protected barcode.scan.ScanViewModel viewModel;

    protected ApiFragBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout rootLayout
            , com.kofigyan.stateprogressbar.StateProgressBar stateProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.stateProgressBar = stateProgressBar;
    }

    @NonNull
    public static ApiFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    public static ApiFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.api_frag into root, attaching it only when
        // attachToRoot is true, and returns the binding made for that layout, hence the cast.
        return (ApiFragBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.api_frag, root, attachToRoot, bindingComponent);
    }
}
