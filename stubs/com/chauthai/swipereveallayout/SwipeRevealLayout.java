// Stand-in for the swipe layout library's SwipeRevealLayout, which no registry serves: a frame
// that lays its second child (the main row) over its first (the action revealed behind it).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
