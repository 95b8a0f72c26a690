/*
 * Runs the barcode scan screen and hands its outcome back to the caller as an activity result.
 * onCreate gets the activity-scoped ScanViewModel, stores it in the inherited billing field and
 * registers observers on it. ScanFragment later obtains the same view model instance through
 * getViewModel, so torch, permission and id events flow through one shared object. The camera
 * permission answer is forwarded to the view model, whose permission state then decides between
 * showing the scanner and finishing. A saved id ends the activity, while an item id only swaps
 * contentFrame over to ScanPromptFragment.
 */
package com.gallemex.barcodescannerforebay.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.nornebex.amazonbarcodescanner.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.gallemex.barcodescannerforebay.base.BaseActivity;

import actions.ItemActionHandler;
import app.layout.binding.MainContentBinding;
import permission.PermissionState;
import barcode.scan.ScanHandler;
import scanning.ScanPromptFragment;
import barcode.scan.ScanViewModel;
import app.keys.FragmentReplacer;
import viewmodel.UrlEvent;
import viewmodel.ViewModelFactory;

/**
 * Hosts the scanner and always ends with a result code: 105 with an "itemId" extra when a saved id
 * arrives, 110 on back or up, and 5 when the permission state is anything other than
 * PermissionGranted.
 */
public class ScanActivity extends BaseActivity<MainContentBinding, ScanViewModel>
    implements ItemActionHandler {

  /**
   * Dismissed in onDestroy if it is still showing, so it does not outlive the activity window.
   */
  public AlertDialog dialog;

  /**
   * Bound as the layout's handler, it only flips flashEnabled; ScanFragment's observer then turns
   * the camera torch on or off. flashEnabled must already hold a value, since negating a null
   * Boolean fails on unboxing.
   */
  private final ScanHandler torchToggleListener = new ScanHandler() {
    @Override
    public void onClick(View view) {
      billing.flashEnabled.setValue(!billing.flashEnabled.getValue());
    }
  };

  /**
   * A ViewModelProvider keyed on the activity returns one instance per activity, so ScanFragment
   * calling this with requireActivity() shares the view model used here.
   */
  public static ScanViewModel getViewModel(FragmentActivity activity) {
    ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
    return new ViewModelProvider(activity, factory).get(ScanViewModel.class);
  }

  /**
   * Returns the ScanFragment in contentFrame if there is one, else a new instance that is not
   * attached; it never returns null.
   */
  private ScanFragment findScannerFragment() {
    return getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ScanFragment
        ? (ScanFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame)
        : ScanFragment.newInstance();
  }

  /**
   * Like findScannerFragment, but for ScanPromptFragment: the one already in contentFrame is
   * reused, otherwise a new one is made.
   */
  private ScanPromptFragment getScanFragmentOrDefault() {
    return getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ScanPromptFragment
        ? (ScanPromptFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame)
        : ScanPromptFragment.newInstance();
  }

  private void showScanFragment() {
    replaceFragment(getScanFragmentOrDefault());
  }

  private void replaceFragment(Fragment fragment) {
    FragmentReplacer.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
  }

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar ab = getSupportActionBar();
    // The up arrow leads to onSupportNavigateUp, which replays back and so ends with result 110.
    ab.setDisplayHomeAsUpEnabled(true);
    ab.setDisplayShowHomeEnabled(true);
  }

  private void observeNavigation() {
    billing.getPermissionState().observe(this, new Observer<PermissionState>() {
      @Override
      public void onChanged(PermissionState permissionState) {
        handlePermissionState(permissionState);
      }
      void handlePermissionState(PermissionState permissionState) {
        // Matched by equals against a freshly built PermissionGranted, not by type.
        if (permissionState.equals(new PermissionState.PermissionGranted())) {
          // findScannerFragment reuses the scanner already in contentFrame when there is one.
          replaceFragment(findScannerFragment());
        } else {
          setResult(5);
          finish();
        }
      }
    });
  }

  private void observeResults() {

    // Only a non-null id from getContentIfNotHandled finishes the activity; a null result is
    // ignored.
    billing.getSavedIdLiveData()
        .observe(this, new Observer<UrlEvent<String>>() {
      @Override
      public void onChanged(UrlEvent<String> event) {
        String itemId = event.getContentIfNotHandled();
        if (itemId != null) {
          finishWithItemId(itemId);
        }
      }
    });

    // The item id itself is not passed on; any non-null one just puts ScanPromptFragment into
    // contentFrame.
    billing.getItemIdLiveData()
        .observe(this, new Observer<UrlEvent<String>>() {
      @Override
      public void onChanged(UrlEvent<String> event) {
        handleItemId(event);
      }

      void handleItemId(UrlEvent<String> event) {
        String itemId = event.getContentIfNotHandled();
        if (itemId != null) {
          reloadScanFragment();
        }
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBindingContentView(R.layout.scan_act);
    setupToolbar();
    ScanViewModel scanViewModel = getViewModel(this);
    // billing must be set before observeNavigation, observeResults and onRequestPermissionsResult,
    // because all of them read it.
    billing = scanViewModel;
    scanViewModel.setActionHandler(this);
    binding.setViewModel(scanViewModel);
    binding.setHandler(torchToggleListener);
    // Lets the layout's bound LiveData expressions update with this activity's lifecycle.
    binding.setLifecycleOwner(this);

    // This enabled callback replaces the default back behaviour.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        // Handle the back button event
        setResult(110);
        finish();
      }
    });
    // If the view model already holds a permission state, as after recreation, the observer
    // receives it once the activity starts, and no new request is made below.
    observeNavigation();
    observeResults();
    // Without the camera permission the user is asked; the answer sets the permission state.
    if (scanViewModel.getPermissionState().getValue() == null) {
      // Request code 0; onRequestPermissionsResult does not check the code.
      ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, 0);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first entry is read, matching the single CAMERA request. An empty array, as when
    // the request is interrupted, counts as denied; for example, {PERMISSION_DENIED} also passes
    // false.
    billing.onPermissionResult(grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // When contentFrame holds the prompt fragment, findScannerFragment returns a fresh unattached
    // ScanFragment whose barcode view is still null, so the key goes to the default handling.
    DecoratedBarcodeView barcodeView = findScannerFragment().getBarcodeView();
    if (barcodeView == null) {
      return super.onKeyDown(keyCode, event);
    }
    // The barcode view gets the key first; if it returns false, the activity's default handling
    // runs.
    return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Goes through the dispatcher so the back callback above sets result 110 and finishes.
    getOnBackPressedDispatcher().onBackPressed();
    return true;
  }

  public void finishWithItemId(String itemId) {
    Intent result = new Intent();
    result.putExtra("itemId", itemId);
    setResult(105, result);
    finish();
  }

  public void reloadScanFragment() {
    showScanFragment();
  }
}
