/*
 * Fills the remote slot of ItemsRepository without holding any data: both reads answer
 * onDataNotAvailable at once on the calling thread, and every write and clear does nothing.
 */
package com.gallemex.barcodescannerforebay.data.source.remote;

import androidx.annotation.NonNull;

import com.gallemex.barcodescannerforebay.data.Archived;
import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.api.ApiResponse;
import com.gallemex.barcodescannerforebay.data.source.ItemsDataSource;

/**
 * The remote source the repository takes. The app has no items server: it holds nothing and
 * changes nothing.
 */
public class ItemsRemoteDataSource implements ItemsDataSource {

    /**
     * Created eagerly with the class, so getInstance returns the same object each time without
     * locking.
     */
    private static final ItemsRemoteDataSource INSTANCE = new ItemsRemoteDataSource();

    // Prevent direct instantiation.
    private ItemsRemoteDataSource() {
    }

    public static ItemsRemoteDataSource getInstance() {
        return INSTANCE;
    }

    @Override
    public void getAllItems(@NonNull LoadItemsCallback callback) {
        // Reports no data synchronously, so the callback has already run when getAllItems returns.
        callback.onDataNotAvailable();
    }

    @Override
    public void getItem(@NonNull String itemId, @NonNull GetItemCallback callback) {
        callback.onDataNotAvailable();
    }

    /**
     * Saves and edits are dropped here.
     */
    @Override
    public void saveItem(@NonNull Item item) {
    }

    @Override
    public void archiveItem(@NonNull Item item, Archived archived) {
    }

    @Override
    public void changeFavorite(@NonNull Item item, boolean favorite) {
    }

    @Override
    public void changeNote(@NonNull Item item, String note) {
    }

    @Override
    public void clearArchivedItems() {
    }

    @Override
    public void purgeAllItems() {
    }

    @Override
    public void attachApiResponseAndSetResponseCode(@NonNull Item item, ApiResponse apiResponse, int responseCode) {
    }
}
