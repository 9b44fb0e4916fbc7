/*
 * Drags RecyclerView cards and reorders the backing CardBean list only once the drag ends. During
 * a drag, onMove records the start and target positions and shifts the dragged view vertically
 * toward the target, while the list and adapter stay untouched. clearView then swaps the two
 * entries once and notifies both positions. The two position fields are shared between these
 * callbacks; -1 means no position is recorded.
 */
package cn.net.zalvotia.modulebodyfatscale.hmi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.hmi.bean.CardBean;

import java.util.Collections;
import java.util.List;

public class DragCallback extends ItemTouchHelper.Callback {
    /**
     * The same list the adapter renders; it is swapped in place, so the adapter sees the new order
     * after being notified.
     */
    private final List<CardBean> dataList;
    private final RecyclerView.Adapter adapter;
    /**
     * Captured on the first onMove of a drag and cleared in clearView, so each drag keeps its
     * original start position however many cards it passes.
     */
    private int fromPosition = -1;
    private int toPosition = -1;
    private float dragStartY = 0f;

    public DragCallback(RecyclerView.Adapter adapter, List<CardBean> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press does not start a drag, so dragging begins only through an explicit startDrag
        // call on the ItemTouchHelper.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so swiping is disabled and onSwiped has nothing to do.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        if (fromPosition == -1) {
            fromPosition = viewHolder.getBindingAdapterPosition();
            dragStartY = viewHolder.itemView.getY();
        }
        // The target is overwritten on every move, so only the last card passed over counts. For
        // example, a card starting at Y 100 that reaches a target at Y 400 gets translationY 300.
        toPosition = viewHolder1.getBindingAdapterPosition();
        float toY = viewHolder1.itemView.getY();
        viewHolder.itemView.setTranslationY(toY - dragStartY);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (viewHolder != null) {
                viewHolder.itemView.setAlpha(0.5f);
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1f);
        viewHolder.itemView.setTranslationY(0f);
        if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition) {
            // Dropping onto adapter position 4 leaves the list unchanged. For example, a drag from
            // 1 to 3 swaps entries 1 and 3 and refreshes both.
            if (toPosition != 4) {
                // 在停止拖拽时才调用 Collections.swap() 方法.
                Collections.swap(dataList, fromPosition, toPosition);
                adapter.notifyItemChanged(fromPosition);
                adapter.notifyItemChanged(toPosition);
            }
        }
        // Reset even when no swap happened, so the next onMove records a fresh start; dragStartY
        // is overwritten at that point too.
        fromPosition = -1;
        toPosition = -1;
    }
}
