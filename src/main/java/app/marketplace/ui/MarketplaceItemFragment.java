/*
 * Shows one marketplace page of the pager in a WebView. newInstance stores the Marketplace in the
 * fragment's arguments, and onCreateView reads it back and binds the layout to the activity-scoped
 * ItemViewModel. It then subscribes to the view model's URL events before loading the
 * marketplace's entry URL. Links that the page's client hands over come back through those events
 * and are opened in an outside app, and the bound listener lets the user open the entry URL in a
 * browser.
 */
package app.marketplace.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.nornebex.amazonbarcodescanner.R;
import com.gallemex.barcodescannerforebay.data.Marketplace;

import actions.ItemActionHandler;
import viewmodel.UrlEvent;
import viewmodel.ViewModelFactory;
import app.layout.binding.ChipWebBinding;
import logging.AppLog;

public class MarketplaceItemFragment extends Fragment implements ItemActionHandler {

    private ChipWebBinding binding;
    private CustomWebViewClient webClient;
    private ItemViewModel viewModel;
    private Marketplace marketplace;

    /**
     * Opens the marketplace's entry URL, not the page the WebView currently shows.
     */
    private final OnViewActionListener actionListener = new OnViewActionListener() {
        @Override
        public void onOpenInBrowser() {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketplace.getEntryUrl()));
            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else
                viewModel.showMessage("No application available to handle action");
        }
    };

    public static MarketplaceItemFragment newInstance(Marketplace marketplace) {
        MarketplaceItemFragment fragment = new MarketplaceItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_MARKETPLACE", marketplace);
        fragment.setArguments(args);
        return fragment;
    }

    public static ItemViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        // Scoped to the activity, so every page and the pager fragment share one ItemViewModel.
        return new ViewModelProvider(activity, factory).get(ItemViewModel.class);
    }


    private void setupWebView() {
        // The client is given the shared view model, so links from any page arrive on the same
        // urlResult.
        webClient = new CustomWebViewClient(viewModel, marketplace, viewModel.getCountrycode());
        binding.webView.setWebViewClient(webClient);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 7.0; SM-G930V Build/NRD90M) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/59.0.3071.125 Mobile Safari/537.36");
        // Depends on marketplace having been read from the arguments in onCreateView; a null
        // marketplace fails here.
        binding.webView.loadUrl(marketplace.getEntryUrl());
    }

    private void observeViewModel() {
        // Observes with the view lifecycle, so the subscription ends when the page's view is
        // destroyed.
        viewModel.getUrlResult().observe(getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object event) {
                handleUrlEvent((UrlEvent) event);
            }

            public void handleUrlEvent(UrlEvent urlEvent) {
                // A null result is skipped, so only events that still carry a URL start an
                // activity.
                String url = (String)urlEvent.getContentIfNotHandled();
                if (url != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        AppLog.d("No Intent available to handle action");
                        viewModel.showMessage("No Intent available to handle action");
                    }
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.viewpager_item, container, false);

        binding = ChipWebBinding.bind(view);

        viewModel = obtainViewModel(requireActivity());
        // Bound to the view lifecycle, so nothing of the binding outlives the page's view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setItemModel(viewModel);
        binding.setListener(actionListener);
        Bundle arg = requireArguments();
        // From API 33 the typed getParcelable is used; the untyped form is kept for older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            marketplace = arg.getParcelable("EXTRA_MARKETPLACE", Marketplace.class);
        } else {
            marketplace = arg.getParcelable("EXTRA_MARKETPLACE");
        }
        setHasOptionsMenu(false);

        // Both calls need viewModel and marketplace, which are set above.
        observeViewModel();
        setupWebView();

        return binding.getRoot();

    }
}
