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

/**
 * Base binding for the items_frag layout. It exposes its views as fields and holds one bindable
 * ItemViewModel.
 */
public abstract class ItemsFragBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final TextView icon2;
    @NonNull
    public final RelativeLayout itemContent;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final RecyclerView itemsList;
    /**
     * Setting this field directly does not trigger a rebind. Use setItem instead.
     */
    @Nullable
    @Bindable
    protected ItemViewModel item;

    /**
     * The subclass passes the views already cast from the mapped bindings array. The local field
     * count sets how many LiveData slots can be observed.
     */
    protected ItemsFragBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText, LinearLayout emptyLayout, TextView description, ImageView icon1, TextView icon2, RelativeLayout itemContent, LinearLayout itemLayout, RecyclerView itemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.emptyLayout = emptyLayout;
        this.description = description;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.itemContent = itemContent;
        this.itemLayout = itemLayout;
        this.itemsList = itemsList;
    }

    @NonNull
    public static ItemsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast only holds if R.layout.items_frag produces an ItemsFragBinding.
        return (ItemsFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.items_frag, root, attachToRoot, component);
    }

    public abstract void setItem(@Nullable ItemViewModel item);
}
