/*
 * Connects the scan_frag views to the base binding's fields: the constructor maps the root and the
 * barcode view and then calls invalidateAll to mark a rebind. No expression reads a variable, so
 * executeBindings only clears the dirty flags and never writes to the views.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornebex.amazonbarcodescanner.R;

import barcode.scan.ScanViewModel;

/**
 * Binding for scan_frag. The root is the scan view container (slot 0); the barcode view is found
 * by id (slot 1). The view model is only stored: no view reads it.
 */
public class ScanFragBindingImpl extends app.layout.binding.ScanFragBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; the root takes slot 0
        // without an entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanView, 1);
    }

    public ScanFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the slot count: the root plus the barcode view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScanFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1], (android.widget.RelativeLayout) bindings[0]);
        // Starts with all bits set; invalidateAll below replaces this value.
        this.mDirtyFlags = -1;
        this.scanViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The 4 is the binding id of the view model variable.
        if (4 != variableId) {
            // Any other variable is refused with false, meaning it is not part of this layout.
            return false;
        }
        // No dirty flag is set, so setting the view model schedules no rebind.
        this.viewModel = (ScanViewModel) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
