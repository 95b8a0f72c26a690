/*
 * Splits the repository's items into two lists, the archived ones and those whose lookup response
 * code is still NO_VALUE, and looks the latter up again. refreshItems fills both lists,
 * deleteArchivedItems clears archived items and refreshes, and migrateItems sends one lookup per
 * migratable item, then on the main thread stores each answer and tells the listener that item is
 * done. Migration does not touch the lists, so they show its results only after the next
 * refreshItems.
 */
package settings.ui;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.ResultcodeType;
import com.gallemex.barcodescannerforebay.data.api.ApiResponse;
import com.gallemex.barcodescannerforebay.data.source.ItemsDataSource;
import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.lookup.LookupService;
import app.lookup.RetrofitClient;
import logging.AppLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import viewmodel.BaseViewModel;

/**
 * The settings screen's view model: the archived items, the items still without a lookup, and the
 * migration that looks those up.
 */
public class SettingsViewModel extends BaseViewModel {

    /**
     * Told of each item whose migration has finished.
     */
    public interface OnItemRemovedListener {
        void onItemRemoved(Item item);
    }

    /**
     * Starting with empty lists, not null, lets bindings and migrateItems read the value before
     * the first refresh.
     */
    public final MutableLiveData<List<Item>> archivedItems = new MutableLiveData<>(new ArrayList<Item>());
    public final MutableLiveData<List<Item>> migratableItems = new MutableLiveData<>(new ArrayList<Item>());
    private final MutableLiveData<Boolean> migrationInProgress = new MutableLiveData<>(false);
    private final ItemsRepository repository;
    private final Connectivity connectivity;
    /**
     * Used only by migrateItems, to move each Retrofit callback's work onto the main looper's
     * queue.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Null until set, in which case itemRemoved skips the call; a later set replaces the earlier
     * listener.
     */
    private OnItemRemovedListener onItemRemovedListener;

    public SettingsViewModel(Application application, ItemsRepository repository) {
        super(application);
        this.repository = repository;
        this.connectivity = new Connectivity(application);
    }

    public MutableLiveData<Boolean> getMigrationInProgress() {
        return migrationInProgress;
    }

    public Connectivity getConnectivity() {
        return connectivity;
    }

    public void setOnItemRemovedListener(OnItemRemovedListener listener) {
        onItemRemovedListener = listener;
    }

    /**
     * Reloads the archived and the migratable items from the repository's items.
     */
    public void refreshItems() {
        // The callback calls setValue, which LiveData allows only on the main thread.
        repository.getAllItems(new ItemsDataSource.LoadItemsCallback() {
            @Override
            public void onItemsLoaded(List<Item> items) {
                List<Item> archived = new ArrayList<>();
                List<Item> migratable = new ArrayList<>();
                for (Item item : items) {
                    // The two tests are independent, so an archived item that was never looked up
                    // lands in both lists.
                    if (item.isArchived()) {
                        archived.add(item);
                    }
                    // NO_VALUE (-1) is the response code of an item never looked up, or whose
                    // lookup reached no server.
                    if (Objects.equals(item.getApiResponseCode(), ResultcodeType.NO_VALUE.getNumericType())) {
                        migratable.add(item);
                    }
                }
                archivedItems.setValue(archived);
                migratableItems.setValue(migratable);
            }

            @Override
            public void onDataNotAvailable() {
                // With no data both lists become empty, so items from an earlier refresh do not
                // linger.
                archivedItems.setValue(new ArrayList<Item>());
                migratableItems.setValue(new ArrayList<Item>());
            }
        });
    }

    public void deleteArchivedItems() {
        repository.clearArchivedItems();
        refreshItems();
    }

    /**
     * Looks each migratable item up, attaches the answer and tells the listener the item is done.
     */
    public void migrateItems() {
        // Each answer is handled on the main thread, where the lists and the repository's cache
        // change.
        LookupService service = RetrofitClient.getRetrofit(true).create(LookupService.class);
        // Walks a copy of the current list, so changes to it during the loop do not disturb it; an
        // empty list sends no request and never calls the listener.
        for (final Item item : new ArrayList<>(migratableItems.getValue())) {
            // Each request is enqueued asynchronously, so answers can arrive in any order.
            service.lookup(item.getSearchterm().toString()).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(@NonNull Call<ApiResponse> call, @NonNull final Response<ApiResponse> response) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // Any HTTP answer lands here, error codes included; Retrofit then
                            // gives a null body, and a code such as 500 is stored as is.
                            repository.attachApiResponseAndSetResponseCode(item, response.body(), response.code());
                            itemRemoved(item);
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                    // A network or conversion failure stores nothing but still reports the item
                    // done, so the listener hears of each item whether or not its lookup
                    // succeeded.
                    AppLog.e(t, "Lookup failed for %s", item.getSearchterm());
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            itemRemoved(item);
                        }
                    });
                }
            });
        }
    }

    private void itemRemoved(Item item) {
        if (onItemRemovedListener != null) {
            onItemRemovedListener.onItemRemoved(item);
        }
    }
}
