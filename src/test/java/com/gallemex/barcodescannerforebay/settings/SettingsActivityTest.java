/*
 * Drives the settings screen under Robolectric: the country and marketplace preferences, the
 * toggle that hides the marketplace choice, deleting archived items and the lookup of items saved
 * without one. Lookups are pointed at the local server once, when the class starts, as no test
 * here redirects them. Each test seeds storage through restart(), opens the screen with open() and
 * finds preferences by key in the SettingsFragment. It then checks the default shared preferences,
 * dialogs, snackbars and storage, read back through all().
 */
package com.gallemex.barcodescannerforebay.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.gallemex.barcodescannerforebay.TestRestart.flush;
import static com.gallemex.barcodescannerforebay.TestRestart.lookUpAt;
import static com.gallemex.barcodescannerforebay.TestRestart.restart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.gallemex.barcodescannerforebay.data.Archived;
import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.SearchType;
import com.gallemex.barcodescannerforebay.data.Searchterm;
import com.gallemex.barcodescannerforebay.data.source.ItemsDataSource;
import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;
import com.nornebex.amazonbarcodescanner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import settings.ui.SettingsFragment;
import upcitemdb.LocalLookupServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private static final String CODE = "4006381333931";
    private static LocalLookupServer server;

    @BeforeClass
    public static void startLookupServer() throws Exception {
        server = new LocalLookupServer();
        server.addProduct(CODE, "{\"ean\":\"" + CODE + "\",\"title\":\"Pen\"}");
        server.start();
        lookUpAt(server.baseUrl());
    }

    @AfterClass
    public static void stopLookupServer() throws Exception {
        server.shutdown();
    }

    private static SettingsActivity open() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        flush();
        return activity;
    }

    private static SettingsFragment fragment(SettingsActivity activity) {
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    private static <P extends Preference> P pref(SettingsActivity activity, String key) {
        // The return type is inferred at the call site, so asking for a key with the wrong
        // preference class fails with a ClassCastException in the caller.
        return fragment(activity).findPreference(key);
    }

    private static Item item(String code, boolean archived, String image) {
        Item item = new Item(new Searchterm(code, "EAN_13"), SearchType.BARCODE, image);
        // An archived item is rebuilt from a fresh one, keeping id, search term, type, date and
        // result code but marked ARCHIVED with no answer; the image path is the file the delete
        // test expects to see removed.
        return archived ? new Item(item.getId(), item.getSearchterm(), item.getSearchType(), image, item.getDatetime(),
                false, "", item.getResultcode(), Archived.ARCHIVED, null, -1) : item;
    }

    private static List<Item> all(ItemsRepository repository) throws Exception {
        final List<Item> items = new ArrayList<>();
        // If the repository reports no data the list stays empty, which the size assertions then
        // catch.
        repository.getAllItems(new ItemsDataSource.LoadItemsCallback() {
            @Override
            public void onItemsLoaded(List<Item> loaded) {
                items.addAll(loaded);
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
        flush();
        return items;
    }

    private static String snackbarText(SettingsActivity activity) {
        // Idles the main looper first so a snackbar posted by the last action is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void countryListShowsLocalizedNamesWithTheSavedOneAsSummary() throws Exception {
        restart();
        ListPreference countries = pref(open(), "pref_countryList");
        // 15 countries are offered; entries are display names and values are country codes, so DE
        // maps to Germany.
        assertEquals(15, countries.getEntries().length);
        assertEquals("Germany", countries.getEntries()[countries.findIndexOfValue("DE")].toString());
        // With nothing chosen yet the summary names the default country.
        assertEquals("United States", countries.getSummary().toString());
    }

    @Test
    public void choosingACountrySavesItAndSelectsAllItsMarketplaces() throws Exception {
        restart();
        SettingsActivity activity = open();
        MultiSelectListPreference marketplaces = pref(activity, "pref_multiselect_compare_marketplaces");
        // Narrows the marketplaces to Amazon alone first, to show that choosing a country
        // overrides that choice.
        marketplaces.callChangeListener(new HashSet<>(Arrays.asList("AMAZON")));

        ListPreference countries = pref(activity, "pref_countryList");
        // as the list's dialog does on a choice
        if (countries.callChangeListener("DE")) {
            countries.setValue("DE");
        }
        assertEquals("DE", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_countryList", null));
        assertEquals("Germany", countries.getSummary().toString());
        // Germany offers only Amazon and eBay, and all of them end up selected, replacing the
        // earlier Amazon-only set.
        assertArrayEquals(new CharSequence[]{"AMAZON", "EBAY"}, marketplaces.getEntryValues());
        assertArrayEquals(new CharSequence[]{"Amazon", "eBay"}, marketplaces.getEntries());
        assertEquals(new HashSet<>(Arrays.asList("AMAZON", "EBAY")), marketplaces.getValues());
        // The summary joins the chosen marketplace names with a comma and a space.
        assertEquals("Amazon, eBay", marketplaces.getSummary().toString());
    }

    @Test
    public void compareCheckboxShowsAndHidesTheMarketplaceChoice() throws Exception {
        restart();
        SettingsActivity activity = open();
        CheckBoxPreference compare = pref(activity, "pref_checkbox_compare_marketplaces");
        Preference marketplaces = pref(activity, "pref_multiselect_compare_marketplaces");
        assertTrue(marketplaces.isVisible());

        // The box starts checked, so the first click unchecks it and the choice is hidden and
        // disabled; the second click restores both.
        compare.performClick();
        assertFalse(compare.isChecked());
        assertFalse(marketplaces.isVisible());
        assertFalse(marketplaces.isEnabled());

        compare.performClick();
        assertTrue(marketplaces.isVisible());
        assertTrue(marketplaces.isEnabled());
    }

    @Test
    public void marketplaceSummaryNamesTheChosenOnesInOrder() throws Exception {
        restart();
        SettingsActivity activity = open();
        MultiSelectListPreference marketplaces = pref(activity, "pref_multiselect_compare_marketplaces");
        // By default all three marketplaces are chosen.
        assertEquals("Amazon, eBay, Walmart", marketplaces.getSummary().toString());

        // callChangeListener only runs the listener, so the stored set below shows the listener
        // saves the values itself; the summary follows entry order, not the set's order.
        marketplaces.callChangeListener(new HashSet<>(Arrays.asList("WALMART", "AMAZON")));
        assertEquals("Amazon, Walmart", marketplaces.getSummary().toString());
        assertEquals(new HashSet<>(Arrays.asList("WALMART", "AMAZON")),
                PreferenceManager.getDefaultSharedPreferences(activity)
                        .getStringSet("pref_multiselect_compare_marketplaces", null));
    }

    @Test
    public void deleteArchivedItemsAsksFirstAndDeletesThemWithTheirImagesOnOk() throws Exception {
        ItemsRepository repository = restart();
        // A real file gives the archived item an image whose removal can be checked.
        File image = File.createTempFile("archived", ".jpg");
        repository.saveItem(item("111", false, ""));
        repository.saveItem(item("222", true, image.getPath()));
        SettingsActivity activity = open();
        Preference delete = pref(activity, "pref_delete_archived_items");
        assertTrue(delete.isEnabled());

        delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Cancelling deletes nothing: both items survive a restart.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        flush();
        assertEquals(2, all(restart()).size());

        activity = open();
        delete = pref(activity, "pref_delete_archived_items");
        delete.performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // OK removes the archived item and its image file, and the entry disables itself since no
        // archived item is left.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        flush();
        assertFalse(delete.isEnabled());
        assertFalse(image.exists());
        List<Item> left = all(restart());
        assertEquals(1, left.size());
        assertEquals("111", left.get(0).getSearchterm().toString());
    }

    @Test
    public void deleteArchivedItemsIsDisabledWithoutArchivedItems() throws Exception {
        restart().saveItem(item("111", false, ""));
        // Only an active item exists, so the entry starts disabled.
        assertFalse(pref(open(), "pref_delete_archived_items").isEnabled());
    }

    @Test
    public void migrationLooksEachItemUpAttachesTheAnswerAndCompletes() throws Exception {
        ItemsRepository repository = restart();
        repository.saveItem(item(CODE, false, ""));
        // A code the server has no product for, so its lookup answers 200 without items.
        repository.saveItem(item("0000000000000", false, ""));
        SettingsActivity activity = open();
        Preference migrate = pref(activity, "pref_call_api_for_existing_items");
        // Both items count, since neither has been looked up yet.
        assertEquals("2 items without a lookup", migrate.getSummary().toString());

        migrate.performClick();
        // Commits the dialog fragment so it can be found by tag right away.
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("migrateOldItemsDialogFragment");
        TextView remaining = dialog.getDialog().findViewById(R.id.migration_dialog_fragment_button);
        assertEquals("Remaining items: 2", remaining.getText().toString());
        // The entry stays disabled while the migration runs, so it cannot be started twice.
        assertFalse(migrate.isEnabled());
        // Polls for up to 20 s until the dialog removes itself on completion, idling the main
        // looper so the lookups' results reach it.
        long end = System.currentTimeMillis() + 20000;
        while (activity.getSupportFragmentManager().findFragmentByTag("migrateOldItemsDialogFragment") != null) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("All items are looked up", migrate.getSummary().toString());
        assertFalse(migrate.isEnabled());
        // Every item got status 200, but only CODE has a product in its answer.
        for (Item item : all(restart())) {
            assertEquals(Integer.valueOf(200), item.getApiResponseCode());
            assertEquals(CODE.equals(item.getSearchterm().toString()),
                    item.getApiResponse().hasItems());
        }
    }

    @Test
    public void migrationOfflineOnlySaysThereIsNoConnection() throws Exception {
        restart().saveItem(item(CODE, false, ""));
        SettingsActivity activity = open();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the screen treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Request count before the click, to show no request reaches the server.
        int requests = server.getRequestCount();

        pref(activity, "pref_call_api_for_existing_items").performClick();
        assertEquals("No internet connection", snackbarText(activity));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("migrateOldItemsDialogFragment"));
        assertEquals(requests, server.getRequestCount());
        // Fetched again by key; it stays enabled so the migration can be retried once online.
        assertTrue(pref(activity, "pref_call_api_for_existing_items").isEnabled());
    }
}
