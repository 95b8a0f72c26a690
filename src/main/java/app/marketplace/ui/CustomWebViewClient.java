package app.marketplace.ui;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallemex.barcodescannerforebay.data.Countrycode;
import com.gallemex.barcodescannerforebay.data.Marketplace;

import app.common.UrlEvent;
import app.links.UrlBuilderFactory;
import logging.AppLog;

/**
 * Hosts one marketplace page in a WebView and hands every link tapped after the first page load to
 * the view model as a redirect URL.
 */
public class CustomWebViewClient extends WebViewClient {
    private final ItemViewModel viewModel;
    private final Marketplace marketplace;
    private final Countrycode countryCode;
    private boolean pageLoaded = false;


    CustomWebViewClient(final ItemViewModel viewModel, Marketplace marketplace, Countrycode countrycode) {
        this.viewModel = viewModel;
        this.marketplace = marketplace;
        this.countryCode = countrycode;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Set once and never reset, so the entry page and its own redirects before this point stay
        // inside the WebView.
        pageLoaded = true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        AppLog.e("CustomWebViewClient.onReceivedError. Description: %s", error.getDescription().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only navigations after the entry page has loaded are handed to the view model
        if (pageLoaded) {
            String url = UrlBuilderFactory.forCountry(countryCode).forMarketplace(marketplace).buildRedirectUrl(request.getUrl().toString(), true);
            // Posted as a one-shot event so an observer opens the link only once even if it
            // re-subscribes.
            viewModel.getUrlResult().setValue(new UrlEvent(url));
            // True cancels the WebView navigation; the page stays on the entry URL.
            return true;
        }
        return false;
    }
}
