/*
 * Inflates the progress-bar layout and gives it the view model ScanActivity returns for the
 * hosting activity, so this fragment and that activity share one instance; the fragment keeps no
 * state of its own.
 */
package scanning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gallemex.barcodescannerforebay.scan.ScanActivity;

import app.layout.binding.StateProgressBarBinding;

/**
 * Shows a progress bar while the scanned code is looked up.
 */
public class ScanPromptFragment extends Fragment {

    public static ScanPromptFragment newInstance() {
        return new ScanPromptFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StateProgressBarBinding binding = (StateProgressBarBinding) StateProgressBarBinding.inflate(inflater, container, false);
        binding.setViewModel(ScanActivity.getViewModel(requireActivity()));
        return binding.getRoot();
    }
}
