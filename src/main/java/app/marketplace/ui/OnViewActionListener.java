package app.marketplace.ui;

/**
 * Told when the user asks to open a marketplace page in the browser.
 */
public interface OnViewActionListener {
    /**
     * Takes no arguments, so the listener must already know which page to open.
     */
    void onOpenInBrowser();
}
