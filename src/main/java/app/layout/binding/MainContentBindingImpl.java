/*
 * Binds the main content layout to a ScanViewModel and a ScanHandler. Clicks on the fab go to the
 * handler, the fab's image tint follows the view model's loading LiveData, and its visibility
 * follows isFabVisible. Dirty bits mark a loading change (1), a new handler (2), a new view model
 * (4) and a full refresh (8). executeBindings takes and clears them and updates only the fab
 * properties whose mask matches.
 */
package app.layout.binding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.nornebex.amazonbarcodescanner.R;
import callback.ClickCallback;
import livedata.BooleanLiveData;
import barcode.scan.ScanHandler;
import barcode.scan.ScanViewModel;

public class MainContentBindingImpl extends MainContentBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mClickCallback;
    private long mDirtyFlags;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        // This is the same R class as the imported one, written out in full.
        sViewsWithIds.put(com.nornebex.amazonbarcodescanner.R.id.coordinatorLayout, 3);
        sViewsWithIds.put(com.nornebex.amazonbarcodescanner.R.id.contentFrame, 4);
    }

    public MainContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, is kept for the loading LiveData. Slot 0 of the bindings
        // array is the root LinearLayout and slot 1 the fab, both found by tag.
        super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[4], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1], (androidx.appcompat.widget.Toolbar) bindings[2]);
        this.mDirtyFlags = -1;
        this.fab.setTag(null);
        // The root view is kept privately only so its binding tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        this.mClickCallback = new ClickCallback(this, 1);
        // The value 8 replaces the -1, so the first pass sets the tint, the click listener and the
        // visibility.
        invalidateAll();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The handler is read at click time, and the clicked view is passed on; with no handler
        // the click is ignored.
        ScanHandler handler = this.handler;
        if (handler != null) {
            handler.onClick(callbackArg_0);
        }
    }


    @Override
    protected void executeBindings() {
        ScanViewModel viewModel;
        Boolean loadingValue;
        boolean visible = false;
        BooleanLiveData loading = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        viewModel = this.viewModel;
        int tintColor = 0;
        int fabVisibility = 0;
        // 13 is 8 + 4 + 1: a full refresh, a new view model or a loading change.
        if ((dirtyFlags & 13) != 0) {
            if (viewModel != null) {
                loading = viewModel.loading;
            }
            // Registering again on each such pass keeps slot 0 on the current view model's loading
            // LiveData, or clears it when loading is null.
            updateLiveDataRegistration(0, loading);
            if (loading != null) {
                loadingValue = (Boolean) loading.getValue();
            } else {
                loadingValue = null;
            }
            // A null value counts as false, so the tint falls back to white.
            boolean isLoading = ViewDataBinding.safeUnbox(loadingValue);
            if ((dirtyFlags & 13) != 0) {
                if (isLoading) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            int colorRes;
            if (isLoading) {
                colorRes = com.nornebex.amazonbarcodescanner.R.color.colorPrimaryTriad001;
            } else {
                colorRes = android.R.color.white;
            }
            // The color resource is resolved against the fab's context.
            tintColor = ViewDataBinding.getColorFromResource(this.fab, colorRes);
            // 12 is 8 + 4, without the loading bit, so a loading change alone leaves visibility as
            // it was; isFabVisible is not observed.
            if ((dirtyFlags & 12) != 0) {
                visible = false;
                if (viewModel != null) {
                    visible = viewModel.isFabVisible();
                }
                if ((dirtyFlags & 12) != 0) {
                    if (visible) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if (visible) {
                    fabVisibility = View.VISIBLE;
                } else {
                    // A null view model hides the fab.
                    fabVisibility = View.GONE;
                }
            }
        }
        // ImageView.setImageTintList only exists from API 21 (Lollipop) on, so older builds skip
        // the tint.
        if ((dirtyFlags & 13) != 0 && ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
            this.fab.setImageTintList(Converters.convertColorToColorStateList(tintColor));
        }
        if ((dirtyFlags & 8) != 0) {
            // Attached only on a full refresh; bit 2 from setHandler reaches no mask here, since
            // the callback looks up the handler when clicked.
            this.fab.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 12) != 0) {
            this.fab.setVisibility(fabVisibility);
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
            // Assigned rather than ORed; bit 8 alone drives every block in executeBindings.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                // Slot 0 is the only one registered, so every other id is ignored.
                return onChangeViewModelLoading((BooleanLiveData) object, fieldId);

            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoading(BooleanLiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is part of mask 13, so a loading change updates only the tint.
            this.mDirtyFlags |= 1;
        }
        return true;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 and 4 are the ids the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (2 == variableId) {
            setHandler((ScanHandler) variable);
        } else if (4 != variableId) {
            return false;
        } else {
            setViewModel((ScanViewModel) variable);
        }
        return true;
    }


    @Override
    public void setHandler(@Nullable ScanHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Requests a pass even though no binding reads bit 2, because the listener already
            // reads the handler field.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    public void setViewModel(@Nullable ScanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 13 and 12, so a new view model refreshes the loading registration,
            // the tint and the visibility.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
