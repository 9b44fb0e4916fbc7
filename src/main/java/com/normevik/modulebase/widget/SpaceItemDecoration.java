/*
 * Adds a fixed gap, in pixels, below each RecyclerView item by setting the bottom item offset.
 */
package com.normevik.modulebase.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space (pixels) under every item of a list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The position is not checked, so the last item gets the gap too.
        outRect.bottom = space;
    }
}
