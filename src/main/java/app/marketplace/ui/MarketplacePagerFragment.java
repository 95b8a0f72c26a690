/*
 * Builds the pager screen for one item. onCreateView binds the layout to the activity-scoped
 * ItemViewModel, installs an empty MarketplacePagerAdapter and links a TabLayout to the pager.
 * onViewCreated then asks the view model to fetch the item named in the fragment's arguments. The
 * bound reload callback rebuilds the marketplace list, optionally from the scanned search term.
 */
package app.marketplace.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.nornebex.amazonbarcodescanner.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.gallemex.barcodescannerforebay.data.Marketplace;

import java.util.ArrayList;
import java.util.List;

import viewmodel.ViewModelFactory;
import app.layout.binding.MarketplacePagerBinding;

public class MarketplacePagerFragment extends Fragment {

    private MarketplacePagerBinding binding;
    private ItemViewModel viewModel;
    private ViewPager2 pager;
    private MarketplacePagerAdapter adapter;

    private final BooleanCallback refreshListener = new BooleanCallback() {
        @Override
        public void onReload(boolean searchByScannedCode) {
            // When set, loadMarketplaces picks the item's search term instead of the API title.
            viewModel.loadMarketplaces(searchByScannedCode);
        }
    };

    public static MarketplacePagerFragment newInstance() {
        return new MarketplacePagerFragment();
    }

    public static ItemViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return new ViewModelProvider(activity, factory).get(ItemViewModel.class);
    }

    private void loadItem() {
        try {
            // A missing id yields null, which fetchItem ignores, so the loading state stays as it
            // was.
            String itemId = requireArguments().getString("EXTRA_EDIT_TASK_ID");
            viewModel.fetchItem(itemId);
        } catch (NullPointerException e) {
            // A NullPointerException here is reported to Crashlytics and otherwise swallowed, so
            // the screen stays up without an item.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void setupViewPager() {
        pager = binding.viewPager;
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        pager.setUserInputEnabled(false);
        // Starts with no pages; the list arrives later through setMarketplaces.
        adapter = new MarketplacePagerAdapter(this, new ArrayList(0), viewModel);
        pager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.viewpager_frag, container, false);
        // Each new view gets its own binding, so the old view root is not reused.
        binding = MarketplacePagerBinding.bind(view);

        viewModel = obtainViewModel(requireActivity());

        binding.setItemModel(viewModel);
        binding.setBooleanCallback(refreshListener);
        // Bound to the view lifecycle, so the binding's observers end with the view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setHasOptionsMenu(false);
        setupViewPager();

        // With the third argument set to true, tabs follow the adapter, so this strategy runs
        // again whenever a new list changes the pages.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, true,
                new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Names come from the view model's current list, which has to line up with the
                // adapter's pages by position. With one marketplace the tab bar is hidden; with
                // more, the page named like loadMarketplaces' fallback entry is selected without
                // animation while its tab is set up.
                if (viewModel.getMarketplacesLiveData().getValue() != null) {
                    if (((List) viewModel.getMarketplacesLiveData().getValue()).size()>1) {
                        tab.setText(((Marketplace) ((List) viewModel.getMarketplacesLiveData().getValue()).get(position)).getName());
                        if (((Marketplace) ((List) viewModel.getMarketplacesLiveData().getValue()).get(position)).getName().equals("AMAZON"))
                                binding.viewPager.setCurrentItem(position, false);
                    } else {
                        // No code here makes the tab bar visible again, so it stays hidden for
                        // this view even if a later list has more entries.
                        binding.tabLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        if (viewModel.getMarketplacesLiveData().getValue() != null){
            // Keeps every page alive off screen, sized by the list that exists when the view is
            // made; with no list yet, the default limit stays.
            binding.viewPager.setOffscreenPageLimit(((List) viewModel.getMarketplacesLiveData().getValue()).size());
        }
        tabLayoutMediator.attach();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for each new view, so coming back to the fragment fetches the item again.
        loadItem();
    }
}
