package app.marketplace.ui;

/**
 * Reload trigger whose flag is passed through as loadMarketplaces's searchByScannedCode.
 */
public interface BooleanCallback {
    void onReload(boolean searchByScannedCode);
}
