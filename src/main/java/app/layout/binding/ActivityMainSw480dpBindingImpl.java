/*
 * Binds the wide-screen main drawer layout to an ItemViewModel, so the add button creates a new
 * item and the search view uses the view model's query listener. Setters record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings applies only the changed parts.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornebex.amazonbarcodescanner.R;
import com.ferfalk.simplesearchview.SimpleSearchView;
import com.gallemex.barcodescannerforebay.items.ItemViewModel;
import callback.ClickCallback;

/**
 * Variant of the main drawer binding for screens at least 480dp wide. It has the same slot map
 * and dirty bits as the default one and must stay in step with it.
 */
public class ActivityMainSw480dpBindingImpl extends MainDrawerBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mClickCallback;
    private long mDirtyFlags;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 8 are found by id; the drawer root, search view and add button at slots
        // 0 to 2 are matched through binding tags instead.
        sViewsWithIds.put(R.id.toolbar_container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.coordinatorLayout, 5);
        sViewsWithIds.put(R.id.contentFrame, 6);
        sViewsWithIds.put(R.id.adFragment, 7);
        sViewsWithIds.put(R.id.nav_view, 8);
    }

    public ActivityMainSw480dpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is one more than the highest slot in the id map, giving mapBindings room for slots 0
        // to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMainSw480dpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the layout placing these exact view types at these slots. The 0 says
        // no LiveData or observable field is ever registered here.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[7], (android.widget.FrameLayout) bindings[6], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5], (androidx.drawerlayout.widget.DrawerLayout) bindings[0], (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[2], (com.google.android.material.navigation.NavigationView) bindings[8], (com.ferfalk.simplesearchview.SimpleSearchView) bindings[1], (androidx.appcompat.widget.Toolbar) bindings[4], (android.widget.FrameLayout) bindings[3]);
        this.mDirtyFlags = -1;
        // These three views were matched by tag, so their tags are cleared once lookup is done.
        this.drawerLayout.setTag(null);
        this.addButton.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);

        // The listener is created once and passed to the add button in executeBindings; the 1 it
        // carries is ignored by onClick.
        this.mClickCallback = new ClickCallback(this, 1);
        // Sets the flags to 2, overriding the -1 above, so the first executeBindings is a full
        // refresh.
        invalidateAll();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Takes one snapshot of the field, so the null check and the call use the same object;
        // with no view model the click is ignored.
        ItemViewModel vm = this.viewModel;
        if (vm != null) {
            vm.addNewItem();
        }
    }


    @Override
    public void setViewModel(@Nullable ItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 alone refreshes the search listener but leaves the click listener as it is.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        SimpleSearchView.OnQueryTextListener searchListener;
        // Takes the flags and zeroes them in one locked step, so bits set during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemViewModel viewModel = this.viewModel;
        // For example, flags 1 with a view model set yield its listener; flags 2 with no view
        // model yield null.
        if (!((dirtyFlags & 3) == 0 || viewModel == null)) {
            searchListener = viewModel.getSearchListener();
        } else {
            searchListener = null;
        }
        if ((dirtyFlags & 2) != 0) {
            // Bit 2 is set only by invalidateAll, so the listener is attached once per full
            // refresh.
            this.addButton.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs on either bit, so a new view model, or the removal of one, reaches the search
            // view.
            ItemViewModel.setSearchListener(this.searchView, searchListener);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 2 triggers every block that bit 1 does.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the only variable id handled here; other ids return false.
        if (4 != variableId) {
            return false;
        }
        setViewModel((ItemViewModel) variable);
        return true;
    }
}
