/*
 * Connects a layout with a switch, two cards and a ViewPager2 to an ItemViewModel. The model's
 * marketplace list LiveData feeds the pager adapter, and its item LiveData feeds chips in one card
 * and the visibility of the other. Model changes and LiveData updates set bits in dirtyFlags and
 * request a rebind. executeBindings swaps the bits out under the lock and runs only the steps
 * whose mask matches. Checked changes on the switch go directly through onCallbackCheckedChanged
 * to the BooleanCallback, without passing through the flags.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.nornebex.amazonbarcodescanner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.gallemex.barcodescannerforebay.data.Item;

import java.util.List;

import callback.CheckedChangeCallback;
import app.marketplace.ui.BooleanCallback;
import app.marketplace.ui.ItemViewModel;
import app.marketplace.ui.MarketplaceChipsHelper;

public class ItemTabsBinding extends MarketplacePagerBinding implements CheckedChangeCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Ids place chip group, text view, inner layout and tabs at indexes 5 to 8. The root
        // layout, both cards, the switch and the pager take indexes 0 to 4.
        viewIdMap.put(R.id.chip_group, 5);
        viewIdMap.put(R.id.textView, 6);
        viewIdMap.put(R.id.linearLayout2, 7);
        viewIdMap.put(R.id.tabLayout, 8);
    }

    private final LinearLayoutCompat linearLayout;
    @NonNull
    private final MaterialCardView cardView1;
    @NonNull
    private final MaterialCardView cardView2;
    // 1: marketplaces list, 2: item, 4: callback, 8: item model, 16: listeners
    private long dirtyFlags;
    /**
     * A single instance serves the switch for the binding's lifetime. It is attached when bit 16
     * is processed.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener;

    public ItemTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the mapped view array the private constructor indexes into.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ItemTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two local fields: slot 0 for the list LiveData, slot 1 for the item LiveData.
        super(bindingComponent, root, 2, (SwitchMaterial) bindings[3], (ChipGroup) bindings[5], (LinearLayoutCompat) bindings[7],
                (TabLayout) bindings[8], (TextView) bindings[6], (ViewPager2) bindings[4]);

        dirtyFlags = -1L;
        switchMaterial.setTag(null);
        linearLayout = ((LinearLayoutCompat) (bindings[0]));
        linearLayout.setTag(null);
        cardView1 = ((MaterialCardView) (bindings[1]));
        cardView1.setTag(null);
        cardView2 = ((MaterialCardView) (bindings[2]));
        cardView2.setTag(null);
        viewPager.setTag(null);
        setRootTag(root);
        // Constructed with this binding and source id 1. This class implements the matching
        // Listener method, onCallbackCheckedChanged.
        checkedListener = new CheckedChangeCallback(this, 1);
        // Sets only bit 16 and requests the first rebind, overriding the -1 set above.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the marketplaces list, 1 is the item
        switch (localFieldId) {
            case 0:
                return onListChanged((LiveData<List<String>>) object, fieldId);
            case 1:
                return onItemChanged((LiveData<Item>) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(LiveData<List<String>> marketplacesLiveData, int fieldId) {
        switch (fieldId) {
            // Bit 1 marks the pager adapter for refresh.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onItemChanged(LiveData<Item> itemLiveData, int fieldId) {
        switch (fieldId) {
            // Bit 2 marks chips and card visibility for refresh.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCallbackCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Because the field is read on each toggle, a new callback works without rebinding. That
        // is why bit 4 appears in no executeBindings mask. A null callback silently ignores the
        // toggle.
        BooleanCallback booleanCallbackOnReload = booleanCallback;
        if (booleanCallbackOnReload != null) {
            booleanCallbackOnReload.onReload(callbackArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed atomically with respect to the setters, so concurrent changes
        // carry over to the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<List<String>> marketplacesLiveData = null;
        List<String> marketplaces = null;
        LiveData<Item> itemLiveData = null;
        Item itemValue = null;
        ItemViewModel itemModel = this.itemModel;

        // Mask 27 combines bits 16, 8, 2 and 1, so any change other than a callback swap enters
        // this block.
        if (((dirtyFlags & 27L) != 0)) {
            // Mask 25 is bits 16, 8 and 1. For example, a list-only change gives 1 & 25 = 1, while
            // an item-only change gives 0 and skips this.
            if (((dirtyFlags & 25L) != 0)) {
                if (itemModel != null) {
                    marketplacesLiveData = itemModel.getMarketplacesLiveData();
                }
                // A null LiveData clears the slot-0 registration, so a removed model stops being
                // observed. Updates require a lifecycle owner on the binding.
                updateLiveDataRegistration(0, marketplacesLiveData);
                if (marketplacesLiveData != null) {
                    marketplaces = marketplacesLiveData.getValue();
                }
            }
            // Mask 26 is bits 16, 8 and 2: refresh, new model or new item value.
            if (((dirtyFlags & 26L) != 0)) {
                if (itemModel != null) {
                    itemLiveData = itemModel.getItemLiveData();
                }
                updateLiveDataRegistration(1, itemLiveData);
                if (itemLiveData != null) {
                    itemValue = itemLiveData.getValue();
                }
            }
        }
        if (((dirtyFlags & 16L) != 0)) {
            // Runs only for bit 16, that is on the first pass and after invalidateAll. With no
            // inverse listener, checked state is not pushed back into any variable.
            CompoundButtonBindingAdapter.setListeners(this.switchMaterial, checkedListener, (androidx.databinding.InverseBindingListener) null);
        }
        if (((dirtyFlags & 26L) != 0)) {
            // Both helpers receive null when no item is available.
            MarketplaceChipsHelper.addAdditionalMarketplaceChips(cardView1, itemValue);
            MarketplaceChipsHelper.updateVisibility(cardView2, itemValue);
        }
        if (((dirtyFlags & 25L) != 0)) {
            // The helper receives null when no list is available.
            MarketplaceChipsHelper.updateAdapter(this.viewPager, marketplaces);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is contained in every mask used by executeBindings, so it alone triggers a
            // complete rebind.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps id 2 to the callback and id 4 to the item model. Unknown ids return false.
        switch (variableId) {
            case 2:
                setBooleanCallback((BooleanCallback) variable);
                return true;
            case 4:
                setItemModel((ItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setBooleanCallback(@Nullable BooleanCallback callback) {
        // The dirty bit and rebind request follow the pattern of the other setters, though no
        // binding step reads the callback.
        this.booleanCallback = callback;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItemModel(@Nullable ItemViewModel itemModel) {
        // Bit 8 is in masks 25 and 26, so the next pass re-fetches both LiveData from the new
        // model and moves the registrations.
        this.itemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
