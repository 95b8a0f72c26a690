/*
 * Binds the settings_act layout: mapBindings finds the root, the toolbar and contentFrame, and the
 * constructor hands the toolbar and contentFrame to the base class as its fields. With no
 * variables, setVariable refuses every id, and executeBindings only clears the dirty flag that
 * invalidateAll set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornebex.amazonbarcodescanner.R;

import app.layout.binding.ActivitySettingsBinding;

/**
 * Binding for settings_act. It has no expressions: the toolbar and contentFrame are found by id.
 */
public class SettingsActBinding extends ActivitySettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root LinearLayout, kept so its tag can be cleared; nothing else in this class reads it.
     */
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids fill slots 1 and 2.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.contentFrame, 2);
    }

    public SettingsActBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the slot count: the root plus the two ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingsActBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the frame and slot 1 the toolbar, passed in the order the base constructor
        // expects.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since a full rebind is the only thing to mark.
            this.mDirtyFlags = 1;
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
        return false;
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
