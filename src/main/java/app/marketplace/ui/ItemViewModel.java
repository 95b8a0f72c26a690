/*
 * Holds the state of one looked-up item and the marketplace pages built from it. fetchItem asks
 * the repository for an item by id, with this object as the callback. onItemLoaded stores the
 * item, clears the loading flag and builds the marketplace list, while onDataNotAvailable clears
 * the item and marks it as not found. loadMarketplaces reads the comparison preferences, makes one
 * Marketplace per selected name with an entry URL for the current country, and publishes the list
 * for the pager. urlResult carries the links that the page WebViews hand over.
 */
package app.marketplace.ui;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.Marketplace;
import com.gallemex.barcodescannerforebay.data.source.ItemsDataSource;
import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import viewmodel.BaseViewModel;
import app.keys.AppPreferences;
import app.affiliate.UrlBuilder;
import app.affiliate.UrlBuilderFactory;
import livedata.BooleanLiveData;
import logging.AppLog;
import app.lookup.ItemUtils;

public class ItemViewModel extends BaseViewModel implements ItemsDataSource.GetItemCallback {

    private final ItemsRepository repository;

    private final MutableLiveData itemLiveData = new MutableLiveData<>();
    /**
     * Mirrors whether itemLiveData holds a non-null item; setItem and onDataNotAvailable keep the
     * two in step.
     */
    private final BooleanLiveData itemFound = new BooleanLiveData(false);
    /**
     * Starts true, so a screen shows loading until the repository answers through either callback.
     */
    private final BooleanLiveData loading = new BooleanLiveData(true);
    private final MutableLiveData marketplacesLiveData = new MutableLiveData<>();

    private final MutableLiveData urlResult = new MutableLiveData();
    private final MutableLiveData errorLiveData = new MutableLiveData<>();

    private boolean compareEnabledLoaded = false;
    private final Context appContext;

    public ItemViewModel(Application application, ItemsRepository itemsRepository) {
        super(application);
        appContext = application.getApplicationContext();
        repository = itemsRepository;
    }

    private boolean isCompareMarketplacesEnabled() {
        // Comparison counts as on when the preference has never been set.
        return AppPreferences.getInstance(appContext).getBoolean(
                "pref_checkbox_compare_marketplaces", true);
    }

    @Override
    public void onDataNotAvailable() {
        itemLiveData.setValue(null);
        loading.setValue(false);
        itemFound.setValue(false);
    }

    @Override
    public void onItemLoaded(Item item) {
        setItem(item);
        loading.setValue(false);
        // Runs only after setItem, because loadMarketplaces reads the item back from itemLiveData
        // and requires it to be non-null.
        loadMarketplaces(false);
    }

    public MutableLiveData getUrlResult() {
        return urlResult;
    }

    public LiveData getItemLiveData() {
        return itemLiveData;
    }
    public LiveData getMarketplacesLiveData() {
        return marketplacesLiveData;
    }

    void loadMarketplaces(boolean searchByScannedCode) {
        // Names are sorted, so the page order stays stable whatever order the stored set returns
        // them in; a set holding "X" and "B" gives pages B then X.
        List marketplaces = new ArrayList();
        if (isCompareMarketplacesEnabled()) {
            AppPreferences preferences = AppPreferences.getInstance(appContext);
            Set pref = preferences.getStringSet("pref_multiselect_compare_marketplaces", null);
            if (pref != null) {
                marketplaces.addAll(pref);
                Collections.sort(marketplaces);
            }
        }
        // Amazon is the fallback when comparing is off or nothing is selected
        if (marketplaces.size()==0 || !isCompareMarketplacesEnabled()) {
            marketplaces.add("AMAZON");
        }
        AppLog.d("Marketplaces: %s", marketplaces.toString());
        List marketplaceList = new ArrayList();
        Iterator iterator = marketplaces.iterator();
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            Marketplace marketplace = new Marketplace(name);
            UrlBuilder urlBuilder = UrlBuilderFactory.getInstance(this.getCountrycode()).getLinkBuilder(marketplace);
            Item item = (Item) itemLiveData.getValue();
            // Throws if no item is loaded yet; the API title is used only when API items exist and
            // searchByScannedCode is false, otherwise the search term.
            String entryUrl = urlBuilder.buildEntryLink(ItemUtils.hasApiItems(Objects.requireNonNull(item)) && !searchByScannedCode ?
                    item.getApiResponse().getItems().get(0).getTitle() : item.getSearchterm().toString(), true);
            marketplace.setEntryUrl(entryUrl);
            marketplaceList.add(marketplace);
        }
        // Observers get a new list on each call, even when the names are unchanged; the pager
        // adapter's diff then matches pages by entry URL.
        marketplacesLiveData.setValue(marketplaceList);
    }

    public void setItem(Item item) {
        this.itemLiveData.setValue(item);
        itemFound.setValue(item != null);
    }

    public void fetchItem(String id) {
        // A null id is ignored and leaves the loading flag as it was.
        if (id != null) {
            loading.setValue(true);
            repository.getItem(id, this);
        }
    }
}
