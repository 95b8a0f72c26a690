package barcode.scan;

import android.app.Application;
import android.content.pm.PackageManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.SearchType;
import com.gallemex.barcodescannerforebay.data.Searchterm;
import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import livedata.BooleanLiveData;
import viewmodel.BaseViewModel;
import viewmodel.UrlEvent;

/**
 * The scan screen's state: the torch, and each scanned code saved as a new item whose id is handed
 * back to the screen.
 */
public class ScanViewModel extends BaseViewModel {

    public final BooleanLiveData loading = new BooleanLiveData(false);
    public final MutableLiveData<Boolean> flashEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<UrlEvent<String>> scanState = new MutableLiveData<>();
    private final MutableLiveData<UrlEvent<String>> savedId = new MutableLiveData<>();
    private final MutableLiveData<UrlEvent<String>> itemId = new MutableLiveData<>();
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
                scanState.setValue(new UrlEvent<>(result.getText()));
                Item item = new Item(new Searchterm(result.getText(), String.valueOf(result.getBarcodeFormat())),
                        SearchType.BARCODE);
                repository.saveItem(item);
                savedId.setValue(new UrlEvent<>(item.getId()));
            }
        };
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
