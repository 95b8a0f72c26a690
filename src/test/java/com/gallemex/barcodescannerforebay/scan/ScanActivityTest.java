/*
 * Drives the scan screen under Robolectric against a local lookup server that knows one product,
 * started once for the class and stopped after it. Before each test lookUpAt points lookups at
 * that server. scanner() grants the camera permission and builds the activity, and scanned() also
 * feeds a decoded code straight into the view model's barcode listener, skipping the camera. The
 * screen reports how it ended through result codes: 105 with an itemId extra when an item was
 * saved, 110 for back and up, 5 when the permission is refused. awaitSavedItem waits for the
 * finish and reads the named item back from storage.
 */
package com.gallemex.barcodescannerforebay.scan;

import static com.gallemex.barcodescannerforebay.TestRestart.flush;
import static com.gallemex.barcodescannerforebay.TestRestart.lookUpAt;
import static com.gallemex.barcodescannerforebay.TestRestart.restart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.ResultcodeType;
import com.gallemex.barcodescannerforebay.data.SearchType;
import com.gallemex.barcodescannerforebay.data.source.ItemsDataSource;
import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CameraPreview;
import com.nornebex.amazonbarcodescanner.R;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lookup.RetrofitClient;
import barcode.scan.ScanViewModel;
import scanning.ScanPromptFragment;
import upcitemdb.LocalLookupServer;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    /**
     * The one barcode the server answers with a product titled Pen.
     */
    private static final String CODE = "4006381333931";
    private static LocalLookupServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalLookupServer();
        // Registers an answer for CODE alone; the failure test relies on an empty code being
        // refused with 400.
        server.addProduct(CODE, "{\"ean\":\"" + CODE + "\",\"title\":\"Pen\"}");
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void lookUpLocally() throws Exception {
        // Runs before every test, so a test that redirects lookups, as
        // failedLookupStillSavesTheItem does, does not carry its address into the next.
        lookUpAt(server.baseUrl());
    }

    // With the camera permission granted the scanner shows.
    @Test
    public void grantedPermissionShowsTheScanner() {
        ScanActivity activity = scanner();
        assertTrue(content(activity) instanceof ScanFragment);
        assertFalse(activity.isFinishing());
    }

    // A decoded code vibrates, is saved as a BARCODE item, the prompt shows during the
    // lookup and the screen hands back the item with the service's answer, unthrottled even after
    // the settings' throttled client was built.
    @Test
    public void scannedCodeIsSavedLookedUpAndHandedBack() throws Exception {
        restart();
        RetrofitClient.getRetrofit(true);
        long start = SystemClock.uptimeMillis();
        ScanActivity activity = scanner();
        ScanActivity.getViewModel(activity).getBarcodeListener()
                .barcodeResult(new BarcodeResult(new Result(CODE, null, null, BarcodeFormat.EAN_13), null));
        // Commits the fragment swap now so contentFrame already holds the prompt while the lookup
        // is still running.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(content(activity) instanceof ScanPromptFragment);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // 200 ms is the length of the vibration the scan triggers.
        assertEquals(200L, shadowOf(vibrator).getMilliseconds());

        Item item = awaitSavedItem(activity);
        assertEquals(SearchType.BARCODE, item.getSearchType());
        assertEquals(CODE, item.getSearchterm().toString());
        // The HTTP status the server answered with is stored on the item beside the parsed answer.
        assertEquals(Integer.valueOf(200), item.getApiResponseCode());
        assertEquals("Pen", item.getApiResponse().getItems().get(0).getTitle());
        // Finishing within 3 seconds of the start, building and lookup included, is how the test
        // shows the lookup went unthrottled.
        assertTrue(SystemClock.uptimeMillis() - start < 3000);
    }

    // Back and up end the screen with 110.
    @Test
    public void backAndUpEndWith110() {
        ScanActivity back = scanner();
        back.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(110, shadowOf(back).getResultCode());
        assertTrue(back.isFinishing());

        ScanActivity up = scanner();
        up.onSupportNavigateUp();
        assertEquals(110, shadowOf(up).getResultCode());
        assertTrue(up.isFinishing());
    }

    // The torch button toggles flashEnabled and the torch; the torch turned off by the
    // scanner turns flashEnabled off.
    @Test
    public void torchButtonAndTorchFollowEachOther() throws Exception {
        ScanActivity activity = scanner();
        ScanViewModel viewModel = ScanActivity.getViewModel(activity);
        ScanFragment fragment = (ScanFragment) content(activity);

        ((ViewGroup) activity.findViewById(R.id.coordinatorLayout)).getChildAt(1).performClick();
        assertEquals(true, viewModel.flashEnabled.getValue());
        assertTrue(torchOn(fragment));

        // Turning the torch off at the barcode view, not at the button, must still carry back to
        // flashEnabled.
        fragment.getBarcodeView().setTorchOff();
        assertEquals(false, viewModel.flashEnabled.getValue());
        assertFalse(torchOn(fragment));
    }

    // Messages and toasts of the view model show as snackbars.
    @Test
    public void messagesShowAsSnackbars() {
        ScanActivity activity = scanner();
        ScanViewModel viewModel = ScanActivity.getViewModel(activity);

        viewModel.showMessage(R.string.torch);
        // Idles the main looper so the posted snackbar is on screen before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.torch), snackbarText(activity));

        viewModel.showMessage("Saved");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved", snackbarText(activity));
    }

    // The volume keys reach the barcode view, which switches the torch.
    @Test
    public void volumeKeysGoToTheBarcodeView() {
        ScanActivity activity = scanner();
        // True means the activity consumed the key instead of changing the volume; volume up turns
        // the torch on.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(true, ScanActivity.getViewModel(activity).flashEnabled.getValue());
    }

    // The permission decides: without it the user is asked, and a refusal ends the screen with 5
    // and shows no scanner.
    @Test
    public void deniedPermissionEndsWith5() {
        // Built without granting CAMERA, so the screen asks for it instead of showing the scanner.
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(activity.isFinishing());

        // Request code 0 is passed; the refusal alone leads to the finish with 5.
        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(5, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertFalse(content(activity) instanceof ScanFragment);
    }

    // A failed lookup still saves the item: an error code as it came, no connection as no
    // response yet (NO_VALUE), both without an answer.
    @Test
    public void failedLookupStillSavesTheItem() throws Exception {
        restart();
        // An empty code is refused by the server with 400, stored as it came, and the item is
        // still saved with no answer.
        Item refused = awaitSavedItem(scanned(""));
        assertEquals(Integer.valueOf(400), refused.getApiResponseCode());
        assertNull(refused.getApiResponse());

        // Starting and then shutting down a server yields an address with nothing listening, so
        // the lookup fails to connect.
        LocalLookupServer gone = new LocalLookupServer();
        gone.start();
        String url = gone.baseUrl();
        gone.shutdown();
        lookUpAt(url);
        Item unreached = awaitSavedItem(scanned(CODE));
        // With no connection there is no status, so the item keeps NO_VALUE's number as its
        // response code.
        assertEquals(Integer.valueOf(ResultcodeType.NO_VALUE.getNumericType()), unreached.getApiResponseCode());
        assertNull(unreached.getApiResponse());
    }

    private static ScanActivity scanner() {
        // Granted on the application before building, so setup() finds the permission and shows
        // the scanner at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(ScanActivity.class).setup().get();
    }

    private static ScanActivity scanned(String code) {
        ScanActivity activity = scanner();
        ScanActivity.getViewModel(activity).getBarcodeListener()
                .barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), null));
        return activity;
    }

    private static Fragment content(ScanActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** Waits for the screen to end with 105, then reads the item it names after a restart. */
    private static Item awaitSavedItem(ScanActivity activity) throws Exception {
        // Up to 500 rounds of 20 ms, about 10 s, idling the main looper each time so the lookup's
        // callbacks and the finish can run.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(105, shadowOf(activity).getResultCode());
        String id = shadowOf(activity).getResultIntent().getStringExtra("itemId");
        flush();
        // Reads the item through the repository restart() returns; found[0] stays null if the item
        // is missing.
        ItemsRepository repository = restart();
        Item[] found = new Item[1];
        repository.getItem(id, new ItemsDataSource.GetItemCallback() {
            @Override
            public void onItemLoaded(Item item) {
                found[0] = item;
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
        flush();
        return found[0];
    }

    private static boolean torchOn(ScanFragment fragment) throws Exception {
        // The torch state is read by reflection from the private field of the preview inside the
        // fragment's barcode view.
        Field torchOn = CameraPreview.class.getDeclaredField("torchOn");
        torchOn.setAccessible(true);
        return torchOn.getBoolean(fragment.getBarcodeView().getBarcodeView());
    }

    private static String snackbarText(ScanActivity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // null when no snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }
}
