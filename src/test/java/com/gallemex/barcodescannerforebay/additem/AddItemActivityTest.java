/*
 * Each test saves an item through a restarted repository, optionally attaches a parsed API
 * response, sets the marketplace preferences, then builds AddItemActivity with the item's id and
 * waits with flush. Assertions read views found by type under the content frame and what
 * Robolectric's shadows record: the URL last loaded in each WebView, activities started, and
 * snackbar text. browserInstalled registers a handler for https view intents so link clicks can
 * resolve to an activity.
 */
package com.gallemex.barcodescannerforebay.additem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.gallemex.barcodescannerforebay.TestRestart.flush;
import static com.gallemex.barcodescannerforebay.TestRestart.restart;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.preference.PreferenceManager;

import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.SearchType;
import com.gallemex.barcodescannerforebay.data.Searchterm;
import com.gallemex.barcodescannerforebay.data.api.ApiResponse;
import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nornebex.amazonbarcodescanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.marketplace.ui.MarketplacePagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The item screen as the launcher opens it on a saved item.
 */
@RunWith(RobolectricTestRunner.class)
public class AddItemActivityTest {
    /**
     * Expected entry pages are this search URL plus the search text, form-encoded, so a space
     * becomes a plus sign as in Blue+Pen.
     */
    private static final String AMAZON = "https://www.amazon.com/gp/search?ie=UTF8&index=aps&linkCode=qs1&tag=PUBLISHER_ID-us&keywords=";
    /**
     * One item titled Blue Pen with three offers, the last without a link, so two offer chips are
     * expected.
     */
    private static final String RESPONSE = "{\"items\":[{\"title\":\"Blue Pen\",\"offers\":["
            + "{\"merchant\":\"Walmart\",\"link\":\"https://o.example/1\"},"
            + "{\"merchant\":\"Target\",\"link\":\"https://t.example/2\"},"
            + "{\"merchant\":\"Nolink\"}]}]}";

    @Test
    public void showsOneTabPerSelectedMarketplaceAndAmazonAloneWithoutTabs() throws Exception {
        String id = save("lamp", null);
        // Stored as an unordered set; the tabs below come out in sorted order whatever the order
        // given here.
        select("EBAY", "AMAZON");
        AddItemActivity activity = open(id);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("AMAZON", tabs.getTabAt(0).getText());
        assertEquals("EBAY", tabs.getTabAt(1).getText());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("lamp", title(activity));

        // Turning the compare checkbox off leaves one page, so the tab strip is hidden though two
        // marketplaces are still selected.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_checkbox_compare_marketplaces", false).commit();
        activity = open(id);
        tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(View.GONE, tabs.getVisibility());
        assertEquals(Arrays.asList(AMAZON + "lamp"), loadedUrls(activity));
    }

    @Test
    public void pagesLoadTheApiTitleAndTheCompareSwitchReloadsThemFromTheSearchTerm() throws Exception {
        // With an API response the screen shows the response's title and searches for it instead
        // of the saved barcode.
        AddItemActivity activity = open(save("4006381333931", RESPONSE));
        assertEquals("Blue Pen", title(activity));
        assertEquals(Arrays.asList(AMAZON + "Blue+Pen"), loadedUrls(activity));

        SwitchMaterial compare = (SwitchMaterial) find(activity.getWindow().getDecorView(), SwitchMaterial.class).get(0);
        // Checking the switch reloads the page from the raw search term, here the barcode digits.
        compare.setChecked(true);
        flush();
        assertEquals(Arrays.asList(AMAZON + "4006381333931"), loadedUrls(activity));
    }

    @Test
    public void linksAndOpenInBrowserGoToAnOutsideAppElseTheUserIsTold() throws Exception {
        AddItemActivity activity = open(save("lamp", null));
        // Taken as the first Chip under the content frame.
        Chip openInBrowser = (Chip) find(activity.findViewById(R.id.contentFrame), Chip.class).get(0);
        openInBrowser.performClick();
        flush();
        // With no activity to handle the view intent nothing starts, and a snackbar says so.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No application available to handle action",
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // Once a browser is registered the same click starts a view intent on the entry page.
        browserInstalled();
        openInBrowser.performClick();
        assertView(AMAZON + "lamp", shadowOf(activity).getNextStartedActivity());

        WebView webView = (WebView) find(activity.findViewById(R.id.contentFrame), WebView.class).get(0);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // the entry page and its own redirects before it has loaded stay in the WebView
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://www.amazon.com/s?k=lamp")));
        // After onPageFinished, a link to another URL leaves the WebView: the client returns true
        // and starts a view intent whose URL gains the tag parameter, as in th=1 becoming
        // th=1&tag=PUBLISHER_ID-us.
        client.onPageFinished(webView, AMAZON + "lamp");
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://www.amazon.com/dp/B01?th=1")));
        flush();
        assertView("https://www.amazon.com/dp/B01?th=1&tag=PUBLISHER_ID-us", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offersOfOtherMarketplacesShowChipsThatOpenTheirReferralElseThePlainLink() throws Exception {
        AddItemActivity activity = open(save("4006381333931", RESPONSE));
        browserInstalled();
        ChipGroup chips = activity.findViewById(R.id.chip_group);
        // Two chips for three offers, and the chips' parent container is shown.
        assertEquals(2, chips.getChildCount());
        assertEquals(View.VISIBLE, ((View) chips.getParent()).getVisibility());

        chips.getChildAt(0).performClick();
        assertView("https://goto.walmart.com/c/PUBLISHER_ID/724342/9383?sourceid=imp_000011112222333344&veh=aff&u="
                + "https%3A%2F%2Fo.example%2F1", shadowOf(activity).getNextStartedActivity());
        // The second offer's merchant gets no referral URL, so its plain link opens unchanged.
        chips.getChildAt(1).performClick();
        assertView("https://t.example/2", shadowOf(activity).getNextStartedActivity());
    }

    // A pager view rebuilt, as on a return from the back stack, gets new views and pages; the old
    // views leave nothing observing the screen.
    @Test
    public void aRebuiltPagerViewShowsNewViewsAndReleasesTheOldOnes() throws Exception {
        String id = save("lamp", null);
        select("EBAY", "AMAZON");
        AddItemActivity activity = open(id);
        Fragment pager = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        View old = pager.getView();
        // Detaching destroys the fragment's view, and the marketplace live data must then be left
        // with no observers.
        activity.getSupportFragmentManager().beginTransaction().detach(pager).commitNow();
        assertFalse(MarketplacePagerFragment.obtainViewModel(activity).getMarketplacesLiveData().hasObservers());
        // Observer count on the activity's lifecycle with the view gone: the baseline the second
        // detach must return to.
        int observers = ((LifecycleRegistry) activity.getLifecycle()).getObserverCount();

        // Reattaching builds a new view; flush lets its pages load before the tab count is read.
        activity.getSupportFragmentManager().beginTransaction().attach(pager).commitNow();
        flush();
        assertNotSame(old, pager.getView());
        assertEquals(2, ((TabLayout) pager.getView().findViewById(R.id.tabLayout)).getTabCount());
        activity.getSupportFragmentManager().beginTransaction().detach(pager).commitNow();
        // Same count as before, so the rebuilt view left no lasting observers on the activity's
        // lifecycle.
        assertEquals(observers, ((LifecycleRegistry) activity.getLifecycle()).getObserverCount());
    }

    @Test
    public void anUnknownIdLeavesTheScreenEmpty() throws Exception {
        // Nothing is saved after the restart, so the id matches no item.
        restart();
        AddItemActivity activity = open("unknown");
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        assertTrue(loadedUrls(activity).isEmpty());
    }

    /**
     * Restarts first, so each test gets a fresh repository over the same database file; a given
     * response is parsed with Gson and attached with code 200.
     */
    private static String save(String searchterm, String response) throws Exception {
        ItemsRepository repository = restart();
        Item item = new Item(new Searchterm(searchterm, null), SearchType.SEARCH);
        repository.saveItem(item);
        if (response != null) {
            repository.attachApiResponseAndSetResponseCode(item, new Gson().fromJson(response, ApiResponse.class), 200);
        }
        return item.getId();
    }

    /**
     * Stores the names as the selected marketplaces; the storage is a set, so argument order is
     * lost.
     */
    private static void select(String... marketplaces) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putStringSet("pref_multiselect_compare_marketplaces", new HashSet<>(Arrays.asList(marketplaces))).commit();
    }

    /**
     * The id travels in EXTRA_EDIT_TASK_ID; setup() takes the activity through create, start and
     * resume to visible, and flush then lets the item load finish.
     */
    private static AddItemActivity open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddItemActivity.class)
                .putExtra("EXTRA_EDIT_TASK_ID", id);
        AddItemActivity activity = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        flush();
        return activity;
    }

    private static CharSequence title(AddItemActivity activity) {
        // Reads the title from the toolbar's parent, cast to CollapsingToolbarLayout.
        return ((CollapsingToolbarLayout) activity.findViewById(R.id.toolbar).getParent()).getTitle();
    }

    /** A browser that takes every web link. */
    private static void browserInstalled() {
        // The filter matches ACTION_VIEW with category DEFAULT and only the https scheme.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /**
     * If nothing was started the intent is null and this fails with a NullPointerException rather
     * than an assertion message.
     */
    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * One URL per WebView found, in view-tree order; each is the last URL its shadow recorded, or
     * null if none was loaded.
     */
    private static List<String> loadedUrls(AddItemActivity activity) {
        List<String> urls = new ArrayList<>();
        for (View webView : find(activity.findViewById(R.id.contentFrame), WebView.class)) {
            urls.add(shadowOf((WebView) webView).getLastLoadedUrl());
        }
        return urls;
    }

    /**
     * Depth-first search; a view that matches is not searched further, so matches nested inside it
     * are not returned.
     */
    private static List<View> find(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Hand-built main-frame GET request with a user gesture and no redirect, since the test has no
     * real WebView request to pass.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
