package app.marketplace.additem;

import android.app.Application;

import androidx.lifecycle.LiveData;

import livedata.BooleanLiveData;
import viewmodel.BaseViewModel;

/**
 * The add-item screen's state: whether it is loading, which hides its content.
 */
public class AddItemViewModel extends BaseViewModel {

    /**
     * Starts false, so the content shows until a load begins.
     */
    private final BooleanLiveData loading = new BooleanLiveData(false);

    public AddItemViewModel(Application application) {
        super(application);
    }

    /**
     * Exposed as read-only LiveData, so only this model changes the value.
     */
    public LiveData<Boolean> getLoading() {
        return loading;
    }
}
