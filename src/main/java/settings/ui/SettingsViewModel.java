package settings.ui;

import android.app.Application;

import viewmodel.BaseViewModel;

/**
 * The settings screen's view model; what the settings fragments read comes with that screen.
 */
public class SettingsViewModel extends BaseViewModel {

    public SettingsViewModel(Application application) {
        super(application);
    }
}
