/*
 * Holds a coordinator layout with a collapsing toolbar and an image, and keeps toolbar title and
 * image updated from the item LiveData of an ItemViewModel. Setting the model or a LiveData value
 * change ORs a bit into dirtyFlags and requests a rebind. executeBindings then swaps the flags out
 * under the lock, moves its LiveData observation to the current model's item and passes the item,
 * possibly null, to the two binding adapters. The view fields come from a six-element array that
 * mapBindings fills, cast by fixed index.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.nornebex.amazonbarcodescanner.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gallemex.barcodescannerforebay.data.Item;

import com.gallemex.barcodescannerforebay.ui.RecyclerViewBindingAdapter;
import app.marketplace.ui.ItemViewModel;
import app.marketplace.additem.ToolbarBindingAdapter;

/**
 * Binds the detail toolbar title and image to the ItemViewModel's item LiveData.
 */
public class CollapsingImageBinding extends CollapsingToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Ids cover the app bar, toolbar and content frame at indexes 3, 4 and 5. The coordinator,
        // collapsing toolbar and image occupy indexes 0, 1 and 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar, 3);
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(R.id.contentFrame, 5);
    }

    @NonNull
    private final ImageView collapsingImageView;
    // 1: item, 2: view model, 4: invalidate all
    private long dirtyFlags;

    public CollapsingImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed here is the length of the array returned for the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private CollapsingImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (CollapsingToolbarLayout) bindings[1], (FrameLayout) bindings[5],
                (CoordinatorLayout) bindings[0], (Toolbar) bindings[4]);

        // Immediately overwritten by invalidateAll at the end of the constructor, which sets the
        // full-refresh bit 4 and requests the first rebind.
        dirtyFlags = -1L;
        collapsingToolbar.setTag(null);
        coordinator.setTag(null);
        collapsingImageView = ((ImageView) (bindings[2]));
        collapsingImageView.setTag("collapsingImageView");
        // Lets DataBindingUtil.getBinding return this binding when given the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, made with updateLiveDataRegistration(0, ...).
        // Unknown ids return false, so nothing is rebound.
        switch (localFieldId) {
            case 0:
                return onItemChanged((LiveData<Item>) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(LiveData<Item> itemLiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a new LiveData value. Bit 1 marks title and image for refresh,
            // and returning true requests the pass.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy is taken and the field zeroed in one locked step. Bits set by another
        // thread afterwards trigger a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Item> itemLiveData = null;
        Item itemValue = null;
        ItemViewModel viewModel = this.viewModel;

        // 7 is 1 | 2 | 4. For example, an item-only change leaves flags at 1, and 1 & 7 is
        // non-zero, so the current value is re-read.
        if (((dirtyFlags & 7L) != 0)) {
            if (viewModel != null) {
                itemLiveData = viewModel.getItemLiveData();
            }
            // Passing null unregisters any earlier LiveData, so a cleared model is no longer
            // observed. Observation also needs a lifecycle owner on the binding.
            updateLiveDataRegistration(0, itemLiveData);
            if (itemLiveData != null) {
                itemValue = itemLiveData.getValue();
            }
        }
        // Both adapters run on every pass that reaches here, even when itemValue is null.
        if (((dirtyFlags & 7L) != 0)) {
            ToolbarBindingAdapter.setItemTitle(this.collapsingToolbar, itemValue);
            RecyclerViewBindingAdapter.loadItemImage(this.collapsingImageView, itemValue);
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
            // Bit 4 alone suffices, since it falls inside mask 7 and so refreshes everything.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 4, the view model, is accepted. Returning false for other ids reports that this
        // layout has no such variable.
        switch (variableId) {
            case 4:
                setViewModel(((ItemViewModel) variable));
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ItemViewModel viewModel) {
        // Stored before the dirty bit, so the rebind uses the new model. Bit 2 alone is enough to
        // re-fetch the LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
