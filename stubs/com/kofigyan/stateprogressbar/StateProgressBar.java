// Stand-in for the progress library's StateProgressBar, which no registry serves: a plain
// horizontal progress bar.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class StateProgressBar extends ProgressBar {

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
