/*
 * Shows a list of FoodDegreeBean rows, each inflated from food_item_degree and filled through the
 * FoodDegreeItem binding variable. A row tap looks up the row's current position and passes it,
 * with that bean's type, to the listener set through setOnSelectListener.
 */
package com.solretro.ailink.modulefoodtemp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.ailink.modulefoodtemp.BR;
import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.databinding.FoodItemDegreeBinding;
import com.solretro.ailink.modulefoodtemp.model.FoodDegreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The donenesses of the chosen food; a tap reports the position and the doneness.
 */
public class FoodDegreeAdapter extends RecyclerView.Adapter<FoodDegreeAdapter.ViewHolder> {
    private final Context mContext;
    private List<FoodDegreeBean> mList = new ArrayList<>();
    private OnSelectListener mOnSelectListener;

    public FoodDegreeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, and does not notify; edits to it show once the
     * RecyclerView rebinds.
     */
    public void setList(List<FoodDegreeBean> list) {
        mList = list;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FoodItemDegreeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.food_item_degree, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        binding.getRoot().setOnClickListener(v -> {
            // Position is read at tap time, not captured at creation, because a recycled holder
            // serves different rows; NO_POSITION during a pending layout change is skipped.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && mOnSelectListener != null) {
                mOnSelectListener.onSelect(position, mList.get(position).getType());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // executePendingBindings applies the new bean now instead of on the next frame, so a
        // reused row never shows the previous bean.
        holder.mBinding.setVariable(BR.FoodDegreeItem, mList.get(position));
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FoodItemDegreeBinding mBinding;

        ViewHolder(FoodItemDegreeBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnSelectListener {
        void onSelect(int position, int type);
    }
}
