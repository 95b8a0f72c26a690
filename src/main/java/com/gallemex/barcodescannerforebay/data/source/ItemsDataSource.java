/*
 * Declares the operations shared by local, remote and caching item stores. Reads answer through
 * callbacks, and writes return nothing. The repository relies on onDataNotAvailable to fall back
 * from the local source to the remote one.
 */
package com.gallemex.barcodescannerforebay.data.source;

import androidx.annotation.NonNull;

import com.gallemex.barcodescannerforebay.data.Archived;
import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.api.ApiResponse;

import java.util.List;

/**
 * Main entry point for accessing items.
 */
public interface ItemsDataSource {

    interface LoadItemsCallback {

        void onItemsLoaded(List<Item> items);

        /**
         * Signals that a source has nothing to return. The repository then queries the next source
         * or passes the failure on.
         */
        void onDataNotAvailable();
    }

    interface GetItemCallback {

        void onItemLoaded(Item item);

        void onDataNotAvailable();
    }

    void getAllItems(@NonNull LoadItemsCallback callback);

    void getItem(@NonNull String itemId, @NonNull GetItemCallback callback);

    void saveItem(@NonNull Item item);

    void archiveItem(@NonNull Item item, Archived archived);

    void changeFavorite(@NonNull Item item, boolean favorite);

    void changeNote(@NonNull Item item, String note);

    void clearArchivedItems();

    void purgeAllItems();

    /**
     * The repository passes a copy that already carries both values, and also passes them
     * separately.
     */
    void attachApiResponseAndSetResponseCode(@NonNull Item item, ApiResponse apiResponse, int responseCode);
}
