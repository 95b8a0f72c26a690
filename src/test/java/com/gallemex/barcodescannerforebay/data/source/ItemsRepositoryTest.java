/*
 * Exercises ItemsRepository against its on-disk database, calling restart() between writes and
 * reads so each read goes through a new repository over the same file rather than in-memory state.
 * The helpers turn the callback API into return values by collecting answers into a list and then
 * waiting with flush.
 */
package com.gallemex.barcodescannerforebay.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static com.gallemex.barcodescannerforebay.TestRestart.flush;
import static com.gallemex.barcodescannerforebay.TestRestart.restart;

import com.gallemex.barcodescannerforebay.data.Archived;
import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.ResultcodeType;
import com.gallemex.barcodescannerforebay.data.SearchType;
import com.gallemex.barcodescannerforebay.data.Searchterm;
import com.gallemex.barcodescannerforebay.data.api.ApiResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemsRepositoryTest {
    /**
     * A one-item response with one offer; once attached to an item it must read back equal after a
     * restart, nested fields included.
     */
    private static final String RESPONSE = "{\"code\":\"OK\",\"total\":1,\"items\":[{\"ean\":\"4006381333931\","
            + "\"title\":\"Pen\",\"images\":[\"https://i5.walmartimages.com/p.jpg\"],"
            + "\"offers\":[{\"merchant\":\"Walmart\",\"domain\":\"walmart.com\",\"link\":\"https://o.example/1\"}]}]}";

    @Test
    public void itemsSurviveARestart() throws Exception {
        ItemsRepository repository = restart();
        // Same date one hour apart; after the reload the later item comes first, so items are
        // listed newest first.
        Item older = item("older", "01-02-2024 09:00:00", null);
        repository.saveItem(older);
        repository.saveItem(item("newer", "01-02-2024 10:00:00", null));
        ApiResponse response = new Gson().fromJson(RESPONSE, ApiResponse.class);
        repository.attachApiResponseAndSetResponseCode(older, response, 200);
        // Each change is made on the item fetched again by id, and archiving then unarchiving must
        // leave it active.
        repository.changeFavorite(get(repository, "newer"), true);
        repository.changeNote(get(repository, "newer"), "desk");
        repository.archiveItem(get(repository, "newer"), Archived.ARCHIVED);
        repository.archiveItem(get(repository, "newer"), Archived.ACTIVE);

        // restart() closes the database and clears the singletons, so this list is read from disk.
        List<Item> items = all(restart());
        assertEquals(2, items.size());
        Item newer = items.get(0);
        assertEquals("newer", newer.getId());
        assertTrue(newer.getFavorite());
        assertEquals("desk", newer.getNote());
        assertTrue(newer.isActive());
        // no API response is stored and read back as none
        assertNull(newer.getApiResponse());
        assertFalse(newer.hasApiResponse());
        Item stored = items.get(1);
        assertEquals(response, stored.getApiResponse());
        assertEquals(Integer.valueOf(200), stored.getApiResponseCode());
        assertEquals("Pen", stored.getApiResponse().getItems().get(0).getTitle());
        assertEquals("Walmart", stored.getApiResponse().getItems().get(0).getOffers().get(0).getMerchant());
        // The searchterm was stored with the EAN_13 format, yet toString gives only the digits.
        assertEquals("4006381333931", stored.getSearchterm().toString());
        assertEquals(SearchType.BARCODE, stored.getSearchType());

        // Purge through one restarted repository and read through another, so the deletion must
        // have reached the file.
        restart().purgeAllItems();
        assertTrue(all(restart()).isEmpty());
    }

    @Test
    public void getItemAnswersFromTheCacheElseFromTheDatabase() throws Exception {
        ItemsRepository repository = restart();
        Item saved = new Item(new Searchterm("lamp", null), SearchType.SEARCH);
        repository.saveItem(saved);
        // Right after saving the very same object comes back, so the answer comes from the
        // repository's cache.
        assertSame(saved, get(repository, saved.getId()));

        // After a restart the cache is empty: the item is rebuilt from the database as a different
        // object, equal to the saved one with the same hash code.
        Item loaded = get(restart(), saved.getId());
        assertNotSame(saved, loaded);
        assertEquals(saved, loaded);
        assertEquals(saved.hashCode(), loaded.hashCode());
        // An unknown id ends in onDataNotAvailable, which get turns into null.
        assertNull(get(restart(), "unknown"));
    }

    @Test
    public void clearArchivedDeletesOnlyArchivedItemsAndTheirImages() throws Exception {
        ItemsRepository repository = restart();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Real files in the cache directory serve as the two items' images, so deletion can be
        // checked on disk.
        File archivedImage = File.createTempFile("archived", ".jpg", dir);
        File activeImage = File.createTempFile("active", ".jpg", dir);
        Item archived = item("archived", "01-01-2024 10:00:00", archivedImage.getPath());
        repository.saveItem(archived);
        repository.saveItem(item("active", "02-01-2024 10:00:00", activeImage.getPath()));
        repository.archiveItem(archived, Archived.ARCHIVED);

        // Only the archived item and its image file go; the active item and its file remain, also
        // after a restart.
        repository.clearArchivedItems();
        assertFalse(archivedImage.exists());
        assertTrue(activeImage.exists());
        List<Item> items = all(restart());
        assertEquals(1, items.size());
        assertEquals("active", items.get(0).getId());
    }

    /**
     * Builds a barcode item for the same EAN digits with the given id, timestamp and image path;
     * the remaining constructor arguments are fixed.
     */
    private static Item item(String id, String datetime, String image) {
        return new Item(id, new Searchterm("4006381333931", "EAN_13"), SearchType.BARCODE, image, datetime,
                false, "", ResultcodeType.NO_VALUE, Archived.ACTIVE, null, -1);
    }

    /**
     * Collects the callback's answer into a list, and flush waits for queued background and
     * main-thread work before it is read; a missing item adds null, so the list holds one entry.
     */
    private static Item get(ItemsRepository repository, String id) throws Exception {
        List<Item> found = new ArrayList<>();
        repository.getItem(id, new ItemsDataSource.GetItemCallback() {
            @Override public void onItemLoaded(Item item) { found.add(item); }
            @Override public void onDataNotAvailable() { found.add(null); }
        });
        flush();
        return found.get(0);
    }

    /**
     * onDataNotAvailable adds nothing, so no items and no data both give an empty list.
     */
    private static List<Item> all(ItemsRepository repository) throws Exception {
        List<Item> found = new ArrayList<>();
        repository.getAllItems(new ItemsDataSource.LoadItemsCallback() {
            @Override public void onItemsLoaded(List<Item> items) { found.addAll(items); }
            @Override public void onDataNotAvailable() { }
        });
        flush();
        return found;
    }
}
