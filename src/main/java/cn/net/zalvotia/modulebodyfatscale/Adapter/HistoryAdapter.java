/*
 * Binds weighing records to history rows: each row shows where the record came from, its time, and
 * weight, BMI and body fat texts colored by the health ranges that HealthStatusUtils builds for
 * the current user. A selection mode, switched by setIsShow, shows a check icon per row. A tap on
 * that icon only reports the record's createTime through OnSelectionToggleListener. The owner
 * pushes the resulting set back with setSelectedIds, which refreshes changed rows with a
 * lightweight payload instead of a full rebind. setList must supply the user before rows bind,
 * since the BMI fallback and the health ranges read it.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.HealthStatusUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BFRUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.HealthyStatusUtil;
import cn.net.zalvotia.modulebodyfatscale.infantmode.InfantModeUtil;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.LeafUtil;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoryAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Payload tag that makes the three-argument onBindViewHolder redraw only the check icon.
     */
    private static final String PAYLOAD_SELECTION = "payload_selection";

    private List<BodyFatRecord> list;
    private final Context context;
    private boolean isshow;
    private OnItemClickListener onItemClickListener;
    private OnSelectionToggleListener onSelectionToggleListener;
    /**
     * Selection is keyed by createTime, so records that share a timestamp are selected together.
     */
    private Set<Long> selectedIds = new HashSet<>();
    private int color;
    private HealthStatusUtils healthStatusUtils;
    private User user;

    public HistoryAdapter(Context context) {
        list = Collections.emptyList();
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BodyFatRecord record = list.get(position);
        // dataFrom 2 gets the manual-entry icon; null and any other value get the scale icon.
        if (null != record.getDataFrom() && record.getDataFrom() == 2) {
            holder.getImageView(R.id.adapter_history_iv).setImageDrawable(context.getResources().getDrawable(R.mipmap.body_scale_history_date_manual_ic));
        } else {
            holder.getImageView(R.id.adapter_history_iv).setImageDrawable(context.getResources().getDrawable(R.mipmap.body_scale_history_date_scale_ic));
        }
        holder.setText(R.id.history_time_tv, Tools.longtotime(record.getCreateTime()) + "");

        // One instance is created lazily and shared by all rows, so setWeight below must re-seed
        // it for each record before its ranges are read.
        if (null == healthStatusUtils) {
            healthStatusUtils = new HealthStatusUtils(context);
        }

        healthStatusUtils.setWeight(user, record.getWeight(), record.getWeightUnit(), record.getWeightPoint());

        // Cleared first so a recycled row shows no other record's values when a text fails below.
        holder.setText(R.id.history_weight_tv, "");
        holder.setText(R.id.history_bmi_tv, "");
        holder.setText(R.id.history_brf_tv, "");
        try {
            // The color lookup uses the weight in kg while the text keeps the record's own unit;
            // if parsing fails, the catch leaves all three texts cleared.
            float weightKg = Float.parseFloat(AllUnitUtils.getWeightToKg(record.getWeightUnit(), record.getWeight(), record.getWeightPoint()));
            String weightTitle = context.getString(R.string.body_fat_scale_weight);
            holder.setText(R.id.history_weight_tv,
                    Tools.setAdapterHistoryText(record.getWeight(),
                            ScheduleViewBeanUtil.getInstance().getColor(context, weightKg, healthStatusUtils.getList(weightTitle)),
                            LeafUtil.sp2px(context, 18),
                            " " + UnitUtil.weightUnitToString(record.getWeightUnit()), weightTitle));
            String bmiTitle = context.getResources().getString(R.string.body_fat_scale_bmi_title);
            // Records that carry only a weight show the no-data placeholder instead of a BMI.
            if (InfantModeUtil.checkOnlyWeight(record)) {
                holder.setText(R.id.history_bmi_tv,
                        Tools.setAdapterHistoryText(HealthStatusUtils.sNoData,
                                ScheduleViewBeanUtil.getInstance().getColor(context, record.getBmi(), healthStatusUtils.getList(bmiTitle)),
                                LeafUtil.sp2px(context, 18), "", bmiTitle));
            } else {
                // A stored BMI of null or 0 is replaced by one computed from the user's height and
                // this record's weight; the color still comes from the stored value.
                holder.setText(R.id.history_bmi_tv,
                        Tools.setAdapterHistoryText((record.getBmi() != null && record.getBmi() != 0) ? record.getBmi() + "" :
                                        HealthyStatusUtil.getBMI(user.getHeight(), user.getHeightUnit(), record.getWeight(), record.getWeightUnit()) + "",
                                ScheduleViewBeanUtil.getInstance().getColor(context, record.getBmi(), healthStatusUtils.getList(bmiTitle)),
                                LeafUtil.sp2px(context, 18), "", bmiTitle));
            }
            // Records with data mode 3 hide the body fat rate
            if (record.getDataMode() != null && record.getDataMode() == 3) {
                holder.getTextView(R.id.history_brf_tv).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.history_brf_tv).setVisibility(View.VISIBLE);
                String brf = BFRUtil.INSTANCE.getShowValue(record.getBfr());
                holder.setText(R.id.history_brf_tv, Tools.setAdapterHistoryText(brf, ScheduleViewBeanUtil.getInstance().getColor(context, record.getBfr(), healthStatusUtils.getList(context.getResources().getString(R.string.body_fat_scale_bfr_title))),
                        LeafUtil.sp2px(context, 18), " %", context.getResources().getString(R.string.body_fat_scale_bfr_title)));
            }
        } catch (Exception e) {
            // Failures are only logged; the selection icon and the click handlers below are still
            // bound for this row.
            e.printStackTrace();
        }
        ImageView del_iv = holder.getImageView(R.id.history_del_iv);
        // A tap never changes selectedIds here; the owner must call setSelectedIds for the icon to
        // change.
        if (isshow) {
            del_iv.setVisibility(View.VISIBLE);
            updateSelectIcon(del_iv, record.getCreateTime());
            del_iv.setOnClickListener(v -> {
                if (onSelectionToggleListener != null) {
                    onSelectionToggleListener.onToggle(record.getCreateTime());
                }
            });
        } else {
            del_iv.setVisibility(View.GONE);
            // Resets the icon so a recycled row doesn't carry a checked image into the next
            // selection mode.
            del_iv.setImageResource(R.mipmap.bodyfat_scale_choose_off_ic);
        }
        // Row taps pass the whole record to the item listener, if one is set.
        holder.getView(R.id.linearLayout2).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(record);
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView may merge several payloads into one list, hence contains; any other
        // payload, or none, falls through to super, which runs the full bind.
        if (payloads.contains(PAYLOAD_SELECTION)) {
            updateSelectIcon(holder.getImageView(R.id.history_del_iv), list.get(position).getCreateTime());
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Checked rows get the chosen icon tinted with the color from setList; others get the off
     * icon.
     */
    private void updateSelectIcon(ImageView imageView, long time) {
        if (selectedIds.contains(time)) {
            imageView.setImageDrawable(ChangeIconColorUtil
                    .getTintDrawable(context, R.mipmap.bodyfat_scale_themes_choose_bt, color));
        } else {
            imageView.setImageResource(R.mipmap.bodyfat_scale_choose_off_ic);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * With isNotify false a caller can set several values and refresh once; until a notify, rows
     * keep showing the old data.
     */
    public void setList(List<BodyFatRecord> list, int color, User user, boolean isNotify) {
        this.list = list;
        this.color = color;
        this.user = user;
        if (isNotify) {
            notifyDataSetChanged();
        }
    }


    /**
     * Switches selection mode for all rows; without isNotify the change shows only as rows rebind.
     */
    public void setIsShow(boolean isShow, boolean isNotify) {
        this.isshow = isShow;
        if (isNotify) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * An equal set still sends the selection payload to every row, so all icons repaint.
     */
    public void setSelectedIds(Set<Long> selectedIds) {
        if (this.selectedIds.equals(selectedIds)) {
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    notifyItemChanged(i, PAYLOAD_SELECTION);
                }
            }
            return;
        }

        // Otherwise the adapter keeps its own copy and notifies only rows whose membership
        // flipped: old {100, 200}, new {200, 300} and row times 100, 200, 300 notify rows 0 and 2.
        Set<Long> oldSelectedIds = new HashSet<>(this.selectedIds);
        this.selectedIds = new HashSet<>(selectedIds);
        // With no list the new set is still stored and is used at the next bind.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            long time = list.get(i).getCreateTime();
            boolean wasSelected = oldSelectedIds.contains(time);
            boolean isSelected = selectedIds.contains(time);
            if (wasSelected != isSelected) {
                notifyItemChanged(i, PAYLOAD_SELECTION);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSelectionToggleListener(OnSelectionToggleListener onSelectionToggleListener) {
        this.onSelectionToggleListener = onSelectionToggleListener;
    }

    public interface OnItemClickListener {
        void onClick(BodyFatRecord bodyFatRecord);
    }

    public interface OnSelectionToggleListener {
        void onToggle(long time);
    }
}
