package app.marketplace.ui;

/**
 * Reload trigger whose flag is passed through as loadMarketplaces's fromUrl.
 */
public interface BooleanCallback {
    void onReload(boolean b);
}
