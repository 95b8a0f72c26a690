/*
 * Exposes the chip and web view of the viewpager_item layout together with three bindable
 * variables: an action listener, an item view model and a web view client. The static bind methods
 * attach to a view that is already inflated, and concrete subclasses implement the two setters.
 */
package app.layout.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornebex.amazonbarcodescanner.R;
import com.google.android.material.chip.Chip;

import app.marketplace.ui.CustomWebViewClient;
import app.marketplace.ui.ItemViewModel;
import app.marketplace.ui.OnViewActionListener;

public abstract class ChipWebBinding extends ViewDataBinding {

    @NonNull
    public final Chip chip;

    @NonNull
    public final WebView webView;

    @Bindable
    protected OnViewActionListener listener;
    @Bindable
    protected ItemViewModel itemModel;
    @Bindable
    protected CustomWebViewClient webViewClient;

    /**
     * The subclass locates the views and passes them in. The super call reserves _localFieldCount
     * observable slots for the binding machinery.
     */
    protected ChipWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Chip chip, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
        this.webView = webView;
    }

    /**
     * Delegates using whichever component DataBindingUtil currently holds as its default.
     */
    public static ChipWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChipWebBinding bind(View view, Object component) {
        // Resolves the binding for the viewpager_item layout and narrows it to this type.
        return (ChipWebBinding) ViewDataBinding.bind(component, view, R.layout.viewpager_item);
    }

    public abstract void setListener(OnViewActionListener listener);
    public abstract void setItemModel(ItemViewModel itemModel);
}
