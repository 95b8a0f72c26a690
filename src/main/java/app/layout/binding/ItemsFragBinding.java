/*
 * Holds the views of the items_frag layout as final public fields, together with an ItemViewModel
 * variable named item that subclasses store through setItem. The static inflate methods turn the
 * layout into an instance of this type, and a subclass fills the fields through the protected
 * constructor.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nornebex.amazonbarcodescanner.R;
import com.gallemex.barcodescannerforebay.items.ItemViewModel;

public abstract class ItemsFragBinding extends ViewDataBinding {

    @NonNull
    public final TextView listLabelText;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView addItemText;
    @NonNull
    public final ImageView noItemsIcon;
    @NonNull
    public final TextView noItemsText;
    @NonNull
    public final RelativeLayout itemContent;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final RecyclerView itemsList;
    @Nullable
    @Bindable
    protected ItemViewModel item;

    /**
     * _localFieldCount tells the base class how many observed slots the subclass will use.
     */
    protected ItemsFragBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView listLabelText, LinearLayout emptyLayout, TextView addItemText, ImageView noItemsIcon, TextView noItemsText, RelativeLayout itemContent, LinearLayout itemLayout, RecyclerView itemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLabelText = listLabelText;
        this.emptyLayout = emptyLayout;
        this.addItemText = addItemText;
        this.noItemsIcon = noItemsIcon;
        this.noItemsText = noItemsText;
        this.itemContent = itemContent;
        this.itemLayout = itemLayout;
        this.itemsList = itemsList;
    }

    @NonNull
    public static ItemsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding created for items_frag is a subclass of this type.
        return (ItemsFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.items_frag, root, attachToRoot, component);
    }

    public abstract void setItem(@Nullable ItemViewModel item);
}
