/*
 * Lists weight unit codes with their display names, marking the currently stored unit with an "on"
 * icon and every other unit with an "off" icon. The adapter keeps no selection of its own. Each
 * bind compares against SpBleNutritionScale.getUnit(). A tap only reports the position to the
 * listener, so the icons change only after the caller stores a new unit and notifies the adapter.
 */
package com.solretro.moduleblenutritionscale.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.util.SpBleNutritionScale;
import com.solretro.moduleblenutritionscale.util.TextUtil;

import java.util.List;

public class UnitSwitchAdapter extends RecyclerView.Adapter<UnitSwitchAdapter.ViewHolder> {

    private Context mContext;
    private List<Integer> mList;
    /**
     * Both drawables are loaded once in the constructor and shared by every row.
     */
    private Drawable mDrawableOn;
    private Drawable mDrawableOff;

    public interface OnSelectListener {
        // 选中了
        void onSelect(int pos);
    }

    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public UnitSwitchAdapter(Context context, List<Integer> list) {
        mContext = context;
        mList = list;

        mDrawableOn = ContextCompat.getDrawable(context, R.drawable.ailink_nutrition_scale_front_choose_activity_on);
        mDrawableOff = ContextCompat.getDrawable(mContext, R.drawable.ailink_nutrition_scale_front_choose_activity_off);
        // setCompoundDrawables draws a drawable only within bounds already set on it, so both are
        // sized to their minimum width and height here.
        mDrawableOn.setBounds(0, 0, mDrawableOn.getMinimumWidth(), mDrawableOn.getMinimumHeight());
        mDrawableOff.setBounds(0, 0, mDrawableOff.getMinimumWidth(), mDrawableOff.getMinimumHeight());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.blens_item_unit_switch, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // Position is looked up at click time; -1 means the row has no current position and
            // the tap is ignored.
            int position = holder.getAdapterPosition();
            if (position == -1)
                return;
            if (mOnSelectListener != null) {
                mOnSelectListener.onSelect(position);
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

        private TextView tv_unit;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_unit = itemView.findViewById(R.id.tv_unit);
        }

        private void bind(int pos) {
            int unit = mList.get(pos);
            // The label comes from TextUtil for the unit code at this position.
            tv_unit.setText(TextUtil.getWeightUnitStr(mContext, mList.get(pos)));
            // Comparison is by unit code: when the stored unit equals mList.get(pos), that row
            // shows the "on" icon to the right of its text.
            if (SpBleNutritionScale.getUnit() == unit) {
                tv_unit.setCompoundDrawables(null, null, mDrawableOn, null);
            } else {
                tv_unit.setCompoundDrawables(null, null, mDrawableOff, null);
            }
        }
    }
}
