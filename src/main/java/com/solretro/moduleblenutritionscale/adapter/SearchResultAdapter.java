/*
 * Lists food search results with a name, calories per 100 g and a favourite marker. It passes the
 * tapped row's position and food id to OnSelectListener. The click listener is set once per
 * holder, and bind fills each row from its SearchResultBean.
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
import com.solretro.moduleblenutritionscale.bean.SearchResultBean;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private Context mContext;
    private List<SearchResultBean> mList;

    public interface OnSelectListener {
        // 选中了
        void onSelect(int pos, long foodId);
    }

    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public SearchResultAdapter(Context context, List<SearchResultBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.blens_item_food_library, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens because holders are recycled; -1 means
            // the row is not currently placed in the list, so no callback is made.
            int position = holder.getAdapterPosition();
            if (position == -1)
                return;
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(position, mList.get(position).getFoodId());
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

        private TextView tv_food;
        private TextView tv_kcal;
        private ImageView iv_collect;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_food = itemView.findViewById(R.id.tv_food);
            tv_kcal = itemView.findViewById(R.id.tv_kcal);
            iv_collect = itemView.findViewById(R.id.iv_collect);
        }

        private void bind(int pos) {
            SearchResultBean bean = mList.get(pos);
            tv_food.setText(bean.getFoodName());
            // Zero or negative calories hide the calorie line entirely instead of showing a zero.
            if (bean.getKcal() <= 0) {
                tv_kcal.setVisibility(View.GONE);
            } else {
                tv_kcal.setVisibility(View.VISIBLE);
                // Rounded to a whole number for display: 52.6 becomes 53 and shows as "100g | 53"
                // followed by the kcal unit string.
                long kcal = Math.round(bean.getKcal());
                tv_kcal.setText("100g | " + kcal + mContext.getString(R.string.blens_unit_kcal));
            }
            // The marker appears only for favourited foods. The else branch matters because a
            // recycled row may still show the icon from its previous item.
            if (bean.isCollect()) {
                iv_collect.setVisibility(View.VISIBLE);
            } else {
                iv_collect.setVisibility(View.GONE);
            }
        }
    }
}
