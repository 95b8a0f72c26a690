package app.marketplace.additem;

import com.gallemex.barcodescannerforebay.data.Item;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding adapter for the item screen's collapsing toolbar.
 */
public abstract class ToolbarBindingAdapter {

    /**
     * Titles the toolbar with the item's search term; no item, no title.
     */
    public static void setItemTitle(CollapsingToolbarLayout toolbarLayout, Item item) {
        toolbarLayout.setTitle(item == null ? null : String.valueOf(item.getSearchterm()));
    }
}
