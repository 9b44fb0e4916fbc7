/*
 * Shows FoodTypeBean rows from food_item_type, binding each bean to the FoodTypeItem variable and
 * setting its icon from the type number. A tap passes the row's current position and that bean's
 * type to the listener, so the caller gets both without reaching into the list.
 */
package com.solretro.ailink.modulefoodtemp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.ailink.modulefoodtemp.BR;
import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.databinding.FoodItemTypeBinding;
import com.solretro.ailink.modulefoodtemp.model.FoodTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The food types of the picker; a tap reports the position and the type.
 */
public class FoodTypeAdapter extends RecyclerView.Adapter<FoodTypeAdapter.ViewHolder> {
    /**
     * Same order as the record list's icons: entry type-1 serves type 1 (beef) through type 9
     * (other).
     */
    private static final int[] ICONS = {R.drawable.foodtem_home_beef_icon1, R.drawable.foodtem_home_veal_icon1,
            R.drawable.foodtem_home_lamb_icon1, R.drawable.foodtem_home_pork_icon1, R.drawable.foodtem_home_chicken_icon1,
            R.drawable.foodtem_home_turkey_icon1, R.drawable.foodtem_home_fish_icon1, R.drawable.foodtem_home_hamburger_icon1,
            R.drawable.foodtem_home_other_icon1};
    private final Context mContext;
    private List<FoodTypeBean> mList = new ArrayList<>();
    private OnSelectListener mOnSelectListener;

    public FoodTypeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list, not a copy, and does not notify; the RecyclerView shows changes only
     * once it rebinds.
     */
    public void setList(List<FoodTypeBean> list) {
        mList = list;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FoodItemTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.food_item_type, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        binding.getRoot().setOnClickListener(v -> {
            // Read at tap time since recycled holders move between rows; a row mid-removal yields
            // NO_POSITION and is ignored.
            int position = holder.getAdapterPosition();
            // With no listener set, taps are ignored rather than failing.
            if (position != RecyclerView.NO_POSITION && mOnSelectListener != null) {
                mOnSelectListener.onSelect(position, mList.get(position).getType());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FoodTypeBean bean = mList.get(position);
        holder.mBinding.setVariable(BR.FoodTypeItem, bean);
        holder.mBinding.executePendingBindings();
        // The icon is set by hand after executePendingBindings, so it is applied after this row's
        // bound values; types outside 1..9, such as 0, get the no-setting icon.
        int type = bean.getType();
        holder.mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(mContext, type >= 1 && type <= ICONS.length ? ICONS[type - 1] : R.drawable.foodtem_home_no_settings_icon));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FoodItemTypeBinding mBinding;

        ViewHolder(FoodItemTypeBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnSelectListener {
        void onSelect(int position, int type);
    }
}
