/*
 * Keeps the item list screen in step with an ItemViewModel. Six LiveData values from the view
 * model each have their own observed slot, from 0 to 5: the empty label, the items, the empty
 * icon, the list label, the add visibility and the empty flag. A change in slot n sets dirty bit 1
 * shifted left by n, setItem sets 64 and invalidateAll sets 128. executeBindings takes and clears
 * the bits, re-reads and re-registers only the LiveData whose own bit or 64 or 128 is set, and
 * writes the results to the views. The add text sends clicks to the view model's addNewItem.
 */
package app.layout.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallemex.barcodescannerforebay.items.ItemViewModel;
import com.gallemex.barcodescannerforebay.ui.RecyclerViewBindingAdapter;
import callback.ClickCallback;

import java.util.List;

public class ItemsFragBindingImpl extends ItemsFragBinding implements ClickCallback.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mClickCallback;
    private long mDirtyFlags;


    static {
        sIncludes = null;
        // With no id map, mapBindings finds all eight views through their binding tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }

    public ItemsFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemsFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots, matching slots 0 to 5 used by
        // updateLiveDataRegistration below.
        super(bindingComponent, root, 6, (android.widget.TextView) bindings[2], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.RelativeLayout) bindings[0], (android.widget.LinearLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3]);
        this.mDirtyFlags = -1;
        this.listLabelText.setTag(null);
        this.emptyLayout.setTag(null);
        this.addItemText.setTag(null);
        this.noItemsIcon.setTag(null);
        this.noItemsText.setTag(null);
        this.itemContent.setTag(null);
        this.itemLayout.setTag(null);
        this.itemsList.setTag(null);
        setRootTag(root);

        this.mClickCallback = new ClickCallback(this, 1);
        // Replaces the -1 with 128 alone, and 128 is part of every mask in executeBindings, so the
        // first pass fills every view.
        invalidateAll();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The click reads the current item, so the listener never needs replacing when setItem is
        // called.
        ItemViewModel vm = this.item;
        if (vm != null) {
            vm.addNewItem();
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemViewModel viewModel = this.item;
        int noItemsLabel;
        int addVisibility;
        int listVisibility;
        List list;
        int emptyVisibility;
        Drawable drawable;
        String listLabel;
        // 255 covers bits 0 to 7; if none of them is set, every local takes its default and no
        // view is touched.
        if ((dirtyFlags & 255) != 0) {
            // 193 is 128 + 64 + 1: a full refresh, a new view model, or a change in slot 0. The
            // masks below follow the same pattern, so 194 adds 2, 196 adds 4, 200 adds 8, 208 adds
            // 16 and 224 adds 32.
            if ((dirtyFlags & 193) != 0) {
                LiveData labelData = null;
                if (viewModel != null) {
                    labelData = viewModel.getNoItemsLabel();
                }
                // Registering again on each pass moves the observer to the current view model's
                // LiveData; passing null clears the slot.
                updateLiveDataRegistration(0, labelData);
                // safeUnbox turns a null Integer into 0, so no view model or no value gives id 0.
                noItemsLabel = ViewDataBinding.safeUnbox(labelData != null ? (Integer) labelData.getValue() : null);
            } else {
                noItemsLabel = 0;
            }
            if ((dirtyFlags & 194) != 0) {
                LiveData listData = null;
                if (viewModel != null) {
                    listData = viewModel.getItems();
                }
                updateLiveDataRegistration(1, listData);
                if (listData != null) {
                    list = (List) listData.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            if ((dirtyFlags & 196) != 0) {
                LiveData iconData = null;
                if (viewModel != null) {
                    iconData = viewModel.getNoItemsIconRes();
                }
                updateLiveDataRegistration(2, iconData);
                int iconRes = ViewDataBinding.safeUnbox(iconData != null ? (Integer) iconData.getValue() : null);
                // Turns the stored resource id into a Drawable through the root view's Context.
                drawable = ContextCompat.getDrawable(getRoot().getContext(), iconRes);
            } else {
                drawable = null;
            }
            if ((dirtyFlags & 200) != 0) {
                LiveData textData = null;
                if (viewModel != null) {
                    textData = viewModel.getListLabel();
                }
                updateLiveDataRegistration(3, textData);
                int textRes = ViewDataBinding.safeUnbox(textData != null ? (Integer) textData.getValue() : null);
                // The label is held as a string resource id and is resolved to text here.
                listLabel = getRoot().getContext().getString(textRes);
            } else {
                listLabel = null;
            }
            long addFlags = dirtyFlags & 208;
            if (addFlags != 0) {
                LiveData addData = null;
                if (viewModel != null) {
                    addData = viewModel.getAddItemVisible();
                }
                updateLiveDataRegistration(4, addData);
                // safeUnbox maps a null Boolean to false.
                boolean showAdd = ViewDataBinding.safeUnbox(addData != null ? (Boolean) addData.getValue() : null);
                if (addFlags != 0) {
                    dirtyFlags |= showAdd ? 2048 : 1024;
                }
                if (!showAdd) {
                    // A missing value counts as false, so the add view is hidden.
                    addVisibility = View.GONE;
                } else {
                    addVisibility = View.VISIBLE;
                }
            } else {
                addVisibility = 0;
            }
            // 224 is 128 + 64 + 32, the bit for slot 5.
            long emptyFlags = dirtyFlags & 224;
            if (emptyFlags != 0) {
                LiveData emptyData = null;
                if (viewModel != null) {
                    emptyData = viewModel.empty;
                }
                updateLiveDataRegistration(5, emptyData);
                boolean isEmpty = ViewDataBinding.safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
                if (emptyFlags != 0) {
                    dirtyFlags |= isEmpty ? 8704 : 4352;
                }
                // The two layouts are exclusive; for example, empty true gives the list GONE and
                // the empty layout VISIBLE, and false or null does the reverse.
                listVisibility = isEmpty ? View.GONE : View.VISIBLE;
                emptyVisibility = isEmpty ? View.VISIBLE : View.GONE;
            } else {
                listVisibility = 0;
                emptyVisibility = 0;
            }
        } else {
            // These defaults are never written to views, since each view block below needs a bit
            // that would have made 255 nonzero.
            listVisibility = 0;
            noItemsLabel = 0;
            emptyVisibility = 0;
            listLabel = null;
            addVisibility = 0;
            drawable = null;
            list = null;
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(this.listLabelText, listLabel);
        }
        if ((dirtyFlags & 224) != 0) {
            // Both visibilities come from the same empty value and are set together, so exactly
            // one of the two layouts is shown.
            this.emptyLayout.setVisibility(emptyVisibility);
            this.itemLayout.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 128) != 0) {
            // Only a full refresh attaches the listener; bit 64 alone does not, because the
            // callback reads item when it is clicked.
            this.addItemText.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 208) != 0) {
            this.addItemText.setVisibility(addVisibility);
        }
        if ((dirtyFlags & 196) != 0) {
            this.noItemsIcon.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 193) != 0) {
            // The int overload of setText treats noItemsLabel as a string resource id, not as
            // text.
            this.noItemsText.setText(noItemsLabel);
        }
        if ((dirtyFlags & 194) != 0) {
            // Hands the list to the app's RecyclerView binding adapter, which may receive null.
            RecyclerViewBindingAdapter.setItems(this.itemsList, list);
        }
    }


    @Override
    public void setItem(@Nullable ItemViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 64 is part of all six masks, so a new view model refreshes every LiveData-backed
            // view.
            this.mDirtyFlags |= 64;
        }
        // 4 is the id setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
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
            // Assigned rather than ORed; pending bits are dropped, but 128 alone covers every
            // block.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The slot numbers match the updateLiveDataRegistration calls. Each handler sets dirty bit
        // 1 shifted left by the slot number.
        switch (localFieldId) {
            case 0:
                return onChangeNoItemsLabel((MutableLiveData) object, fieldId);
            case 1:
                return onChangeItems((LiveData) object, fieldId);
            case 2:
                return onChangeNoItemsIconRes((MutableLiveData) object, fieldId);
            case 3:
                return onChangeListLabel((MutableLiveData) object, fieldId);
            case 4:
                return onChangeAddItemVisible((LiveData) object, fieldId);
            case 5:
                return onChangeEmpty((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeListLabel(MutableLiveData<Integer> object, int fieldId) {
        // Only field id 0 marks the slot dirty; any other id returns false and so requests no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeItems(LiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 1 sets bit 2, the slot bit in mask 194, which refreshes the list.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeNoItemsIconRes(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 2 sets bit 4, the slot bit in mask 196, which refreshes the icon.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeNoItemsLabel(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 sets bit 1, the slot bit in mask 193, which refreshes the empty label.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAddItemVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 4 sets bit 16, the slot bit in mask 208, which refreshes the add text's
            // visibility.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeEmpty(LiveData<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 5 sets bit 32, the slot bit in mask 224, which refreshes both layout
            // visibilities.
            this.mDirtyFlags |= 32;
        }
        return true;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is handled, and the value must be an ItemViewModel or null.
        if (4 != variableId) {
            return false;
        }
        setItem((ItemViewModel) variable);
        return true;
    }
}
