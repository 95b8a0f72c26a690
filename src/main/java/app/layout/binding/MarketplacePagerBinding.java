/*
 * Holds the marketplace pager screen's views and its two binding variables. The views arrive
 * through the constructor and never change. The variables are set through the abstract setters,
 * which the concrete binding implements. bind attaches a binding to a view that is already
 * inflated, using the default component unless a component is given.
 */
package app.layout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornebex.amazonbarcodescanner.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import app.marketplace.ui.BooleanCallback;
import app.marketplace.ui.ItemViewModel;

/**
 * Base binding for the viewpager_frag layout: the compare switch, the chip group, the tabs and
 * the pager, with the reload callback and the item view model.
 */
public abstract class MarketplacePagerBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null: the constructor stores what it receives, so the
     * concrete binding has to supply each of these views from the layout.
     */
    @NonNull
    public final SwitchMaterial switchMaterial;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final LinearLayoutCompat linearLayout2;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Both variables stay null until they are set; they are protected so the concrete binding can
     * read them when it rebinds.
     */
    @Bindable
    protected BooleanCallback booleanCallback;
    @Bindable
    protected ItemViewModel itemModel;

    protected MarketplacePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwitchMaterial switchMaterial, ChipGroup chipGroup, LinearLayoutCompat linearLayout2,
            TabLayout tabLayout, TextView textView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchMaterial = switchMaterial;
        this.chipGroup = chipGroup;
        this.linearLayout2 = linearLayout2;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    public static MarketplacePagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells which concrete binding to create for the view, and the result is cast
     * back to this base type.
     */
    public static MarketplacePagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (MarketplacePagerBinding) ViewDataBinding.bind(component, view, R.layout.viewpager_frag);
    }

    public abstract void setBooleanCallback(@Nullable BooleanCallback callback);

    public abstract void setItemModel(@Nullable ItemViewModel itemModel);
}
