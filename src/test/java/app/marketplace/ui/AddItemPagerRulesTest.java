/*
 * Drives ItemViewModel through shared preferences and MarketplacePagerAdapter through a recording
 * data observer. The view model test edits the preferences, reloads and reads the marketplace
 * names from the live data after each edit; the pager test compares item ids and change
 * notifications before and after setMarketplaces.
 */
package app.marketplace.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static com.gallemex.barcodescannerforebay.TestRestart.restart;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.Marketplace;
import com.gallemex.barcodescannerforebay.data.SearchType;
import com.gallemex.barcodescannerforebay.data.Searchterm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The rules under the item screen's pager: which marketplaces the settings give, and how the pager
 * matches a new list against the shown one.
 */
@RunWith(RobolectricTestRunner.class)
public class AddItemPagerRulesTest {

    @Test
    public void marketplacesAreTheSortedSelectionElseAmazonAlone() throws Exception {
        // restart() hands back a fresh repository and clears the app's singletons, so state from
        // earlier tests does not reach this view model.
        ItemViewModel viewModel = new ItemViewModel(RuntimeEnvironment.getApplication(), restart());
        viewModel.setItem(new Item(new Searchterm("lamp", null), SearchType.SEARCH));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

        // The selection is stored as an unordered HashSet, yet the names come back in alphabetical
        // order, so the ordering is the view model's.
        preferences.edit().putStringSet("pref_multiselect_compare_marketplaces", new HashSet<>(Arrays.asList("WALMART", "EBAY"))).commit();
        assertEquals(Arrays.asList("EBAY", "WALMART"), names(viewModel));
        // An empty selection and a missing key each fall back to the single default marketplace.
        preferences.edit().putStringSet("pref_multiselect_compare_marketplaces", new HashSet<String>()).commit();
        assertEquals(Arrays.asList("AMAZON"), names(viewModel));
        preferences.edit().remove("pref_multiselect_compare_marketplaces").commit();
        assertEquals(Arrays.asList("AMAZON"), names(viewModel));
        // Even with a selection stored, the compare checkbox set to false wins and gives the
        // single default.
        preferences.edit().putStringSet("pref_multiselect_compare_marketplaces", new HashSet<>(Arrays.asList("EBAY")))
                .putBoolean("pref_checkbox_compare_marketplaces", false).commit();
        assertEquals(Arrays.asList("AMAZON"), names(viewModel));
    }

    @Test
    public void thePagerKeepsAPageWhoseEntryUrlStaysAndReplacesOneWhoseUrlChanged() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        MarketplacePagerAdapter adapter = new MarketplacePagerAdapter(host,
                Arrays.asList(marketplace("AMAZON", "https://a/1"), marketplace("EBAY", "https://e/1")), null);
        // Ids are read before the update so the test can tell afterwards whether each page kept
        // its identity.
        long amazon = adapter.getItemId(0);
        long ebay = adapter.getItemId(1);
        final List<String> updates = new ArrayList<>();
        // Records each notification as text; the order the adapter sends them in is not part of
        // the rule, hence the sort before the comparison.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                updates.add("changed " + start);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                updates.add("inserted " + start);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                updates.add("removed " + start);
            }
        });

        adapter.setMarketplaces(Arrays.asList(marketplace("AMAZON", "https://a/1"), marketplace("EBAY", "https://e/2")));
        Collections.sort(updates);
        // The unchanged page gets only a change notification at 0, while the page whose URL
        // changed is removed and inserted again at 1.
        assertEquals(Arrays.asList("changed 0", "inserted 1", "removed 1"), updates);
        // The first page keeps its old id, and the old second id no longer counts as contained, so
        // that page is replaced rather than reused.
        assertEquals(amazon, adapter.getItemId(0));
        assertTrue(adapter.containsItem(amazon));
        assertFalse(adapter.containsItem(ebay));
    }

    /**
     * Reloads with argument false and reads the live data's value straight after, returning the
     * names in list order.
     */
    private static List<String> names(ItemViewModel viewModel) {
        viewModel.loadMarketplaces(false);
        List<String> names = new ArrayList<>();
        for (Object marketplace : (List) viewModel.getMarketplacesLiveData().getValue()) {
            names.add(((Marketplace) marketplace).getName());
        }
        return names;
    }

    /**
     * Builds a marketplace with only a name and an entry URL, the two values this test varies.
     */
    private static Marketplace marketplace(String name, String entryUrl) {
        Marketplace marketplace = new Marketplace(name);
        marketplace.setEntryUrl(entryUrl);
        return marketplace;
    }
}
