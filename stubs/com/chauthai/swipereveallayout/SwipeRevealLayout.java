// Stand-in for the swipe layout library's SwipeRevealLayout, which no registry serves: a frame
// that lays its second child (the main row) over its first (the action revealed behind it). A
// horizontal drag slides the main row toward the start, by up to the action's width, and on release
// it settles open or closed; while open, a tap on the main row or a drag back closes it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildAt(1);
    }

    /** -1 where the start is on the left, 1 where it is on the right. */
    private int towardStart() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? 1 : -1;
    }

    /** A move past the touch slop that is more horizontal than vertical starts a drag. */
    private boolean isDragging(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        if (!dragging && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startOffset = mainView().getTranslationX();
                dragging = false;
                // while open, a touch on the main row is this layout's own: it closes the row
                float x = downX - mainView().getLeft() - startOffset;
                return startOffset != 0 && x >= 0 && x < mainView().getWidth();
            case MotionEvent.ACTION_MOVE:
                return isDragging(event);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getChildAt(0).getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (isDragging(event)) {
                    float distance = towardStart() * (startOffset + event.getX() - downX);
                    mainView().setTranslationX(towardStart() * Math.max(0, Math.min(width, distance)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the distance past half the action's width decides here; the library's
                // layout also settles open on a fast fling.
                boolean open = dragging && Math.abs(mainView().getTranslationX()) > width / 2f;
                mainView().setTranslationX(open ? towardStart() * width : 0);
                break;
            default:
                break;
        }
        return true;
    }
}
