/*
 * Drives the scanned-items list screen under Robolectric: each test calls restart() for the
 * ItemsRepository it seeds, builds the activity and reads the list fragment's data binding. The
 * helpers build on one another: rows waits through await until the adapter holds the wanted count,
 * then lays the RecyclerView out so its rows exist as children. titles and touch read those
 * children, and stored reads an item back from the repository by id. flush() follows each step
 * that builds, saves, loads or dispatches input, before anything is read.
 */
package com.gallemex.barcodescannerforebay.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.gallemex.barcodescannerforebay.TestRestart.flush;
import static com.gallemex.barcodescannerforebay.TestRestart.restart;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallemex.barcodescannerforebay.data.Archived;
import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.ResultcodeType;
import com.gallemex.barcodescannerforebay.data.SearchType;
import com.gallemex.barcodescannerforebay.data.Searchterm;
import com.gallemex.barcodescannerforebay.data.api.ApiResponse;
import com.gallemex.barcodescannerforebay.data.source.ItemsDataSource;
import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.nornebex.amazonbarcodescanner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import app.layout.binding.ItemBinding;
import app.layout.binding.ItemsFragBinding;
import banner.AdController;
import billing.BillingSetup;

@RunWith(RobolectricTestRunner.class)
public class ItemsActivityTest {
    /**
     * Lookup answer in the JSON shape Gson maps onto ApiResponse, with one item titled Pen, so a
     * row built from it shows Pen in place of its search term.
     */
    private static final String PEN = "{\"code\":\"OK\",\"total\":1,\"items\":[{\"ean\":\"4006381333931\",\"title\":\"Pen\"}]}";

    /**
     * Uses the term both as the item's id and as its search term, which lets tests read an item
     * back with stored(repository, term) and is why the edit intent carries the term. The datetime
     * string fixes the item's place in the list's newest-first order.
     */
    private static Item item(String term, String datetime, ApiResponse response) {
        return new Item(term, new Searchterm(term, null), SearchType.BARCODE, null, datetime,
                false, "", ResultcodeType.NO_VALUE, Archived.ACTIVE, response, -1);
    }

    private static ItemsActivity start() throws Exception {
        // setup() runs create, start and resume, and flush() follows so anything the screen queued
        // while starting has run before a test reads the list.
        ItemsActivity activity = Robolectric.buildActivity(ItemsActivity.class).setup().get();
        flush();
        return activity;
    }

    private static ItemsFragBinding list(ItemsActivity activity) {
        // Looks the fragment in contentFrame up afresh on each call and returns the binding
        // attached to its root view.
        return DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame).requireView());
    }

    /** The list's differ works on its own thread: waits until the condition holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // At most 200 tries 10 ms apart, about two seconds of sleeping, flushing between tries;
        // the final assert turns a timeout into a test failure instead of a silent pass.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(10);
            flush();
        }
        assertTrue(condition.call());
    }

    private static List<ItemBinding> rows(ItemsActivity activity, int count) throws Exception {
        RecyclerView recycler = list(activity).itemsList;
        // Waits on the adapter count rather than on children, since a RecyclerView creates row
        // views only during a layout pass, which the next lines force.
        await(() -> recycler.getAdapter().getItemCount() == count);
        // An exact 1000 by 3000 pixel size gives room for every row the tests use; a row beyond
        // that height would not be laid out and the size check below would fail.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 3000);
        List<ItemBinding> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(DataBindingUtil.getBinding(recycler.getChildAt(i)));
        }
        assertEquals(count, rows.size());
        return rows;
    }

    /**
     * A finger on the list's first row: down at the first x (a share of the width), moved through
     * the others, up at the last. Gives the share of the width that the row's main child then lies
     * moved by.
     */
    private static float touch(ItemsActivity activity, float... xs) throws Exception {
        // Coordinates are shares of the laid-out width, so after rows has sized the list to 1000
        // pixels, .9 is x = 900; y stays at 10 pixels, inside the first row.
        RecyclerView recycler = list(activity).itemsList;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first point is a DOWN, the last an UP and any between are MOVEs; two equal
            // points make a plain tap, as touch(activity, .5f, .5f) does.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are stamped 10 ms apart from one down time, so the list sees one continuous
            // gesture; for .9, .8, .5, .1, .1 the finger goes 900, 800, 500, 100 and lifts at 100.
            recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, action, xs[i] * recycler.getWidth(), 10, 0));
        }
        flush();
        ItemBinding row = DataBindingUtil.getBinding(recycler.getChildAt(0));
        // Offset of the row's second child over the width: -1 means it slid a full width toward
        // the start, revealing what lies behind it, and 0 means the row is closed.
        return row.swipeLayout.getChildAt(1).getTranslationX() / recycler.getWidth();
    }

    private static List<String> titles(ItemsActivity activity, int count) throws Exception {
        List<String> titles = new ArrayList<>();
        for (ItemBinding row : rows(activity, count)) {
            titles.add(row.titleText.getText().toString());
        }
        return titles;
    }

    private static Item stored(ItemsRepository repository, String id) throws Exception {
        List<Item> found = new ArrayList<>();
        // The callback fills a list so the result can leave the anonymous class; get(0) throws if
        // the item never arrived, failing the test.
        repository.getItem(id, new ItemsDataSource.GetItemCallback() {
            @Override public void onItemLoaded(Item item) { found.add(item); }
            @Override public void onDataNotAvailable() { }
        });
        flush();
        return found.get(0);
    }

    /**
     * Depth-first walk of the view tree for a TextView whose whole text equals the given text; a
     * partial match does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void assertStarted(String className, Intent intent) {
        // Compares the full class name under the app's package with the intent's component; an
        // intent without a component makes getComponent() null and the test errors.
        assertEquals("com.gallemex.barcodescannerforebay." + className, intent.getComponent().getClassName());
    }

    @Test
    public void withNoItemsTheEmptyStateAndTheAddButtonShow() throws Exception {
        restart();
        ItemsActivity activity = start();
        ItemsFragBinding list = list(activity);

        // The empty layout shows while the item layout is gone, and the add text and the scan
        // button both stay visible as ways to the first scan.
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
        assertEquals(View.GONE, list.itemLayout.getVisibility());
        assertEquals("No scanned items yet", list.noItemsText.getText().toString());
        assertTrue(list.noItemsIcon.getDrawable() != null);
        assertEquals(View.VISIBLE, list.addItemText.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_scan_item).getVisibility());
    }

    @Test
    public void rowsShowNewestFirstWithTitleDateTypeFavoriteAndArchive() throws Exception {
        ItemsRepository repository = restart();
        repository.saveItem(item("4006381333931", "01-02-2024 10:00:00", new Gson().fromJson(PEN, ApiResponse.class)));
        repository.saveItem(item("older", "31-01-2024 10:00:00", null));
        // the host's clock (read by DateUtils.isToday) set to the real time the item is stamped with
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Built without a datetime, so it carries the current time, making it the newest row and
        // the only one dated today.
        Item today = new Item(new Searchterm("lamp", null), SearchType.SEARCH);
        repository.saveItem(today);
        restart();
        ItemsActivity activity = start();

        assertEquals(View.VISIBLE, list(activity).itemLayout.getVisibility());
        assertEquals("Scanned items", list(activity).listLabelText.getText().toString());
        List<ItemBinding> rows = rows(activity, 3);
        // the API title where the lookup found one, else the search term; newest first
        assertEquals(List.of("lamp", "Pen", "older"), titles(activity, 3));
        // A row dated today shows only its time, while the row at index 2 shows a short date with
        // time, each compared with the item's own locale formatting so the test holds under any
        // locale.
        assertEquals(today.getJustTimeByLocale(), rows.get(0).dateText.getText().toString());
        Item older = stored(repository, "older");
        assertEquals(older.getShortDateShortTimeByLocale(), rows.get(2).dateText.getText().toString());
        // The type icon's content description is the SearchType name: SEARCH for the typed lamp,
        // BARCODE for the scanned pen.
        assertEquals("SEARCH", rows.get(0).typeIcon.getContentDescription());
        assertEquals("BARCODE", rows.get(1).typeIcon.getContentDescription());
        assertTrue(rows.get(0).typeIcon.getDrawable() != null);
        assertFalse(rows.get(0).favoriteCheckBox.isChecked());
        assertEquals("Archive", rows.get(0).archiveText.getText().toString());
    }

    @Test
    public void rowFavoriteAndArchiveChangeTheItemAndATapOpensIt() throws Exception {
        ItemsRepository repository = restart();
        repository.saveItem(item("lamp", "01-02-2024 10:00:00", null));
        ItemsActivity activity = start();

        rows(activity, 1);

        // a swipe toward the start reveals the action behind the row, and a tap on it archives
        assertEquals(-1f, touch(activity, .9f, .8f, .5f, .1f, .1f), 0);
        touch(activity, .5f, .5f);
        assertEquals(Archived.ARCHIVED, stored(repository, "lamp").getArchived());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The label flips to Restore only once the list has the changed item, hence the wait; a
        // second swipe and tap then undo the archive.
        await(() -> "Restore".equals(rows(activity, 1).get(0).archiveText.getText().toString()));
        assertEquals(-1f, touch(activity, .9f, .8f, .5f, .1f, .1f), 0);
        touch(activity, .5f, .5f);
        assertEquals(Archived.ACTIVE, stored(repository, "lamp").getArchived());
        await(() -> "Archive".equals(rows(activity, 1).get(0).archiveText.getText().toString()));

        // a drag back closes the open row, and a tap on the closed row opens the item
        assertEquals(-1f, touch(activity, .9f, .8f, .5f, .1f, .1f), 0);
        // Dragging from 10% back to 90% returns the row to 0, and a drag is not a tap, so still
        // nothing starts.
        assertEquals(0f, touch(activity, .1f, .2f, .5f, .9f, .9f), 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        touch(activity, .5f, .5f);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertStarted("additem.AddItemActivity", opened);
        // The extra carries the item's id, which item() set to the term.
        assertEquals("lamp", opened.getStringExtra("EXTRA_EDIT_TASK_ID"));

        ItemBinding row = rows(activity, 1).get(0);
        // Each click writes the favorite flag to storage, so reading it back right after shows the
        // toggled value.
        row.favoriteCheckBox.performClick();
        assertTrue(stored(repository, "lamp").getFavorite());
        row.favoriteCheckBox.performClick();
        assertFalse(stored(repository, "lamp").getFavorite());
        flush();
        // After a restart the item is still ACTIVE, the state the archive and restore steps left
        // behind.
        assertEquals(Archived.ACTIVE, stored(restart(), "lamp").getArchived());
    }

    @Test
    public void addButtonAndEmptyLabelStartTheScanScreenAndItsNewItemOpens() throws Exception {
        restart();
        ItemsActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);

        // Both the floating button and the empty-state text start the scan screen for a result;
        // the first request is kept so its intent can feed results back.
        activity.findViewById(R.id.fab_scan_item).performClick();
        flush();
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertStarted("scan.ScanActivity", scan.intent);
        list(activity).addItemText.performClick();
        flush();
        assertStarted("scan.ScanActivity", shadow.getNextStartedActivityForResult().intent);
        // Clears recorded starts so getNextStartedActivity below sees only what the results cause.
        shadow.clearNextStartedActivities();

        // Code 110 opens nothing here, while 105 with an itemId extra opens that item for editing.
        shadow.receiveResult(scan.intent, 110, null);
        flush();
        assertNull(shadow.getNextStartedActivity());
        shadow.receiveResult(scan.intent, 105, new Intent().putExtra("itemId", "new-id"));
        flush();
        Intent opened = shadow.getNextStartedActivity();
        assertStarted("additem.AddItemActivity", opened);
        assertEquals("new-id", opened.getStringExtra("EXTRA_EDIT_TASK_ID"));
    }

    @Test
    public void searchFiltersBySearchTermAsTypedAndClearingShowsAll() throws Exception {
        ItemsRepository repository = restart();
        repository.saveItem(item("Lamp 40W", "01-02-2024 10:00:00", null));
        repository.saveItem(item("4006381333931", "02-02-2024 10:00:00", new Gson().fromJson(PEN, ApiResponse.class)));
        ItemsActivity activity = start();
        // The search field is reached by position: the first child of the toolbar container's
        // second child.
        EditText search = (EditText) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.toolbar_container)).getChildAt(1)).getChildAt(0);

        // Matching ignores case, so lAMP finds Lamp 40W, and each setText filters at once without
        // any submit.
        search.setText("lAMP");
        assertEquals(List.of("Lamp 40W"), titles(activity, 1));
        // the search term, not the shown API title
        search.setText("pen");
        // pen occurs only in the API title and in no search term, so nothing matches and the empty
        // state shows.
        await(() -> list(activity).emptyLayout.getVisibility() == View.VISIBLE);
        // Matches substrings: 6381 lies inside the pen's barcode.
        search.setText("6381");
        assertEquals(List.of("Pen"), titles(activity, 1));
        search.setText("");
        // An empty query brings back all items newest first, the pen with its later timestamp on
        // top.
        assertEquals(List.of("Pen", "Lamp 40W"), titles(activity, 2));
    }

    @Test
    public void drawerOpensSettingsAndStatisticsAndAdFreeReportsTheUnreadyBillingClient() throws Exception {
        restart();
        ItemsActivity activity = start();
        NavigationView navigation = activity.findViewById(R.id.nav_view);

        // performIdentifierAction runs the drawer's item handler as a tap would, starting each
        // screen through its own intent.
        navigation.getMenu().performIdentifierAction(R.id.settings_navigation_menu_item, 0);
        assertStarted("settings.SettingsActivity", shadowOf(activity).getNextStartedActivity());
        navigation.getMenu().performIdentifierAction(R.id.statistics_navigation_menu_item, 0);
        assertStarted("statistics.StatisticsActivity", shadowOf(activity).getNextStartedActivity());

        // no Play Services in the host: the entry stays hidden
        assertFalse(navigation.getMenu().findItem(R.id.purchase_adfree_navigation_menu_item).isVisible());
        // Choosing the hidden entry anyway fails at billing; the failure shows as on-screen text,
        // is logged under the analytics tag with its reason, and leaves the ad-free state false.
        navigation.getMenu().performIdentifierAction(R.id.purchase_adfree_navigation_menu_item, 0);
        flush();
        assertTrue(shows(activity.getWindow().getDecorView(), "Error. Billing client not ready."));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("CLIENT_NOT_READY"));
        assertFalse(BillingSetup.getInstance(activity).getAdFreePurchased().getValue());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theAdSlotHoldsTheAdAfterResume() throws Exception {
        restart();
        ItemsActivity activity = start();

        // setup() has already resumed the activity, so the ad slot in adFragment holds an
        // AdController fragment by now.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.adFragment) instanceof AdController);
    }

    @Test
    public void theEmptyStateGivesWayWhenTheFirstItemIsSaved() throws Exception {
        ItemsRepository repository = restart();
        // The controller is kept, unlike in start(), so the test can drive the lifecycle by hand.
        ActivityController<ItemsActivity> controller = Robolectric.buildActivity(ItemsActivity.class).setup();
        flush();
        assertEquals(View.VISIBLE, list(controller.get()).emptyLayout.getVisibility());

        // as the scan screen saves it while this screen waits behind
        controller.pause().stop();
        repository.saveItem(item("lamp", "01-02-2024 10:00:00", null));
        // Coming back to the front must pick up the item saved while stopped, so it replaces the
        // empty state.
        controller.restart().start().resume();
        flush();

        assertEquals(View.GONE, list(controller.get()).emptyLayout.getVisibility());
        assertEquals(List.of("lamp"), titles(controller.get(), 1));
    }
}
