package livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * A true/false value that starts with the value it is given.
 */
public class BooleanLiveData extends MutableLiveData<Boolean> {

    public BooleanLiveData(boolean initial) {
        // Starts set, so getValue() is not null before the first setValue.
        super(initial);
    }
}
