/*
 * The tagged root and chip take slots 0 and 1, and the web view takes fixed slot 2. The only view
 * work is attaching the chip's click callback, done on the full rebind that the constructor
 * requests. The web view client, listener and item model are stored through setVariable or their
 * setters, and only setListener sets a dirty bit and requests a rebind. onClick later uses
 * whatever listener is current.
 */
package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

import com.nornebex.amazonbarcodescanner.R;

/**
 * Binds a layout holding a chip and a web view, and routes chip clicks through a ClickCallback
 * with source id 1 to the listener.
 */
public class WebViewBinding extends ChipWebBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the web view is listed here, since it has an id but no binding expression. The root
        // and the chip are found by their tags.
        sViewsWithIds.put(R.id.webview, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    // State
    private long mDirtyFlags = -1L;

    public WebViewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (com.google.android.material.chip.Chip) bindings[1]
                , (android.webkit.WebView) bindings[2]
        );
        // Clears the chip's binding tag once mapBindings has found it, and the root's tag is
        // cleared the same way just below.
        this.chip.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 forces the full rebind that attaches the click listener, and 0x2 is the
            // listener bit.
            mDirtyFlags = 0x8L;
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
        // Ids 5, 2 and 4 map to web view client, listener and item model. A wrong type throws at
        // the cast, and any other id returns false.
        if (5 == variableId) {
            setWebViewClient((app.marketplace.ui.CustomWebViewClient) variable);
        } else if (2 == variableId) {
            setListener((app.marketplace.ui.OnViewActionListener) variable);
        } else if (4 == variableId) {
            setItemModel((app.marketplace.ui.ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable app.marketplace.ui.OnViewActionListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x2 marks the listener as changed, but onClick reads the listener at click
            // time rather than during a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItemModel(@Nullable app.marketplace.ui.ItemViewModel itemModel) {
        // This only stores the model, with no dirty bit and no rebind.
        this.itemModel = itemModel;
    }

    public void setWebViewClient(@Nullable app.marketplace.ui.CustomWebViewClient webViewClient) {
        // This only stores the client, and nothing in this binding applies it to the web view.
        this.webViewClient = webViewClient;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so bits set during this pass wait for
            // the next one.
            mDirtyFlags = 0;
        }
        // A listener change alone (0x2) does nothing here, because the chip's click listener is
        // set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.chip.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Read the field once so a concurrent setListener(null) cannot null it between the check
        // and the call.
        app.marketplace.ui.OnViewActionListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, a chip click does nothing.
        if (listenerJavaLangObjectNull) {
            // sourceId and the clicked view are ignored, since this binding creates only one
            // callback, with id 1.
            listener.onOpenInBrowser();
        }
    }
}
