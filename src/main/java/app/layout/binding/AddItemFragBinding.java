/*
 * Declares the binding type for the additem_frag layout. It exposes the layout's FrameLayout
 * container and holds the view model that a concrete subclass binds. Callers attach it to an
 * already inflated view through bind, then pass the model to setViewModel.
 */
package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornebex.amazonbarcodescanner.R;

public abstract class AddItemFragBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * Protected so that the subclass's setViewModel can store the model for its rebinds.
     */
    protected app.marketplace.additem.AddItemViewModel viewModel;

    protected AddItemFragBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public static AddItemFragBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    public static AddItemFragBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing R.layout.additem_frag ties the lookup to this layout, and the cast assumes the
        // view was inflated from it.
        return (AddItemFragBinding)bind(bindingComponent, view, R.layout.additem_frag);
    }

    public abstract void setViewModel(@Nullable app.marketplace.additem.AddItemViewModel viewModel);
}
