package callback;

import android.widget.CompoundButton;

/**
 * A checked-change listener that reports the change to its binding with the source id it was made
 * with.
 */
public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    /**
     * The source id lets one listener tell apart the views it serves.
     */
    final int mSourceId;

    public CheckedChangeCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Forwards the button and its new state unchanged, along with the source id.
        mListener.onCallbackCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void onCallbackCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
