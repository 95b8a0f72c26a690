/*
 * Shows or hides the whole constraint layout that wraps a fragment container, following the
 * Boolean LiveData returned by AddItemViewModel.getLoading. setViewModel and each value change of
 * that LiveData set a dirty bit and request a rebind. executeBindings snapshots and clears the
 * bits, re-registers the current LiveData as observed field 0, unboxes its value and sets the
 * root's visibility. The dirty flags are the only state shared across these calls, and they are
 * read and written under the binding's lock.
 */
package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornebex.amazonbarcodescanner.R;

public class FragmentContainerBinding extends AddItemFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // fragment_container has an id but no expression, so it gets fixed slot 1. The tagged root
        // takes slot 0, which gives the 2 slots passed to mapBindings.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    // State
    private long mDirtyFlags = -1L;

    public FragmentContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that executeBindings
        // registers as slot 0.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 forces a full rebind, 0x2 marks a new view model and 0x1 a new loading value;
            // mask 0x7 catches all three.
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
        // Only id 4 is accepted, and its value must be an AddItemViewModel or the cast throws.
        if (4 == variableId) {
            setViewModel((app.marketplace.additem.AddItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.marketplace.additem.AddItemViewModel viewModel) {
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
                return onChangeViewModelLoading((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change in the LiveData's value, and returning true makes the library
            // rebind.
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
            // The snapshot and clear happen under the lock, so a change made during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelLoading = null;
        boolean viewModelLoadingJavaLangObjectNull = false;
        app.marketplace.additem.AddItemViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGetValueBoolean = false;
        java.lang.Boolean viewModelLoadingGetValueJavaLangBooleanNull = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.getLoading()
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // With a null view model this registers null, which stops observing the previous
                // loading LiveData.
                updateLiveDataRegistration(0, viewModelLoading);


                // read viewModel.getLoading().getValue()
                viewModelLoadingJavaLangObjectNull = (viewModelLoading) != (null);
                // The value is read only when a LiveData exists. safeUnbox then turns a null
                // Boolean into false, so a missing LiveData, no value yet, or false all lead to
                // the visible state.
                if (viewModelLoadingJavaLangObjectNull) {
                    viewModelLoadingGetValueJavaLangBooleanNull = ((java.lang.Boolean) viewModelLoading.getValue());
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue())
                viewModelLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValueJavaLangBooleanNull);

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelLoadingGetValueBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        int viewModelLoadingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue()) ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: loading true gives View.GONE, which hides the root together with the
            // container inside it. Loading false or null gives View.VISIBLE.
            this.constraintRoot.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
    }
}
