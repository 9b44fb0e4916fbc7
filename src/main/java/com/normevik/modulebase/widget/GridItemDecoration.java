/*
 * Draws solid divider bars between the cells of a RecyclerView grid. getItemOffsets reserves
 * mDividerHeight pixels to the right of and below every item. onDraw paints into those gaps before
 * the items are drawn: a bar under each attached child and a bar to its right, except for children
 * it counts as being in the last of spanCount columns.
 */
package com.normevik.modulebase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int mDividerHeight;
    private int spanCount;

    /**
     * dividerHeigh is in pixels and sets both the bar thickness and the gap width.
     */
    public GridItemDecoration(Context context, int dividerHeigh, int spanCount, int color) {
        this.spanCount = spanCount;
        mDividerHeight = dividerHeigh;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);//设置分隔线颜色
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        //这里没有设置padding
        outRect.set(0, 0, mDividerHeight, mDividerHeight);//四个方向的偏移量，项目padding+px为单位，作为分隔线的宽高。此时只有右边和底部有间隙
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }

    //水平分隔线
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar fills the bottom gap, starting after the child's bottom margin, and its
            // right end stops 5 px short of the child's right edge.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            final int left = child.getLeft();
            final int right = child.getRight() - 5;

            if (mPaint != null)
                canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    //垂直分隔线
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The column is judged by the child's index among the attached children, so with
            // spanCount 3 the children at indices 2, 5 and 8 get no right bar.
            if ((i + 1) % spanCount == 0) continue;//最后一列不画右边的分隔线
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            // The bar starts 5 px above the child and reaches down into the bottom gap, less the
            // same 5 px.
            final int top = child.getTop() - 5;
            final int bottom = child.getBottom() + mDividerHeight - 5;

            if (mPaint != null)
                canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    private int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
