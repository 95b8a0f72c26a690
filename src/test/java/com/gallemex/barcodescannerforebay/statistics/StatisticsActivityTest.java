/*
 * Robolectric tests of the statistics screen. Each test first calls restart(), which hands back
 * the items repository to fill before the activity is opened, and open() builds and sets up a
 * StatisticsActivity and then calls flush(). figures() reads the numbers the content fragment
 * shows, and choose() works the navigation drawer the way a user would, with a tap on the toolbar
 * icon and then a menu pick. ShadowUpActivity stands in for Activity.navigateUpTo, so up
 * navigation leaves a started intent and a finishing activity that the tests can check.
 */
package com.gallemex.barcodescannerforebay.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.gallemex.barcodescannerforebay.TestRestart.flush;
import static com.gallemex.barcodescannerforebay.TestRestart.restart;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gallemex.barcodescannerforebay.Injection;
import com.gallemex.barcodescannerforebay.data.Archived;
import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.SearchType;
import com.gallemex.barcodescannerforebay.data.Searchterm;
import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;
import com.gallemex.barcodescannerforebay.settings.SettingsActivity;
import com.google.android.material.navigation.NavigationView;
import com.nornebex.amazonbarcodescanner.R;

import java.time.Duration;

import org.junit.Test;
import statistics.StatisticsViewModel;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StatisticsActivityTest.ShadowUpActivity.class)
public class StatisticsActivityTest {

    /** Navigating up as the system does: the host's task service would start the parent and finish. */
    @Implements(Activity.class)
    public static class ShadowUpActivity extends ShadowActivity {
        /**
         * Robolectric injects the shadowed activity here, so navigateUpTo acts on the real
         * activity and ShadowActivity records the intent it starts.
         */
        @RealObject
        private Activity activity;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            // The parent is started before the activity finishes, so getNextStartedActivity can
            // return the up intent while isFinishing is already true; returning true reports the
            // navigation as handled.
            activity.startActivity(upIntent);
            activity.finish();
            return true;
        }
    }

    private static StatisticsActivity open() throws Exception {
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        flush();
        return activity;
    }

    /**
     * Joins the text of each child of the fragment's root view, with ", " only between entries, so
     * three children give "Items: 3, Favorites: 1, Archived: 0". Every child must be a TextView,
     * or the cast throws ClassCastException.
     */
    private static String figures(StatisticsActivity activity) {
        ViewGroup root = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < root.getChildCount(); i++) {
            text.append(((TextView) root.getChildAt(i)).getText()).append(i < root.getChildCount() - 1 ? ", " : "");
        }
        return text.toString();
    }

    /** Opens the drawer with a tap on the toolbar's menu icon, then picks an entry. */
    private static void choose(StatisticsActivity activity, int itemId) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Starts from child 0, then keeps the last ImageButton found among the toolbar's children;
        // if there is none, child 0 is tapped.
        View icon = toolbar.getChildAt(0);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                icon = toolbar.getChildAt(i);
            }
        }
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        // The tap lands at the icon's centre in window coordinates: an icon at (16, 24) of size 48
        // by 48 is tapped at (40, 48).
        float x = at[0] + icon.getWidth() / 2f;
        float y = at[1] + icon.getHeight() / 2f;
        View decor = activity.getWindow().getDecorView();
        // A down at time 0 and an up at 10 ms at the same point, sent through the decor view, make
        // a tap that the toolbar turns into a click.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Flags 0 runs the entry's action as if it had been picked, and the drawer is then
        // expected to close.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Runs the drawer's slide to its end: the host draws nothing, which would drive it. */
    private static void settle(DrawerLayout drawer) {
        // 100 steps of 20 ms move the main looper 2 seconds forward in all; computeScroll after
        // each step moves the slide on.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void showsTheFiguresOfTheSavedItemsUnderTheStatisticsTitle() throws Exception {
        // Two barcode items and one search item are saved, and only pen is marked as a favorite,
        // which gives the counts 3, 1 and 0.
        ItemsRepository repository = restart();
        Item pen = new Item(new Searchterm("111", null), SearchType.BARCODE);
        repository.saveItem(pen);
        Item other = new Item(new Searchterm("222", null), SearchType.BARCODE);
        repository.saveItem(other);
        repository.saveItem(new Item(new Searchterm("lamp", null), SearchType.SEARCH));
        repository.changeFavorite(pen, true);
        StatisticsActivity activity = open();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Statistics", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals(View.GONE, activity.findViewById(R.id.fab_scan_item).getVisibility());
        assertEquals("Items: 3, Favorites: 1, Archived: 0", figures(activity));

        // The item is archived through the repository that Injection provides, and only then is a
        // new activity opened, so its figures show the archived count.
        restart();
        open().finish();
        Injection.provideItemsRepository(activity).archiveItem(other, Archived.ARCHIVED);
        assertEquals("Items: 3, Favorites: 1, Archived: 1", figures(open()));
    }

    @Test
    public void drawerListGoesUpToTheLauncher() throws Exception {
        restart();
        StatisticsActivity activity = open();
        choose(activity, R.id.list_navigation_menu_item);
        // ShadowUpActivity turned the list entry's up navigation into this started intent.
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.gallemex.barcodescannerforebay.items.ItemsActivity", up.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerSettingsOpensTheSettings() throws Exception {
        restart();
        StatisticsActivity activity = open();
        choose(activity, R.id.settings_navigation_menu_item);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerAdFreeTellsTheBillingIsNotReadyAndBuysNothing() throws Exception {
        restart();
        StatisticsActivity activity = open();
        // hidden while nothing is bought and Play Services are missing, as on this host
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        assertFalse(navigation.getMenu().findItem(R.id.purchase_adfree_navigation_menu_item).isVisible());
        choose(activity, R.id.purchase_adfree_navigation_menu_item);
        // getContentIfNotHandled hands out the message once, so a second read of the same event
        // would not return it.
        StatisticsViewModel viewModel = StatisticsActivity.getViewModel(activity);
        assertEquals("Error. Billing client not ready.", viewModel.getToastMessages().getValue().getContentIfNotHandled());
        assertFalse(viewModel.getBilling().getAdFreePurchased().getValue());
    }
}
