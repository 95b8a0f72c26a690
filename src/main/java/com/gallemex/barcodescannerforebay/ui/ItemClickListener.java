package com.gallemex.barcodescannerforebay.ui;

import android.view.View;

import com.gallemex.barcodescannerforebay.data.Item;

/**
 * Told of the clicks on a row of the items list.
 */
public interface ItemClickListener {
    void onItemClick(Item item);

    void onArchiveClick(Item item);

    /**
     * The view passed here is the clicked view, which the listener may read state from.
     */
    void onFavoriteClick(Item item, View view);
}
