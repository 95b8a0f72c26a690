/*
 * Counts the repository's items in one pass per loadStatistics call: it fetches all items, tallies
 * favorites and archived ones, and publishes the total and both tallies as LiveData that start at
 * zero. An item can be both favorite and archived, so the two tallies can add up to more than the
 * total.
 */
package statistics;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.source.ItemsDataSource;
import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;

import java.util.List;

import viewmodel.BaseViewModel;

/**
 * The statistics screen's view model: how many items are saved, how many are favorites and how
 * many are archived.
 */
public class StatisticsViewModel extends BaseViewModel {

    private final ItemsRepository repository;
    private final MutableLiveData<Integer> itemCount = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> favoriteCount = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> archivedCount = new MutableLiveData<>(0);

    public StatisticsViewModel(Application application, ItemsRepository repository) {
        super(application);
        this.repository = repository;
    }

    public LiveData<Integer> getItemCount() {
        return itemCount;
    }

    public LiveData<Integer> getFavoriteCount() {
        return favoriteCount;
    }

    public LiveData<Integer> getArchivedCount() {
        return archivedCount;
    }

    public void loadStatistics() {
        repository.getAllItems(new ItemsDataSource.LoadItemsCallback() {
            @Override
            public void onItemsLoaded(List<Item> items) {
                int favorites = 0;
                int archived = 0;
                for (Item item : items) {
                    // Adds 0 or 1 per item; three items with favorite true, false, true give
                    // favorites 2.
                    favorites += item.getFavorite() ? 1 : 0;
                    archived += item.isArchived() ? 1 : 0;
                }
                // The values are set one after another, so an observer may briefly see the new
                // total beside the old tallies.
                itemCount.setValue(items.size());
                favoriteCount.setValue(favorites);
                archivedCount.setValue(archived);
            }

            @Override
            public void onDataNotAvailable() {
                // No data resets all three to zero rather than keeping earlier counts.
                itemCount.setValue(0);
                favoriteCount.setValue(0);
                archivedCount.setValue(0);
            }
        });
    }
}
