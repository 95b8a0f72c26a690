/*
 * Runs each ItemsDao call on a background executor, so database work happens off the calling
 * thread. The read methods then post their result to the main-thread executor, where the callback
 * is invoked. The write methods return as soon as the work is queued; no callback reports
 * completion or the row counts the DAO returns. One shared instance is created lazily by
 * getInstance.
 */
package com.gallemex.barcodescannerforebay.data.source.local;

import androidx.annotation.NonNull;

import app.keys.AppExecutors;

import com.google.common.base.Preconditions;
import com.gallemex.barcodescannerforebay.data.Archived;
import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.api.ApiResponse;
import com.gallemex.barcodescannerforebay.data.source.ItemsDataSource;

import java.util.List;

public class ItemsLocalDataSource implements ItemsDataSource {

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ItemsLocalDataSource INSTANCE;

    private ItemsDao mItemsDao;

    private AppExecutors mAppExecutors;

    // Prevent direct instantiation.
    private ItemsLocalDataSource(@NonNull AppExecutors appExecutors,
                                 @NonNull ItemsDao itemsDao) {
        mAppExecutors = appExecutors;
        mItemsDao = itemsDao;
    }

    /**
     * The arguments are used only on the call that creates the instance; later calls return that
     * instance and ignore what they pass.
     */
    public static ItemsLocalDataSource getInstance(@NonNull AppExecutors appExecutors,
                                                   @NonNull ItemsDao itemsDao) {
        if (INSTANCE == null) {
            synchronized (ItemsLocalDataSource.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (INSTANCE == null) {
                    INSTANCE = new ItemsLocalDataSource(appExecutors, itemsDao);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void getAllItems(@NonNull final LoadItemsCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final List<Item> items = mItemsDao.getAllItems();
                // The DAO result is captured before posting, so the callback runs on the main
                // thread without touching the database.
                mAppExecutors.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list is reported as onDataNotAvailable, never as onItemsLoaded
                        // with no items.
                        if (items.isEmpty()) {
                            // This will be called if the table is new or just empty.
                            callback.onDataNotAvailable();
                        } else {
                            callback.onItemsLoaded(items);
                        }
                    }
                });
            }
        };

        mAppExecutors.getBackgroundExecutor().execute(runnable);
    }

    @Override
    public void getItem(@NonNull final String itemId, @NonNull final GetItemCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Null here means no row has this id.
                final Item item = mItemsDao.getItemById(itemId);

                mAppExecutors.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (item != null) {
                            callback.onItemLoaded(item);
                        } else {
                            callback.onDataNotAvailable();
                        }
                    }
                });
            }
        };
        mAppExecutors.getBackgroundExecutor().execute(runnable);
    }

    @Override
    public void saveItem(@NonNull final Item item) {
        // Throws NullPointerException on the caller's thread, before anything is queued.
        Preconditions.checkNotNull(item);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The insert uses OR REPLACE, so saving an item whose id already exists overwrites
                // the stored row.
                mItemsDao.insertItem(item);
            }
        };
        mAppExecutors.getBackgroundExecutor().execute(runnable);
    }

    @Override
    public void changeNote(@NonNull final Item item, final String note) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // UpdateItem rewrites every column from the item's current fields, matching the
                // row by its id.
                mItemsDao.updateItem(item);
            }
        };

        mAppExecutors.getBackgroundExecutor().execute(runnable);
    }

    @Override
    public void changeFavorite(@NonNull final Item item, final boolean favorite) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mItemsDao.updateItem(item);
            }
        };

        mAppExecutors.getBackgroundExecutor().execute(runnable);
    }

    @Override
    public void archiveItem(@NonNull final Item item, final Archived archived) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Only the item's id is passed on; the DAO converts archived and writes that
                // single column.
                mItemsDao.archiveItemById(item.getId(), archived);
            }
        };

        mAppExecutors.getBackgroundExecutor().execute(runnable);
    }

    @Override
    public void attachApiResponseAndSetResponseCode(@NonNull final Item item, final ApiResponse apiResponse, int apiResponseCode) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mItemsDao.updateItem(item);
            }
        };
        mAppExecutors.getBackgroundExecutor().execute(runnable);
    }

    @Override
    public void clearArchivedItems() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Deletes only rows whose archived column holds 1.
                mItemsDao.clearArchivedItems();
            }
        };

        mAppExecutors.getBackgroundExecutor().execute(runnable);
    }

    @Override
    public void purgeAllItems() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Removes every row in the table.
                mItemsDao.deleteItems();
            }
        };
        mAppExecutors.getBackgroundExecutor().execute(runnable);
    }

}
