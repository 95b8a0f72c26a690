/*
 * Declares the binding type for the item layout. It holds eleven public view references passed in
 * by a subclass's constructor, and three protected variables: the item, a click listener and an
 * items view model. Callers create it through inflate, which uses the default binding component
 * when none is given. They then set the item and the listener so the subclass can fill the row and
 * route its clicks.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornebex.amazonbarcodescanner.R;

public abstract class ItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView archiveText;
    @NonNull
    public final android.widget.CheckBox favoriteCheckBox;
    @NonNull
    public final android.widget.ImageView itemImageView;
    @NonNull
    public final android.widget.RelativeLayout itemLayout;
    @NonNull
    public final android.widget.ImageView typeIcon;
    @NonNull
    public final android.widget.TextView imageViewText;
    @NonNull
    public final com.chauthai.swipereveallayout.SwipeRevealLayout swipeLayout;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * No abstract setter is declared for this field here, unlike item and listener, so a subclass
     * has to add its own.
     */
    protected com.gallemex.barcodescannerforebay.items.ItemViewModel itemsViewModel;
    protected com.gallemex.barcodescannerforebay.ui.ItemClickListener listener;
    protected com.gallemex.barcodescannerforebay.data.Item item;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageView
            , android.widget.TextView archiveText
            , android.widget.CheckBox favoriteCheckBox
            , android.widget.ImageView itemImageView
            , android.widget.RelativeLayout itemLayout
            , android.widget.ImageView typeIcon
            , android.widget.TextView imageViewText
            , com.chauthai.swipereveallayout.SwipeRevealLayout swipeLayout
            , android.widget.TextView dateText
            , android.widget.TextView countText
            , android.widget.TextView titleText
    ) {
        // _localFieldCount is the number of observable slots the subclass will register. The views
        // are stored as final, so the caller must resolve them first.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.archiveText = archiveText;
        this.favoriteCheckBox = favoriteCheckBox;
        this.itemImageView = itemImageView;
        this.itemLayout = itemLayout;
        this.typeIcon = typeIcon;
        this.imageViewText = imageViewText;
        this.swipeLayout = swipeLayout;
        this.dateText = dateText;
        this.countText = countText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item into root, attaching it only when attachToRoot is
        // true, and the cast assumes the binding made for that layout is an ItemBinding.
        return (ItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item, root, attachToRoot, bindingComponent);
    }

    /**
     * ItemListItemBinding stores the listener and reads it only when a click arrives, ignoring
     * clicks while it is null.
     */
    public abstract void setListener(@Nullable com.gallemex.barcodescannerforebay.ui.ItemClickListener listener);

    /**
     * In ItemListItemBinding, setting the item rebinds every view derived from it, and a null item
     * binds default values.
     */
    public abstract void setItem(@Nullable com.gallemex.barcodescannerforebay.data.Item item);
}
