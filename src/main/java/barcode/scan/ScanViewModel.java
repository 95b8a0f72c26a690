package barcode.scan;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.ResultcodeType;
import com.gallemex.barcodescannerforebay.data.SearchType;
import com.gallemex.barcodescannerforebay.data.Searchterm;
import com.gallemex.barcodescannerforebay.data.api.ApiResponse;
import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import app.lookup.LookupService;
import app.lookup.RetrofitClient;
import livedata.BooleanLiveData;
import logging.AppLog;
import permission.PermissionState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import viewmodel.BaseViewModel;
import viewmodel.UrlEvent;

/**
 * The scan screen's state: the torch, and each scanned code saved as a new item whose id is handed
 * back to the screen.
 */
public class ScanViewModel extends BaseViewModel {

    /**
     * True while a lookup is running. It is set on the main thread when a lookup starts and
     * cleared with postValue in saved(), which works from whichever thread the callback runs on.
     */
    public final BooleanLiveData loading = new BooleanLiveData(false);
    public final MutableLiveData<Boolean> flashEnabled = new MutableLiveData<>(false);
    /**
     * Set on every scan, before the item is saved.
     */
    private final MutableLiveData<UrlEvent<String>> scanState = new MutableLiveData<>();
    /**
     * Set only after the lookup answer, or its absence, has been attached to the item.
     */
    private final MutableLiveData<UrlEvent<String>> savedId = new MutableLiveData<>();
    /**
     * Set right after the item is saved, before any lookup answer exists.
     */
    private final MutableLiveData<UrlEvent<String>> itemId = new MutableLiveData<>();
    private final MutableLiveData<PermissionState> permissionState = new MutableLiveData<>();
    private final ItemsRepository repository;

    public ScanViewModel(Application application, ItemsRepository repository) {
        super(application);
        this.repository = repository;
    }

    /**
     * The torch button shows only on a device with a flash.
     */
    public boolean isFabVisible() {
        return getApplication().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Each scanned code: told to the screen, saved as a new barcode item, and the item's id handed
     * on.
     */
    public BarcodeCallback getBarcodeListener() {
        return new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // Order matters: the screen hears of the scan first, then the item is stored, and
                // only then is its id handed out, so the id always names a saved item.
                scanState.setValue(new UrlEvent<>(result.getText()));
                Item item = new Item(new Searchterm(result.getText(), String.valueOf(result.getBarcodeFormat())),
                        SearchType.BARCODE);
                repository.saveItem(item);
                itemId.setValue(new UrlEvent<>(item.getId()));
                // The lookup starts after itemId is set, so the id reaches observers before any
                // answer arrives.
                lookup(item, result.getText());
            }
        };
    }

    /**
     * Looks the code up and attaches the answer and its HTTP code to the item; without an answer
     * the item keeps NO_VALUE, no response yet, so the settings can look it up later. Either way
     * the item's id is handed on as saved.
     */
    private void lookup(final Item item, String code) {
        loading.setValue(true);
        RetrofitClient.getRetrofit(false).create(LookupService.class)
                .lookup(code).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A non-2xx reply still counts as an answer: Retrofit gives a null body and the
                // real HTTP status here.
                saved(item, response.body(), response.code());
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                AppLog.e(t, "Lookup failed for %s", item.getSearchterm());
                // No reply at all, so NO_VALUE is recorded instead of a status.
                saved(item, null, ResultcodeType.NO_VALUE.getNumericType());
            }
        });
    }

    private void saved(Item item, ApiResponse apiResponse, int apiResponseCode) {
        repository.attachApiResponseAndSetResponseCode(item, apiResponse, apiResponseCode);
        // postValue is used because this may run off the main thread.
        loading.postValue(false);
        savedId.postValue(new UrlEvent<>(item.getId()));
    }

    /**
     * The camera permission: granted when the app holds it, else unknown until the user answers
     * the request (onPermissionResult).
     */
    public LiveData<PermissionState> getPermissionState() {
        // Checked on every call, so a grant made outside the app is picked up. When not granted,
        // the previous value (unset or denied) is left as it is.
        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            permissionState.setValue(new PermissionState.PermissionGranted());
        }
        return permissionState;
    }

    /**
     * Takes the user's answer to the permission request.
     */
    public void onPermissionResult(boolean granted) {
        permissionState.setValue(granted ? new PermissionState.PermissionGranted() : new PermissionState.PermissionDenied());
    }

    public LiveData<UrlEvent<String>> getScanState() {
        return scanState;
    }

    public LiveData<UrlEvent<String>> getSavedIdLiveData() {
        return savedId;
    }

    public LiveData<UrlEvent<String>> getItemIdLiveData() {
        return itemId;
    }
}
