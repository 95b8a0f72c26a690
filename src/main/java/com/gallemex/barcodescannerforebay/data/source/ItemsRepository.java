package com.gallemex.barcodescannerforebay.data.source;

import static com.google.common.base.Preconditions.checkNotNull;
import static logging.AppLog.d;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallemex.barcodescannerforebay.data.Archived;
import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.api.ApiResponse;

import cache.ItemHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.keys.LoadCounter;

/**
 * Concrete implementation to load items from the data sources into a cache.
 * <p>
 * This implements a simple synchronisation between locally persisted data and data
 * obtained from the server, by using the remote data source only if the local database doesn't
 * exist or is empty.
 */
public class ItemsRepository implements ItemsDataSource {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * repository.
     */
    private static volatile ItemsRepository INSTANCE = null;

    private final ItemsDataSource mItemsRemoteDataSource;

    private final ItemsDataSource mItemsLocalDataSource;

    /**
     * Null until first filled; every mutating method creates it on demand, so null means nothing
     * has been loaded yet.
     */
    ItemHashMap mCachedItems;

    /**
     * Marks the cache as invalid, to force an update the next time data is requested.
     */
    private boolean mCacheIsDirty = false;

    // Prevent direct instantiation.
    private ItemsRepository(@NonNull ItemsDataSource itemsRemoteDataSource,
                            @NonNull ItemsDataSource itemsLocalDataSource) {
        mItemsRemoteDataSource = checkNotNull(itemsRemoteDataSource);
        mItemsLocalDataSource = checkNotNull(itemsLocalDataSource);
    }

    /**
     * Returns the single instance of this class, creating it if necessary.
     *
     * @param itemsRemoteDataSource the backend data source
     * @param itemsLocalDataSource  the device storage data source
     * @return the {@link ItemsRepository} instance
     */
    public static ItemsRepository getInstance(ItemsDataSource itemsRemoteDataSource,
                                              ItemsDataSource itemsLocalDataSource) {
        // Arguments are used only on the first call; later calls return the existing instance and
        // ignore the sources passed in.
        if (INSTANCE == null) {
            synchronized(ItemsRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ItemsRepository(itemsRemoteDataSource, itemsLocalDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Gets items from the local data source unless it has no data or the cache is dirty. In that
     * case it uses the remote data source.
     * <p>
     * Note: {@link LoadItemsCallback#onDataNotAvailable()} is fired if both data sources fail to
     * get the data.
     */
    @Override
    public void getAllItems(@NonNull final LoadItemsCallback callback) {
        checkNotNull(callback);

        // Respond immediately with cache if available and not dirty
        if (mCachedItems != null && ! mCacheIsDirty) {
            // Hands out a copy so callers cannot change the cache through the list.
            callback.onItemsLoaded(new ArrayList<>(mCachedItems.values()));
            return;
        }

        // Counted before any source is queried and counted off again on every completion path
        // below, including failure.
        LoadCounter.increment();

        // A dirty cache skips local storage entirely, so a refresh always reflects the remote
        // source.
        if (mCacheIsDirty) {
            getItemsFromRemoteDataSource(callback);
        } else {
            // Query the local storage if available. If not, query the network.
            mItemsLocalDataSource.getAllItems(new LoadItemsCallback() {
                @Override
                public void onItemsLoaded(List<Item> items) {
                    // Even an empty local list counts as loaded here; only onDataNotAvailable
                    // falls through to the remote source.
                    refreshCache(items);
                    LoadCounter.decrement();
                    callback.onItemsLoaded(new ArrayList<>(mCachedItems.values()));
                }

                @Override
                public void onDataNotAvailable() {
                    getItemsFromRemoteDataSource(callback);
                }
            });
        }
    }

    /**
     * Deletes the file at the given path, if it exists.
     *
     * @param filePath the path of the file to delete.
     */
    private void deleteImage(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            if (file.delete()) {
                d("file deleted :%s", filePath);
            } else {
                d("file not deleted: %s", filePath);
            }
        }
    }

    @Override
    public void getItem(@NonNull final String itemId, @NonNull final GetItemCallback callback) {
        checkNotNull(itemId);
        checkNotNull(callback);

        // An empty cache is treated like no cache, so the lookup goes on to the sources.
        Item cachedItem = getItemWithId(itemId);

        // Respond immediately with cache if available
        if (cachedItem != null) {
            callback.onItemLoaded(cachedItem);
            return;
        }

        LoadCounter.increment();
        // Load from server/persisted if needed.

        mItemsLocalDataSource.getItem(itemId, new GetItemCallback() {
            @Override
            public void onItemLoaded(Item item) {

                if (mCachedItems == null) {
                    mCachedItems = new ItemHashMap();
                }

                // Adds only this item; the cache stays partial until a full load replaces it.
                mCachedItems.put(item.getId(), item);
                LoadCounter.decrement();
                callback.onItemLoaded(item);
            }

            @Override
            public void onDataNotAvailable() {
                mItemsRemoteDataSource.getItem(itemId, new GetItemCallback() {
                    @Override
                    public void onItemLoaded(Item item) {
                        // Null is routed to the failure path so the caller gets onDataNotAvailable
                        // rather than a null item.
                        if (item == null) {
                            onDataNotAvailable();
                            return;
                        }

                        if (mCachedItems == null) {
                            mCachedItems = new ItemHashMap();
                        }

                        mCachedItems.put(item.getId(), item);
                        LoadCounter.decrement();
                        callback.onItemLoaded(item);
                    }

                    @Override
                    public void onDataNotAvailable() {
                        LoadCounter.decrement();
                        callback.onDataNotAvailable();
                    }
                });
            }
        });
    }

    /**
     * On success the remote list replaces both the cache and local storage, making the remote
     * source authoritative.
     */
    private void getItemsFromRemoteDataSource(@NonNull final LoadItemsCallback callback) {
        mItemsRemoteDataSource.getAllItems(new LoadItemsCallback() {
            @Override
            public void onItemsLoaded(List<Item> items) {
                refreshCache(items);
                // Local storage is purged and rewritten one item at a time, so a failure part way
                // leaves it holding only some items.
                refreshLocalDataSource(items);
                LoadCounter.decrement();
                callback.onItemsLoaded(new ArrayList<>(mCachedItems.values()));
            }

            @Override
            public void onDataNotAvailable() {
                LoadCounter.decrement();
                callback.onDataNotAvailable();
            }
        });
    }

    private void refreshCache(List<Item> items) {
        if (mCachedItems == null) {
            mCachedItems = new ItemHashMap();
        }
        // Cleared rather than merged: items missing from the new list drop out of the cache.
        mCachedItems.clear();
        for (Item item : items) {
            mCachedItems.put(item.getId(), item);
        }
        // Only a full refresh clears the dirty flag; single-item loads leave it set.
        mCacheIsDirty = false;
    }

    private void refreshLocalDataSource(List<Item> items) {
        mItemsLocalDataSource.purgeAllItems();
        for (Item item : items) {
            mItemsLocalDataSource.saveItem(item);
        }
    }

    @Nullable
    private Item getItemWithId(@NonNull String id) {
        checkNotNull(id);
        if (mCachedItems == null || mCachedItems.isEmpty()) {
            return null;
        } else {
            return mCachedItems.get(id);
        }
    }

    @Override
    public void saveItem(@NonNull Item item) {
        checkNotNull(item);
        mItemsRemoteDataSource.saveItem(item);
        mItemsLocalDataSource.saveItem(item);

        // Do in memory cache update to keep the app UI up to date
        if (mCachedItems == null) {
            mCachedItems = new ItemHashMap();
        }
        // Placed at index 0, presumably so a newly saved item comes first when the cache is
        // listed.
        mCachedItems.putAt(0, item.getId(), item);
    }

    @Override
    public void archiveItem(@NonNull Item item, Archived archived) {
        checkNotNull(item);

        mItemsRemoteDataSource.archiveItem(item, archived);
        mItemsLocalDataSource.archiveItem(item, archived);

        // Builds a copy with the new archived state instead of changing the caller's item; the
        // cache keeps the copy.
        Item archivedItem = new Item(item.getId(), item.getSearchterm(), item.getSearchType(), item.getImage(), item.getDatetime(), item.getFavorite(), item.getNote(), item.getResultcode(), archived, item.getApiResponse(), item.getApiResponseCode());

        // Do in memory cache update to keep the app UI up to date
        if (mCachedItems == null) {
            mCachedItems = new ItemHashMap();
        }
        mCachedItems.put(item.getId(), archivedItem);
    }

    @Override
    public void attachApiResponseAndSetResponseCode(Item item, ApiResponse apiResponse, int apiResponseCode) {
        checkNotNull(item);

        // The copy carrying the response is what both sources receive, so they store the new
        // values.
        Item itemWithApiResponse = new Item(item.getId(), item.getSearchterm(), item.getSearchType(), item.getImage(), item.getDatetime(), item.getFavorite(), item.getNote(), item.getResultcode(), item.getArchived(), apiResponse, apiResponseCode);

        mItemsRemoteDataSource.attachApiResponseAndSetResponseCode(itemWithApiResponse, apiResponse, apiResponseCode);
        mItemsLocalDataSource.attachApiResponseAndSetResponseCode(itemWithApiResponse, apiResponse, apiResponseCode);

        // Do in memory cache update to keep the app UI up to date
        if (mCachedItems == null) {
            mCachedItems = new ItemHashMap();
        }
        mCachedItems.put(item.getId(), itemWithApiResponse);
    }

    @Override
    public void changeFavorite(@NonNull Item item, boolean favorite) {
        checkNotNull(item);

        // This copy carries the requested favorite value, whether set or cleared.
        Item itemWithFavorite = new Item(item.getId(), item.getSearchterm(), item.getSearchType(), item.getImage(), item.getDatetime(), favorite, item.getNote(), item.getResultcode(), item.getArchived(), item.getApiResponse(), item.getApiResponseCode());

        mItemsRemoteDataSource.changeFavorite(itemWithFavorite, favorite);
        mItemsLocalDataSource.changeFavorite(itemWithFavorite, favorite);

        // Do in memory cache update to keep the app UI up to date
        if (mCachedItems == null) {
            mCachedItems = new ItemHashMap();
        }
        mCachedItems.put(item.getId(), itemWithFavorite);
    }

    @Override
    public void changeNote(@NonNull Item item, String note) {
        checkNotNull(item);

        Item itemWithNote = new Item(item.getId(), item.getSearchterm(), item.getSearchType(), item.getImage(), item.getDatetime(), item.getFavorite(), note, item.getResultcode(), item.getArchived(), item.getApiResponse(), item.getApiResponseCode());

        mItemsRemoteDataSource.changeNote(itemWithNote, note);
        mItemsLocalDataSource.changeNote(itemWithNote, note);

        // Do in memory cache update to keep the app UI up to date
        if (mCachedItems == null) {
            mCachedItems = new ItemHashMap();
        }
        mCachedItems.put(item.getId(), itemWithNote);
    }

    @Override
    public void clearArchivedItems() {
        mItemsRemoteDataSource.clearArchivedItems();
        mItemsLocalDataSource.clearArchivedItems();

        // Creating an empty cache just lets the loop run with nothing to remove.
        if (mCachedItems == null) {
            mCachedItems = new ItemHashMap();
        }

        // Archived items may have an associated image file that has to be deleted along with
        // the cached record, so each cached item is checked individually.
        Iterator<Map.Entry<String, Item>> iterator = mCachedItems.entrySet().iterator();
        // Removes through the iterator, since removing from the map directly while iterating it
        // would throw.
        while (iterator.hasNext()) {
            Map.Entry<String, Item> entry = iterator.next();
            if (entry.getValue().isArchived()) {
                if (entry.getValue().hasImage()) {
                    d("Has Image? %b. Path: %s", entry.getValue().hasImage(), entry.getValue().getImage());
                    // Each image is deleted before its record is removed, since the record holds
                    // the path.
                    deleteImage(entry.getValue().getImage()); // this needs to be done before the record is removed, or path will be lost.
                }

                iterator.remove(); // delete archived items
            }
        }
    }

    @Override
    public void purgeAllItems() {
        mItemsRemoteDataSource.purgeAllItems();
        mItemsLocalDataSource.purgeAllItems();

        if (mCachedItems == null) {
            mCachedItems = new ItemHashMap();
        }
        // Keeps an empty cache rather than null, so the next getAllItems returns an empty list
        // without querying any source.
        mCachedItems.clear();
    }

    /**
     * Sets the cache to <em>dirty</em> so it'll be refreshed the next time it is accessed.
     */
    public void refreshItems() {
        // Only sets the flag; data is reloaded from the remote source on the next getAllItems.
        mCacheIsDirty = true;
    }
}
