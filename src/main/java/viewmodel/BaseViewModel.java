package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.gallemex.barcodescannerforebay.data.Countrycode;

import actions.ItemActionHandler;
import billing.BillingSetup;

/**
 * Base of every screen's view model: billing access, messages for the user, the screen that
 * handles item actions, the ad-free state and the user's country.
 */
public class BaseViewModel extends AndroidViewModel {

  /**
   * Each message is wrapped in a one-shot event, so it shows once and not again when an observer
   * subscribes anew after a configuration change.
   */
  private final MutableLiveData<UrlEvent<Integer>> snackbarMessages = new MutableLiveData<>();
  private final MutableLiveData<UrlEvent<String>> toastMessages = new MutableLiveData<>();
  private final AdFreeObserver adFreeObserver;
  /**
   * Null until setActionHandler and again after release, so subclasses have to check it before
   * use.
   */
  protected ItemActionHandler actionHandler;

  public BaseViewModel(Application application) {
    super(application);
    // Created once here, so the observer and its billing source live as long as the view model.
    adFreeObserver = new AdFreeObserver(getBilling());
  }

  public BillingSetup getBilling() {
    return BillingSetup.getInstance(getApplication());
  }

  public void showMessage(int messageResId) {
    // Uses setValue, so it has to be called on the main thread.
    snackbarMessages.setValue(new UrlEvent<>(messageResId));
  }

  public void showMessage(String message) {
    toastMessages.setValue(new UrlEvent<>(message));
  }

  /**
   * Messages given as string resource ids.
   */
  public LiveData<UrlEvent<Integer>> getMessages() {
    return snackbarMessages;
  }

  /**
   * Same LiveData as getMessages, so an event taken through one is spent for the other.
   */
  public LiveData<UrlEvent<Integer>> getSnackbarMessages() {
    return snackbarMessages;
  }

  public LiveData<UrlEvent<String>> getToastMessages() {
    return toastMessages;
  }

  public void setActionHandler(ItemActionHandler actionHandler) {
    this.actionHandler = actionHandler;
  }

  /**
   * Lets go of the screen when it is destroyed.
   */
  public void release() {
    actionHandler = null;
  }

  public AdFreeObserver getAdFreeObserver() {
    return adFreeObserver;
  }

  public Countrycode getCountrycode() {
    // A new Countrycode on each call, built from the application.
    return new Countrycode(getApplication());
  }

  /**
   * Hands the ad-free state to the screen each time it resumes and whenever billing changes it.
   */
  public static class AdFreeObserver implements LifecycleObserver {

    private final BillingSetup billing;
    private final MediatorLiveData<UrlEvent<Boolean>> adFreeState = new MediatorLiveData<>();

    AdFreeObserver(BillingSetup billing) {
      this.billing = billing;
      // Each billing change becomes a new event, and null counts as not purchased. The source is
      // only followed while adFreeState has an active observer.
      adFreeState.addSource(billing.getAdFreePurchased(),
          purchased -> adFreeState.setValue(new UrlEvent<>(Boolean.TRUE.equals(purchased))));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
      // Sent again on resume, so a screen that missed a change or already took the last event
      // still gets the current state.
      adFreeState.setValue(new UrlEvent<>(Boolean.TRUE.equals(billing.getAdFreePurchased().getValue())));
    }

    public LiveData<UrlEvent<Boolean>> getAdFreeState() {
      return adFreeState;
    }
  }
}
