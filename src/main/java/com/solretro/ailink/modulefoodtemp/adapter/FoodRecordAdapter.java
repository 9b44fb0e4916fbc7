/*
 * Shows a mixed list of FoodRecordBean entries where isDate() picks a day-header row or a session
 * row, each with its own layout and binding variable. Session rows also get a food icon and name
 * picked from the bean's food type, with a fallback for unknown types. Only session rows are
 * clickable, and the position passed to the listener counts header rows too, so it indexes the
 * same list given to setList.
 */
package com.solretro.ailink.modulefoodtemp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.ailink.modulefoodtemp.BR;
import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.databinding.FoodItemRecordBinding;
import com.solretro.ailink.modulefoodtemp.model.FoodRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cook sessions under their day headers; a tap on a session reports its position.
 */
public class FoodRecordAdapter extends RecyclerView.Adapter<FoodRecordAdapter.ViewHolder> {
    private static final int TYPE_DATE = 0;
    private static final int TYPE_RECORD = 1;
    /**
     * Indexed by food type minus one, in the same order as NAMES: type 1 is beef, type 9 is other.
     */
    private static final int[] ICONS = {R.drawable.foodtem_home_beef_icon1, R.drawable.foodtem_home_veal_icon1,
            R.drawable.foodtem_home_lamb_icon1, R.drawable.foodtem_home_pork_icon1, R.drawable.foodtem_home_chicken_icon1,
            R.drawable.foodtem_home_turkey_icon1, R.drawable.foodtem_home_fish_icon1, R.drawable.foodtem_home_hamburger_icon1,
            R.drawable.foodtem_home_other_icon1};
    private static final int[] NAMES = {R.string.food_beef, R.string.food_veal, R.string.food_lamb, R.string.food_pork,
            R.string.food_chicken, R.string.food_turkey, R.string.food_fish, R.string.food_hamburger, R.string.food_other};
    private final Context mContext;
    private List<FoodRecordBean> mList = new ArrayList<>();
    private OnSelectListener mOnSelectListener;

    public FoodRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list and refreshes every row itself on each call, unlike the degree and type
     * adapters.
     */
    public void setList(List<FoodRecordBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type decides both the layout in onCreateViewHolder and the branch
        // onBindViewHolder takes; the two agree because both test isDate().
        return mList.get(position).isDate() ? TYPE_DATE : TYPE_RECORD;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_DATE ? R.layout.food_item_record_date : R.layout.food_item_record;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layout, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        // Header rows get no click listener, so taps on a day header report nothing.
        if (viewType == TYPE_RECORD) {
            binding.getRoot().setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && mOnSelectListener != null) {
                    mOnSelectListener.onSelect(position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FoodRecordBean bean = mList.get(position);
        if (bean.isDate()) {
            holder.mBinding.setVariable(BR.FoodRecordDateItem, bean);
        } else {
            holder.mBinding.setVariable(BR.FoodRecordItem, bean);
            // This cast holds because a non-date bean got view type TYPE_RECORD, which inflated
            // food_item_record.
            FoodItemRecordBinding binding = (FoodItemRecordBinding) holder.mBinding;
            int type = bean.getFoodType();
            // Food types outside 1..9 fall back to the no-setting icon and text: type 7 shows
            // fish, while 0 or 10 shows the fallback.
            if (type >= 1 && type <= ICONS.length) {
                binding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, ICONS[type - 1]));
                binding.tvTypeName.setText(mContext.getString(NAMES[type - 1]));
            } else {
                binding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.foodtem_home_no_settings_icon));
                binding.tvTypeName.setText(mContext.getString(R.string.food_no_setting));
            }
        }
        // Runs for both row kinds so the bound bean shows before the row is drawn.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding mBinding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
