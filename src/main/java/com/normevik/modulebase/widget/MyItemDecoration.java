/*
 * Reserves a gap of fixed thickness after each list item, below it in a vertical list or to its
 * right in a horizontal one, and fills the gap with a solid colour. getItemOffsets makes the room
 * and onDraw paints into it, so both use the same size and orientation.
 */
package com.normevik.modulebase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.utils.LeafUtil;

/**
 * A coloured divider line between the items of a list.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    /**
     * @param orientation   LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0)
     * @param dividerSizeDp the line's thickness in dp
     */
    public MyItemDecoration(Context context, int orientation, int dividerSizeDp, int color) {
        this.orientation = orientation;
        // The dp thickness converted to pixels, never under 1 px, so a 0 dp setting still shows a
        // hairline.
        this.size = Math.max(1, LeafUtil.dp2px(context, dividerSizeDp));
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, the last one included; any value other than VERTICAL is
            // treated as horizontal.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the children currently laid out get a line, each drawn in the gap its offset made.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
