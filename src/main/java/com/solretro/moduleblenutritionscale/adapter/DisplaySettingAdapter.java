/*
 * Shows the nutrient keys in the list it is given, in that list's order, as "name(unit)" rows. A
 * tap on a row's delete icon goes to the listener with the row's current position and key. The
 * adapter only reads the caller's list and never changes it, so the listener must remove the key
 * and notify the adapter itself. Until it does, the row stays on screen.
 */
package com.solretro.moduleblenutritionscale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.util.TextUtil;

import java.util.List;

/**
 * The nutrients shown, in order; each row can be taken off.
 */
public class DisplaySettingAdapter extends RecyclerView.Adapter<DisplaySettingAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes show up on the next bind or item
     * count.
     */
    private List<Integer> mList;

    public interface OnSelectListener {
        void onDelete(int position, int key);
    }

    /**
     * May stay null; taps on the delete icon then do nothing.
     */
    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public DisplaySettingAdapter(Context context, List<Integer> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.blens_item_display_setting, parent, false));
        // The click listener is set once per holder, and holders are reused for other rows, so the
        // position is read on each click instead of at creation.
        holder.iv_delete.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION: the holder is being removed, or its data changed
            // with no layout since, so indexing the list here would be invalid.
            if (position == -1)
                return;
            if (mOnSelectListener != null) {
                mOnSelectListener.onDelete(position, mList.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int key = mList.get(position);
        // For example, a key named Protein with unit g shows as "Protein(g)".
        holder.tv_title.setText(TextUtil.getNutritionName(mContext, key) + "(" + TextUtil.getNutritionUnit(mContext, key) + ")");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private ImageView iv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
