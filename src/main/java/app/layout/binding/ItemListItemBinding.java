/*
 * Fills one swipeable list row from an Item and forwards its three click targets to an
 * ItemClickListener. setItem and setListener store the value, set a dirty bit and request a
 * rebind. executeBindings snapshots the bits, derives texts and drawables from the item's archived
 * state, search type, favorite flag and time string, and pushes them to the views. The click
 * handlers are ClickCallback objects attached once. They call onClick, which reads the current
 * item and listener at click time, so changing the listener needs no view update.
 */
package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

import com.nornebex.amazonbarcodescanner.R;

public class ItemListItemBinding extends ItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions and take fixed slots 12 to 14. Slots 0 to 11
        // hold the tagged views, which gives the 15 slots passed to mapBindings.
        sViewsWithIds.put(R.id.swipe_layout, 12);
        sViewsWithIds.put(R.id.imageViewLayout, 13);
        sViewsWithIds.put(R.id.myImageViewText, 14);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout backgroundLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener favoriteClickListener;
    @Nullable
    private final android.view.View.OnClickListener archiveClickListener;
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    // State
    private long mDirtyFlags = -1L;

    public ItemListItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
        );
        this.imageView.setTag(null);
        this.archiveText.setTag(null);
        this.favoriteCheckBox.setTag(null);
        // The item image gets a fixed string tag, while the other tagged views have their tags
        // cleared.
        this.itemImageView.setTag("itemListImageView");
        this.typeIcon.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.backgroundLayout = (android.widget.LinearLayout) bindings[1];
        this.backgroundLayout.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.cardView.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        favoriteClickListener = new callback.ClickCallback(this, 3);
        // Source ids pick the branch in onClick: 3 for the favorite box, 1 for the archive
        // background and 2 for the card. All three exist before invalidateAll because the first
        // rebind attaches them.
        archiveClickListener = new callback.ClickCallback(this, 1);
        itemClickListener = new callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 forces a full rebind, bit 0x1 marks a new item and bit 0x2 a new listener.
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
        // Ids 1, 2 and 4 map to item, listener and items view model. A value of the wrong type
        // throws at the cast, and any other id returns false.
        if (1 == variableId) {
            setItem((com.gallemex.barcodescannerforebay.data.Item) variable);
        } else if (2 == variableId) {
            setListener((com.gallemex.barcodescannerforebay.ui.ItemClickListener) variable);
        } else if (4 == variableId) {
            setItemsViewModel((com.gallemex.barcodescannerforebay.items.ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gallemex.barcodescannerforebay.data.Item item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.gallemex.barcodescannerforebay.ui.ItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * This only stores the model: it sets no dirty bit, requests no rebind, and no binding below
     * reads it.
     */
    public void setItemsViewModel(@Nullable com.gallemex.barcodescannerforebay.items.ItemViewModel itemsViewModel) {
        this.itemsViewModel = itemsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so bits set while binding survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallemex.barcodescannerforebay.data.Item item = this.item;
        com.gallemex.barcodescannerforebay.data.Archived itemArchived = null;
        com.gallemex.barcodescannerforebay.data.SearchType itemSearchType = null;
        java.lang.String itemJustTimeForTodayElseDatetime = null;
        boolean itemFavorite = false;
        boolean itemArchivedActive = false;
        boolean itemSearchTypeBarcode = false;
        java.lang.String archiveTextString = null;
        android.graphics.drawable.Drawable backgroundLayoutDrawable = null;
        android.graphics.drawable.Drawable iconViewDrawable = null;
        android.graphics.drawable.Drawable typeIconDrawable = null;

        // Mask 0x9 means a new item or a full rebind. A listener change alone (0x2) skips both
        // branches that update views.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null item every derived value keeps its default: not ACTIVE, not
                // favorite, not BARCODE and a null date. A null archived state also compares
                // unequal to ACTIVE, so it gets the unarchive choices.
                if(item != null) {
                    // read item.getArchived()
                    itemArchived = item.getArchived();
                    // read item.getJustTimeForTodayElseDatetime()
                    itemJustTimeForTodayElseDatetime = item.getJustTimeForTodayElseDatetime();
                    // read item.getFavorite()
                    itemFavorite = item.getFavorite();
                    // read item.getSearchType()
                    itemSearchType = item.getSearchType();
                }

                // read item.getArchived() == Archived.ACTIVE
                itemArchivedActive = (itemArchived) == (com.gallemex.barcodescannerforebay.data.Archived.ACTIVE);
                // read item.getSearchType() == SearchType.BARCODE
                itemSearchTypeBarcode = (itemSearchType) == (com.gallemex.barcodescannerforebay.data.SearchType.BARCODE);

            if((dirtyFlags & 0x9L) != 0) {
                if(itemArchivedActive) {
                        dirtyFlags |= 0x8a0L;
                }
                else {
                        dirtyFlags |= 0x450L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemSearchTypeBarcode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Example: an item that is ACTIVE and searched by BARCODE gets the archive
                // background, task_archive text, ic_archive and ic_barcode. Any other archived
                // state gives the unarchive set, and any other search type gives ic_search.
                backgroundLayoutDrawable = (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.backgroundLayout.getContext(), (itemArchivedActive) ? (R.drawable.swipe_archive_round_corners_right) : (R.drawable.swipe_unarchive_round_corners_right)));
                archiveTextString = archiveText.getResources().getString((itemArchivedActive) ? (R.string.task_archive) : (R.string.task_unarchive));
                iconViewDrawable = (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), (itemArchivedActive) ? (R.drawable.ic_archive) : (R.drawable.ic_unarchive)));
                typeIconDrawable = (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.typeIcon.getContext(), (itemSearchTypeBarcode) ? (R.drawable.ic_barcode) : (R.drawable.ic_search)));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.gallemex.barcodescannerforebay.ui.RecyclerViewBindingAdapter.bindImageView(this.imageView, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveText, archiveTextString);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, itemFavorite);
            com.gallemex.barcodescannerforebay.ui.RecyclerViewBindingAdapter.loadItemImage(this.itemImageView, item);
            com.gallemex.barcodescannerforebay.ui.RecyclerViewBindingAdapter.bindTypeIcon(this.typeIcon, item);
            // This runs after bindTypeIcon, so the drawable picked above is the last one set on
            // typeIcon.
            this.typeIcon.setImageDrawable(typeIconDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundLayout, backgroundLayoutDrawable);
            this.iconView.setImageDrawable(iconViewDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemJustTimeForTodayElseDatetime);
            com.gallemex.barcodescannerforebay.ui.RecyclerViewBindingAdapter.bindCount(this.countText, item);
            com.gallemex.barcodescannerforebay.ui.RecyclerViewBindingAdapter.bindTitle(this.titleText, item);
        }
        // Click listeners are attached only on a full rebind, which the constructor requests.
        // After that they stay in place, and only the fields they read change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.favoriteCheckBox.setOnClickListener(this.favoriteClickListener);
            this.backgroundLayout.setOnClickListener(this.archiveClickListener);
            this.cardView.setOnClickListener(this.itemClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 is the archive background, 2 the card and 3 the favorite box. The item passed
        // on is null if setItem was never called.
        switch(sourceId) {
            case 1: {
                    com.gallemex.barcodescannerforebay.data.Item item = this.item;
                    com.gallemex.barcodescannerforebay.ui.ItemClickListener listener = this.listener;
                    boolean listenerJavaLangObjectNull = false;
                    listenerJavaLangObjectNull = (listener) != (null);
                    // Without a listener the click is dropped, and the same holds in each branch.
                    if (listenerJavaLangObjectNull) {
                        listener.onArchiveClick(item);
                    }
                break;
            }
            case 2: {
                    com.gallemex.barcodescannerforebay.data.Item item = this.item;
                    com.gallemex.barcodescannerforebay.ui.ItemClickListener listener = this.listener;
                    boolean listenerJavaLangObjectNull = false;
                    listenerJavaLangObjectNull = (listener) != (null);
                    if (listenerJavaLangObjectNull) {
                        listener.onItemClick(item);
                    }
                break;
            }
            case 3: {
                    com.gallemex.barcodescannerforebay.data.Item item = this.item;
                    com.gallemex.barcodescannerforebay.ui.ItemClickListener listener = this.listener;
                    boolean listenerJavaLangObjectNull = false;
                    listenerJavaLangObjectNull = (listener) != (null);
                    if (listenerJavaLangObjectNull) {
                        // Only the favorite branch also passes on the clicked view.
                        listener.onFavoriteClick(item, callbackArg_0);
                    }
                break;
            }
        }
    }
}
