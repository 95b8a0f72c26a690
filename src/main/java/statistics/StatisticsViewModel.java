package statistics;

import android.app.Application;

import viewmodel.BaseViewModel;

/**
 * The statistics screen's view model; the screen so far reads only what the base gives.
 */
public class StatisticsViewModel extends BaseViewModel {

    public StatisticsViewModel(Application application) {
        super(application);
    }
}
