/*
 * Inflates the statistics layout with DataBindingUtil and binds it to the view model
 * StatisticsActivity returns for the hosting activity. Each resume asks that view model to count
 * again, so figures changed on other screens show on return.
 */
package statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.gallemex.barcodescannerforebay.statistics.StatisticsActivity;
import com.nornebex.amazonbarcodescanner.R;

import app.layout.binding.FragmentStatisticsBinding;

/**
 * Shows the figures of the saved items, read again each time the screen resumes.
 */
public class StatisticsFragment extends Fragment {

    private StatisticsViewModel viewModel;

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentStatisticsBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.statistics_frag, container, false);
        viewModel = StatisticsActivity.getViewModel(requireActivity());
        binding.setStats(viewModel);
        // Without a lifecycle owner the layout would read each count once and never see later
        // values.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadStatistics();
    }
}
