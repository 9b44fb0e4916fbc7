/*
 * Shows a list of nutrient codes as selectable cards, with exactly one card highlighted. The
 * highlighted index is kept in mCurSelectPos. It starts at the first card, can be moved by
 * setCurSelectNutrition to match a code passed in, and moves to the tapped card on each click.
 * After a click the whole list is redrawn and the listener receives the position and the code.
 * Each card gets its name and unit from TextUtil, and its colours depend on whether its position
 * equals the selected index.
 */
package com.solretro.moduleblenutritionscale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.util.TextUtil;

import java.util.List;

public class RecordNutritionAdapter extends RecyclerView.Adapter<RecordNutritionAdapter.ViewHolder> {

    private Context mContext;
    private List<Integer> mList;
    /**
     * Index into mList, not a nutrient code; 0 keeps the first card highlighted until something
     * else is chosen.
     */
    private int mCurSelectPos = 0;

    public RecordNutritionAdapter(Context context, List<Integer> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 设置当前选择的营养素，营养素为上级界面传递过来的，可能选择的营养素里面没有，所以要找到下标，默认第一个
     * @param nutrition 选中的营养素
     */
    public void setCurSelectNutrition(int nutrition) {
        // Linear search for the first matching code. If nothing matches, the index stays as it
        // was: with list [3, 5] and nutrition 7, the default 0 remains. Nothing is redrawn here,
        // so call this before the list is shown or notify afterwards.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == nutrition) {
                mCurSelectPos = i;
                break;
            }
        }
    }

    public interface OnSelectListener {
        // 选中
        void onSelect(int pos, int nutrition);
    }

    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.blens_item_record_nutrition, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because a holder is reused for other rows; -1
            // means the row currently has no adapter position, and the click is ignored.
            int position = holder.getAdapterPosition();
            if (position == -1)
                return;
            mCurSelectPos = position;
            // A full refresh is needed so the previously highlighted card also loses its green
            // background.
            notifyDataSetChanged();
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(position, mList.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CardView card_view;
        private TextView tv_title;
        private TextView tv_unit;

        public ViewHolder(View itemView) {
            super(itemView);
            card_view = itemView.findViewById(R.id.card_view);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_unit = itemView.findViewById(R.id.tv_unit);
        }

        void bind(int pos) {
            int nutrition = mList.get(pos);
            String name = TextUtil.getNutritionName(mContext, nutrition);
            String unit = TextUtil.getNutritionUnit(mContext, nutrition);
            tv_title.setText(name);
            // The unit is shown in brackets, so a unit of "g" displays as "(g)".
            tv_unit.setText("(" + unit + ")");
            if (pos == mCurSelectPos) {
                card_view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.blens_green));
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.blens_white));
                tv_unit.setTextColor(ContextCompat.getColor(mContext, R.color.blens_white_trans));
            } else {
                card_view.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.blens_white));
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.blens_black_font));
                tv_unit.setTextColor(ContextCompat.getColor(mContext, R.color.blens_gray_font));
            }

        }
    }
}
