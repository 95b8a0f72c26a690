package statistics;

import android.app.Application;

import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;

import viewmodel.BaseViewModel;

/**
 * The statistics screen's view model; the screen so far reads only what the base gives.
 */
public class StatisticsViewModel extends BaseViewModel {

    private final ItemsRepository repository;

    public StatisticsViewModel(Application application, ItemsRepository repository) {
        super(application);
        this.repository = repository;
    }
}
