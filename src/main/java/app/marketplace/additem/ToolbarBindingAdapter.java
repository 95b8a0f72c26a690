package app.marketplace.additem;

import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.ui.RecyclerViewBindingAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding adapter for the item screen's collapsing toolbar.
 */
public abstract class ToolbarBindingAdapter {

    /**
     * Titles the toolbar as the item's row is titled; no item, no title.
     */
    public static void setItemTitle(CollapsingToolbarLayout toolbarLayout, Item item) {
        // Shares titleOf with the list row, so the toolbar and the row are titled the same way. A
        // null item is passed straight through.
        toolbarLayout.setTitle(RecyclerViewBindingAdapter.titleOf(item));
    }
}
