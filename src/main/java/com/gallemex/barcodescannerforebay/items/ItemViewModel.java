/*
 * Keeps the items list screen's state. loadItems copies every item from the repository into
 * allItems, and showItems derives the visible list from allItems and the current search query,
 * setting items and the empty flag; a new query from the search listener reruns showItems without
 * reloading. Favorite and archive changes go to the repository and then reload. addNewItem and
 * openItem post one-off events the activity observes.
 */
package com.gallemex.barcodescannerforebay.items;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.gallemex.barcodescannerforebay.data.Archived;
import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.source.ItemsDataSource;
import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;
import com.nornebex.amazonbarcodescanner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import livedata.BooleanLiveData;
import viewmodel.BaseViewModel;
import viewmodel.UrlEvent;

/**
 * The items list screen's state: the saved items narrowed by the search query, the labels of the
 * list and of its empty state, and the request to add a new item.
 */
public class ItemViewModel extends BaseViewModel {

    private final ItemsRepository repository;
    /**
     * Starts as an empty list while empty starts true, so the screen shows its empty state before
     * the first load.
     */
    private final MutableLiveData<List<Item>> items = new MutableLiveData<>(new ArrayList<Item>());
    private final MutableLiveData<Integer> noItemsLabel = new MutableLiveData<>(R.string.no_items);
    private final MutableLiveData<Integer> noItemsIconRes = new MutableLiveData<>(R.drawable.ic_list);
    private final MutableLiveData<Integer> listLabel = new MutableLiveData<>(R.string.drawer_actions_list_title);
    private final BooleanLiveData addItemVisible = new BooleanLiveData(true);
    public final BooleanLiveData empty = new BooleanLiveData(true);
    private final MutableLiveData<UrlEvent<Boolean>> newItemEvent = new MutableLiveData<>();
    private final MutableLiveData<UrlEvent<String>> openItemEvent = new MutableLiveData<>();
    /**
     * The full, unfiltered list from the last load; items holds only the part of it that matches
     * the query.
     */
    private List<Item> allItems = new ArrayList<>();
    /**
     * Never null: the listener turns a null query into the empty string, which matches every item.
     */
    private String query = "";

    private final SimpleSearchView.OnQueryTextListener searchListener = new SimpleSearchView.OnQueryTextListener() {
        @Override
        public void onQueryTextChange(String newText) {
            query = newText == null ? "" : newText;
            showItems();
        }
    };

    public ItemViewModel(Application application, ItemsRepository repository) {
        super(application);
        this.repository = repository;
    }

    /**
     * The search view hands its queries to the listener.
     */
    public static void setSearchListener(SimpleSearchView searchView, SimpleSearchView.OnQueryTextListener listener) {
        searchView.setOnQueryTextListener(listener);
    }

    public void loadItems() {
        repository.getAllItems(new ItemsDataSource.LoadItemsCallback() {
            @Override
            public void onItemsLoaded(List<Item> loaded) {
                // Copied so later changes to the repository's list do not alter what is filtered
                // here.
                allItems = new ArrayList<>(loaded);
                showItems();
            }

            @Override
            public void onDataNotAvailable() {
                // A failed load clears the list rather than keeping stale items, so the empty
                // state shows.
                allItems = new ArrayList<>();
                showItems();
            }
        });
    }

    /**
     * The items whose search term holds the query, case ignored, newest first.
     */
    private void showItems() {
        // Both sides are lowercased with Locale.ROOT, so the query "Lamp" matches the term "desk
        // LAMP" whatever the device language.
        String needle = query.toLowerCase(Locale.ROOT);
        List<Item> shown = new ArrayList<>();
        for (Item item : allItems) {
            // String.valueOf turns a null term into the text "null" instead of throwing.
            if (String.valueOf(item.getSearchterm()).toLowerCase(Locale.ROOT).contains(needle)) {
                shown.add(item);
            }
        }
        // Uses the reverse of Item's natural ordering, which Item must provide as Comparable.
        Collections.sort(shown, Collections.<Item>reverseOrder());
        // setValue delivers at once and must be called on the main thread.
        items.setValue(shown);
        empty.setValue(shown.isEmpty());
    }

    public void addNewItem() {
        newItemEvent.setValue(new UrlEvent<>(true));
    }

    public LiveData<UrlEvent<Boolean>> getNewItemEvent() {
        return newItemEvent;
    }

    public void openItem(String itemId) {
        openItemEvent.setValue(new UrlEvent<>(itemId));
    }

    public LiveData<UrlEvent<String>> getOpenItemEvent() {
        return openItemEvent;
    }

    public void changeFavorite(Item item, boolean favorite) {
        repository.changeFavorite(item, favorite);
        // Reloads so the visible list shows the changed flag.
        loadItems();
    }

    /**
     * Archives an active item and brings an archived one back.
     */
    public void archiveItem(Item item) {
        // Toggles: an active item is archived, anything else becomes active again.
        repository.archiveItem(item, item.isActive() ? Archived.ARCHIVED : Archived.ACTIVE);
        loadItems();
    }

    public SimpleSearchView.OnQueryTextListener getSearchListener() {
        return searchListener;
    }

    public LiveData<List<Item>> getItems() {
        return items;
    }

    public LiveData<Integer> getNoItemsLabel() {
        return noItemsLabel;
    }

    public LiveData<Integer> getNoItemsIconRes() {
        return noItemsIconRes;
    }

    public LiveData<Integer> getListLabel() {
        return listLabel;
    }

    public LiveData<Boolean> getAddItemVisible() {
        return addItemVisible;
    }
}
