/*
 * Binds an item's title and image into a collapsing toolbar layout from the LiveData that an
 * ItemViewModel holds. Setting the view model, or a change in the observed LiveData, sets a dirty
 * bit and requests a rebind. executeBindings then re-reads the LiveData from the current model,
 * re-registers it as observed field 0 and pushes its value to the toolbar title and the image.
 * mDirtyFlags carries state between these steps and is guarded by locking on the binding.
 */
package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornebex.amazonbarcodescanner.R;

public class CollapsingImageSw480dpLandBinding extends CollapsingToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no expressions, so they take fixed slots 3 to 5. The tagged
        // coordinator, collapsing toolbar and image fill slots 0 to 2, which gives the 6 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.contentFrame, 5);
    }

    // views
    @NonNull
    private final android.widget.ImageView collapsingImage;

    // State
    private long mDirtyFlags = -1L;

    public CollapsingImageSw480dpLandBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CollapsingImageSw480dpLandBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        this.collapsingToolbar.setTag(null);
        this.coordinator.setTag(null);
        this.collapsingImage = (android.widget.ImageView) bindings[2];
        // Unlike the other tagged views, the image gets a fixed string tag instead of having its
        // tag cleared.
        this.collapsingImage.setTag("collapsingImageView");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces a full rebind, 0x2 marks a new view model and 0x1 a new LiveData
            // value; executeBindings acts when any of them is set (mask 0x7).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is handled, and a value that is not an ItemViewModel throws at the cast; any
        // other id returns false.
        if (4 == variableId) {
            setViewModel((app.marketplace.ui.ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.marketplace.ui.ItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is a change in the LiveData's value: it sets bit 0x1 and returns true so that a
     * rebind is scheduled.
     */
    private boolean onChangeItemLiveData(androidx.lifecycle.LiveData ItemLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means that a change arriving during
            // binding sets fresh bits and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallemex.barcodescannerforebay.data.Item itemValue = null;
        androidx.lifecycle.LiveData itemLiveData = null;
        app.marketplace.ui.ItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.getItemLiveData()
                if (viewModel != null) {
                    itemLiveData = viewModel.getItemLiveData();
                }
                // With a null view model this registers null, which stops observing the previous
                // LiveData.
                updateLiveDataRegistration(0, itemLiveData);

            if (itemLiveData != null) {
                // read viewModel.getItemLiveData().getValue()
                itemValue = (com.gallemex.barcodescannerforebay.data.Item) itemLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both adapters get a null item when there is no model, no LiveData or no value yet.
            app.marketplace.additem.ToolbarBindingAdapter.setItemTitle(this.collapsingToolbar, itemValue);
            com.gallemex.barcodescannerforebay.ui.RecyclerViewBindingAdapter.loadItemImage(this.collapsingImage, itemValue);
        }
    }
}
