/*
 * Lets a touched list item slide sideways to reveal the menu views placed after its first child,
 * by scrolling the item's own content with scrollTo. onInterceptTouchEvent decides for each
 * gesture whether the touch is a horizontal slide. onTouchEvent then scrolls the touched item
 * within the menu width and snaps it open or shut on release. openItem remembers the item left
 * open, so the next touch elsewhere closes it.
 */
package com.normevik.modulebase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose items slide left to show their menu (e.g. a delete button): each item is a
 * horizontal row of the content (full width) followed by the menu buttons. One menu is open at
 * a time; closeMenu() slides it back.
 */
public class DeleteRecyclerView extends RecyclerView {

    private final int touchSlop;
    private ViewGroup touchItem;
    private ViewGroup openItem;
    private float downX, downY, lastX;
    private boolean sliding;

    public DeleteRecyclerView(Context context) {
        this(context, null);
    }

    public DeleteRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The menu width is the sum of all children after the first, since child 0 is the content. An
     * item with only one child has width 0 and cannot open.
     */
    private static int menuWidth(ViewGroup item) {
        int width = 0;
        for (int i = 1; i < item.getChildCount(); i++) {
            width += item.getChildAt(i).getWidth();
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                sliding = false;
                View child = findChildViewUnder(e.getX(), e.getY());
                touchItem = child instanceof ViewGroup ? (ViewGroup) child : null;
                // A touch on any other item, or on empty space, closes the open menu and consumes
                // that whole gesture.
                if (openItem != null && openItem != touchItem) {
                    closeMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                // Intercepts once the finger has moved past the touch slop horizontally and more
                // sideways than up or down; vertical drags stay list scrolling.
                if (touchItem != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    sliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Gestures that are not a slide keep the list's normal handling.
        if (!sliding || touchItem == null) {
            return super.onTouchEvent(e);
        }
        int max = menuWidth(touchItem);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX, which is clamped to 0..max. Example: with
                // max 200 and scrollX 150, a move of 80 px to the left gives 230, cut to 200.
                int x = (int) Math.max(0, Math.min(max, touchItem.getScrollX() + lastX - e.getX()));
                touchItem.scrollTo(x, 0);
                lastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu width the item snaps open, otherwise shut: with max 200, a
                // scrollX of 101 opens it and 100 closes it.
                if (touchItem.getScrollX() > max / 2) {
                    touchItem.scrollTo(max, 0);
                    openItem = touchItem;
                } else {
                    touchItem.scrollTo(0, 0);
                    openItem = null;
                }
                sliding = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Slides the open menu back.
     */
    public void closeMenu() {
        if (openItem != null) {
            openItem.scrollTo(0, 0);
            openItem = null;
        }
    }
}
