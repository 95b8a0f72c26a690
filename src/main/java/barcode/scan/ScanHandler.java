package barcode.scan;

import android.view.View;

/**
 * Told when the scan screen's button is clicked.
 */
public interface ScanHandler {
    /**
     * The view passed in is the one that was clicked.
     */
    void onClick(View view);
}
