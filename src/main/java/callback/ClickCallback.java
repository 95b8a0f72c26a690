package callback;

import android.view.View;

/**
 * A view click listener that reports the click to its binding with the source id it was made with.
 */
public final class ClickCallback implements View.OnClickListener {
    final ClickHandler mListener;
    /**
     * The source id lets one handler tell apart the views it serves.
     */
    final int mSourceId;

    public ClickCallback(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // Forwards the clicked view along with the source id.
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
