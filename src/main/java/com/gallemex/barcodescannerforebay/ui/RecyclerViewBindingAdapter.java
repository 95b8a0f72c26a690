package com.gallemex.barcodescannerforebay.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallemex.barcodescannerforebay.data.Item;

import java.util.List;

import app.lookup.ItemUtils;

/**
 * Binding adapters for the items list and an item's header: the list itself, and each item's
 * image, title, count of products found and search type.
 */
public abstract class RecyclerViewBindingAdapter {

    /**
     * Hands the list to the RecyclerView's list adapter, which diffs it against the shown one.
     */
    @SuppressWarnings("unchecked")
    public static void setItems(RecyclerView recyclerView, List<Item> items) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A null list is ignored, so the rows already shown stay. A list that is not a ListAdapter
        // receives nothing.
        if (adapter instanceof ListAdapter && items != null) {
            ((ListAdapter<Item, ?>) adapter).submitList(items);
        }
    }

    /**
     * Loads the item's image; an item without one leaves the view empty.
     */
    public static void loadItemImage(ImageView imageView, Item item) {
        if (item != null && item.hasImage()) {
            Glide.with(imageView).load(item.getImage()).into(imageView);
        } else {
            // The image is cleared so a recycled row does not keep the previous item's image.
            imageView.setImageDrawable(null);
        }
    }

    /**
     * The placeholder image shows only while the item has no image of its own.
     */
    public static void bindImageView(ImageView imageView, Item item) {
        // This complements loadItemImage, so exactly one of the image and the placeholder is
        // visible.
        imageView.setVisibility(item != null && item.hasImage() ? View.GONE : View.VISIBLE);
    }

    public static void bindTypeIcon(ImageView imageView, Item item) {
        imageView.setContentDescription(item == null ? null : String.valueOf(item.getSearchType()));
    }

    /**
     * The number of products the lookup found for the item; empty when it found none.
     */
    public static void bindCount(TextView textView, Item item) {
        // For example, an answer with 3 items shows "3", while an item with no answer shows
        // nothing.
        textView.setText(item != null && ItemUtils.hasApiItems(item)
                ? String.valueOf(item.getApiResponse().getItems().size()) : "");
    }

    /**
     * The first product's title when the lookup found one, else the scanned search term.
     */
    public static void bindTitle(TextView textView, Item item) {
        textView.setText(titleOf(item));
    }

    /**
     * The item's title as the screens show it; null without an item.
     */
    public static String titleOf(Item item) {
        if (item == null) {
            return null;
        }
        // String.valueOf turns a null search term into text instead of throwing.
        return ItemUtils.hasApiItems(item) ? item.getApiResponse().getItems().get(0).getTitle()
                : String.valueOf(item.getSearchterm());
    }
}
