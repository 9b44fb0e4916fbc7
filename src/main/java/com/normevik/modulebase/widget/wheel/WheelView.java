/*
 * Draws the adapter's texts as a vertical wheel with currentItem centred, and turns it by touch.
 * Drags collect in scrollOffset; each whole item height moves currentItem through setCurrentItem,
 * which tells the change listeners, and on release the remainder rounds to the nearest item and is
 * cleared. Scroll listeners hear the start on touch down and the end on release or cancel.
 */
package com.normevik.modulebase.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.normevik.modulebase.utils.LeafUtil;
import com.normevik.modulebase.widget.wheel.adapter.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the texts of its adapter, the current one in the middle; dragging
 * turns it and it settles on the nearest item.
 */
public class WheelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private WheelTextAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    /**
     * Drag in pixels not yet turned into whole items; positive when the finger moved up, which
     * moves toward later items.
     */
    private float scrollOffset;
    private float lastY;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidate();
    }

    public void setViewAdapter(WheelTextAdapter adapter) {
        this.adapter = adapter;
        invalidateWheel(true);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Ignored when there are no items; otherwise clamped, e.g. 15 on a 10-item wheel becomes
        // 9, and listeners hear only a real change.
        if (adapter == null || adapter.getItemsCount() == 0) return;
        index = Math.max(0, Math.min(adapter.getItemsCount() - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) l.onChanged(this, old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Redraws after the adapter's texts changed; clearCaches drops the drag in progress.
     */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) scrollOffset = 0;
        invalidate();
    }

    private float itemHeight() {
        // Height split among the visible rows, e.g. 200 px and 5 rows give 40; before layout, 40dp
        // is used.
        return getHeight() > 0 ? getHeight() / (float) visibleItems : LeafUtil.dp2px(getContext(), 40);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) return;
        float itemHeight = itemHeight();
        float centreY = getHeight() / 2f;
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            // E.g. height 200, item height 40, current 3 and offset 10: item 3 is drawn at 90 and
            // item 4 at 130.
            float y = centreY + (i - currentItem) * itemHeight - scrollOffset;
            // Items more than one item height outside the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            // Text size follows the adapter's selected index, not currentItem.
            boolean selected = adapter.isSelected(i);
            paint.setTextSize(itemHeight * (selected ? 0.5f : 0.4f));
            paint.setColor(adapter.getTextColor(i));
            canvas.drawText(String.valueOf(adapter.getItemText(i)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scrolling = true;
                for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
                // Stops a scrolling parent from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                // The cast truncates toward zero; with item height 40, offset 95 means two steps
                // and -30 means none.
                int steps = (int) (scrollOffset / itemHeight());
                if (steps != 0) {
                    int target = Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + steps));
                    // Only the steps actually taken are removed, so at an end the offset keeps the
                    // surplus; e.g. current 8 of 10 items with offset 95 goes to 9 and keeps 55.
                    scrollOffset -= (target - currentItem) * itemHeight();
                    setCurrentItem(target);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // More than half an item left over moves one item further, e.g. 25 of 40;
                // setCurrentItem clamps at the ends.
                if (Math.abs(scrollOffset) > itemHeight() / 2) {
                    setCurrentItem(currentItem + (scrollOffset > 0 ? 1 : -1));
                }
                scrollOffset = 0;
                invalidate();
                // Finished is sent only after started was sent on touch down.
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
                }
                return true;
            default:
                return true;
        }
    }
}
