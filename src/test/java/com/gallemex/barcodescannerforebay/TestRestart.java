package com.gallemex.barcodescannerforebay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;
import com.gallemex.barcodescannerforebay.data.source.local.ItemsDatabase;
import com.gallemex.barcodescannerforebay.data.source.local.ItemsLocalDataSource;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

import app.affiliate.UrlBuilderFactory;
import app.keys.AppExecutors;
import app.lookup.RetrofitClient;
import viewmodel.ViewModelFactory;

/**
 * Test helper: waits for the app's background work, restarts the app's singletons as a new process
 * would (Robolectric keeps statics between tests), and points lookups at a local server.
 */
public final class TestRestart {

    private TestRestart() {
    }

    /** Waits for the background work queued so far, then runs what it posted to the main thread. */
    public static void flush() throws Exception {
        // A null instance means no data source was built yet, so there is no background queue to
        // wait for.
        Object source = field(ItemsLocalDataSource.class, "INSTANCE").get(null);
        if (source != null) {
            AppExecutors executors = (AppExecutors) field(ItemsLocalDataSource.class, "mAppExecutors").get(source);
            CountDownLatch done = new CountDownLatch(1);
            // The countdown is queued behind the work already submitted. The 10 s bound makes a
            // stuck queue fail the test instead of hanging it.
            executors.getBackgroundExecutor().execute(done::countDown);
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
        // Idled after the wait because background results are posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new process over the same database file: the app's singletons start empty again. */
    public static ItemsRepository restart() throws Exception {
        // Flushed first so that no queued write runs after the database is closed.
        flush();
        ItemsDatabase database = (ItemsDatabase) field(ItemsDatabase.class, "INSTANCE").get(null);
        if (database != null) {
            // Closed before the singletons are cleared, so the next instance opens the same file
            // afresh.
            database.close();
        }
        for (Class<?> singleton : new Class<?>[]{ItemsRepository.class, ItemsLocalDataSource.class, ItemsDatabase.class}) {
            field(singleton, "INSTANCE").set(null, null);
        }
        // these keep the first context they are given, which is another test's application
        field(ViewModelFactory.class, "instance").set(null, null);
        field(UrlBuilderFactory.class, "instance").set(null, null);
        // Builds the whole chain again through Injection, bound to the current test's application.
        return Injection.provideItemsRepository(RuntimeEnvironment.getApplication());
    }

    /** Points the app's lookups at the given server (RetrofitClient keeps the clients it builds). */
    public static void lookUpAt(String url) throws Exception {
        // The property is set before the cached clients are dropped, so the next client built
        // reads the new URL.
        System.setProperty("lookup.baseUrl", url);
        field(RetrofitClient.class, "retrofit").set(null, null);
        field(RetrofitClient.class, "throttledRetrofit").set(null, null);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        // Needed because the fields read and written here may be private.
        field.setAccessible(true);
        return field;
    }
}
