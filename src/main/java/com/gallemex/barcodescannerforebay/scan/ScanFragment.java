/*
 * Shows the camera preview for ScanActivity, decodes one barcode into the shared ScanViewModel's
 * listener, and keeps the camera torch and the flashEnabled value in step in both directions. It
 * also vibrates on scan state events and shows snackbars for message and toast events. The view
 * model comes from ScanActivity.getViewModel, so it is the instance the activity observes. All
 * observers use the view lifecycle owner, so they stop when the view is destroyed.
 */
package com.gallemex.barcodescannerforebay.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.layout.binding.ScanFragBinding;
import app.feedback.BeepPlayer;
import logging.AppLog;
import barcode.scan.ScanViewModel;
import app.keys.Snackbars;
import viewmodel.UrlEvent;

public class ScanFragment extends Fragment {

  private ScanViewModel viewModel;
  private BeepPlayer beepManager;
  private ScanFragBinding binding;
  /**
   * Set in onCreateView and null before it; ScanActivity.onKeyDown relies on that null through
   * getBarcodeView.
   */
  private DecoratedBarcodeView barcodeView;

  public static ScanFragment newInstance() {
    return new ScanFragment();
  }

  private void setupTorchListener() {
    // Camera-to-model direction: the value is written only when it differs, so a change the torch
    // itself reports does not re-notify the observer below and make it command the torch again.
    barcodeView.setTorchListener(new DecoratedBarcodeView.TorchListener() {
      // Torch turned off
      @Override
      public void onTorchOff() {
        if (viewModel.flashEnabled.getValue()) {
          viewModel.flashEnabled.setValue(false);
        }
      }

      // Torch turned on
      @Override
      public void onTorchOn() {
        if (!viewModel.flashEnabled.getValue()) {
          viewModel.flashEnabled.setValue(true);
        }
      }
    });
  }

  private void observeTorchState() {
    // Model-to-camera direction; the toolbar toggle in ScanActivity reaches the torch this way.
    viewModel.flashEnabled.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean torchEnabled) {
        handleTorchState(torchEnabled);
      }
      void handleTorchState(Boolean torchEnabled) {
        if (torchEnabled) {
          barcodeView.setTorchOn();
        } else {
          barcodeView.setTorchOff();
        }
      }
    });
  }

  private void setupBeepAndSiteSelect() {
    beepManager = new BeepPlayer(requireActivity());
    // Scan feedback is vibration only, with the beep turned off.
    beepManager.setPlayBeep(false);
    beepManager.setVibrate(true);
    AppLog.info("Beep: %s. Vibrate: %s", beepManager.getPlayBeep(), beepManager.getVibrate());
    viewModel.getScanState().observe(getViewLifecycleOwner(), new Observer<UrlEvent<String>>() {
      @Override
      public void onChanged(UrlEvent<String> event) {
        handleSiteSelectEvent(event);
      }
      void handleSiteSelectEvent(UrlEvent<String> event) {
        AppLog.debug("getSiteSelectDialogEvent#onChanged. hasBeenHandled? %s",
            event.hasBeenHandled());
        // playFeedback runs only when the event yields content; a null result plays nothing.
        if (event.getContentIfNotHandled() != null) {
          beepManager.playFeedback();
        }
      }
    });
  }

  private void observeSnackbarMessages() {
    // Observe snackbar messages
    viewModel.getSnackbarMessages().observe(getViewLifecycleOwner(), new Observer<UrlEvent<Integer>>() {
      @Override
      public void onChanged(UrlEvent<Integer> event) {
        Integer snackbarMessageId = event.getContentIfNotHandled();
        if (snackbarMessageId != null) {
          // The event carries a string resource id, which getString resolves before display.
          Snackbars.showSnackbar(getView(), getString(snackbarMessageId));
        }
      }
    });
  }

  private void observeToastMessages() {
    // Observe toast messages
    viewModel.getToastMessages().observe(getViewLifecycleOwner(), new Observer<UrlEvent<String>>() {
      @Override
      public void onChanged(UrlEvent<String> event) {
        handleToast(event);
      }
      void handleToast(UrlEvent<String> event) {
        String toastMessage = event.getContentIfNotHandled();
        if (toastMessage != null) {
          // Toast events are shown as snackbars too, with the text used as is.
          Snackbars.showSnackbar(getView(), toastMessage);
        }
      }
    });
  }

  DecoratedBarcodeView getBarcodeView() {
    return barcodeView;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ScanFragBinding.inflate(inflater, container, false);
    viewModel = ScanActivity.getViewModel(requireActivity());
    setHasOptionsMenu(false);
    barcodeView = binding.scanView;
    // decodeSingle hands only the first decoded barcode to the view model's listener.
    barcodeView.decodeSingle(viewModel.getBarcodeListener());
    setupTorchListener();
    observeTorchState();
    setupBeepAndSiteSelect();
    return binding.getRoot();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops the camera preview while the fragment is not resumed; onResume starts it again.
    barcodeView.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    barcodeView.resume();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // These observers call getView, so they are registered once the view exists.
    observeSnackbarMessages();
    observeToastMessages();
    setupBeepAndSiteSelect();
  }
}
