/*
 * Builds view models from one lazily created, process-wide factory holding the application and the
 * items repository. create tests the requested class against the known view models in a fixed
 * order and hands the shared repository to all but AddItemViewModel, so those screens read and
 * write the same data.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gallemex.barcodescannerforebay.Injection;
import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;

import app.marketplace.additem.AddItemViewModel;
import barcode.scan.ScanViewModel;
import settings.ui.SettingsViewModel;
import statistics.StatisticsViewModel;

/**
 * Creates every screen's view model, over the app's one items repository.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * volatile, so a thread that sees a non-null instance also sees its fields fully set.
     */
    private static volatile ViewModelFactory instance;

    private final Application application;
    private final ItemsRepository repository;

    private ViewModelFactory(Application application, ItemsRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    public static ViewModelFactory getInstance(Application application) {
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from each building one. An application passed on a later call is
        // ignored.
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(application, Injection.provideItemsRepository(application));
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype of the listed class, so asking for ViewModel
        // or BaseViewModel gets the first branch's view model.
        if (modelClass.isAssignableFrom(com.gallemex.barcodescannerforebay.items.ItemViewModel.class)) {
            return (T) new com.gallemex.barcodescannerforebay.items.ItemViewModel(application, repository);
        } else if (modelClass.isAssignableFrom(app.marketplace.ui.ItemViewModel.class)) {
            return (T) new app.marketplace.ui.ItemViewModel(application, repository);
        } else if (modelClass.isAssignableFrom(ScanViewModel.class)) {
            return (T) new ScanViewModel(application, repository);
        } else if (modelClass.isAssignableFrom(AddItemViewModel.class)) {
            return (T) new AddItemViewModel(application);
        } else if (modelClass.isAssignableFrom(StatisticsViewModel.class)) {
            return (T) new StatisticsViewModel(application, repository);
        } else if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            return (T) new SettingsViewModel(application, repository);
        }
        // Any class not listed above ends here.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
