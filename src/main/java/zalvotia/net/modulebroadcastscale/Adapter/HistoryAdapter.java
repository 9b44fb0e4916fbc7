/*
 * Shows body-fat records as history rows, each with a source icon, time, weight, BMI and body-fat
 * text, colored by range lists from a shared HealthStatusUtils. The adapter has a selection mode,
 * switched by setIsShow, which shows a choose icon on each row. Selection is a set of record
 * createTime values that changes only through setSelectedIds, which then sends payload-only
 * updates. Those updates redraw just the icon through the payload overload of onBindViewHolder.
 * Tapping the icon only reports the createTime to the toggle listener, and tapping the row passes
 * the whole record to the item listener.
 */
package zalvotia.net.modulebroadcastscale.Adapter;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.HealthStatusUtils;
import zalvotia.net.modulebroadcastscale.Util.Tools;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BFRUtil;
import zalvotia.net.modulebroadcastscale.ble.HealthyStatusUtil;
import zalvotia.net.modulebroadcastscale.infantmode.InfantModeUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * 历史适配器
 */
public class HistoryAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Payload marker: when a partial bind carries it, only the choose icon is redrawn and the text
     * fields keep their content.
     */
    private static final String PAYLOAD_SELECTION = "payload_selection";

    private final Context context;
    private List<BodyFatRecord> list = Collections.emptyList();
    private boolean isshow;
    private User user;
    /**
     * Built lazily on the first bind, using that record's weight unit, and cleared by setList.
     * Later records with another unit reuse the same instance until the next setList.
     */
    private HealthStatusUtils healthStatusUtils;
    /**
     * Selection is keyed by createTime rather than row position, so it follows the record. Two
     * records with the same createTime are selected together.
     */
    private Set<Long> selectedIds = new HashSet<>();
    /**
     * Tint for the selected choose icon, supplied by setList.
     */
    private int color;
    private OnItemClickListener onItemClickListener;
    private OnSelectionToggleListener onSelectionToggleListener;

    public HistoryAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bodyfat_broad_history, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BodyFatRecord bodyfatRecord = list.get(position);

        // The null check avoids unboxing a null dataFrom. Only the value 51 selects the manual
        // drawable; null and every other value select the scale drawable.
        if (bodyfatRecord.getDataFrom() != null && bodyfatRecord.getDataFrom() == 51) {
            holder.getImageView(R.id.adapter_history_iv).setImageDrawable(context.getResources().getDrawable(R.mipmap.body_scale_history_date_manual_ic));
        } else {
            holder.getImageView(R.id.adapter_history_iv).setImageDrawable(context.getResources().getDrawable(R.mipmap.body_scale_history_date_scale_ic));
        }

        String time = Tools.longtotime(bodyfatRecord.getCreateTime());
        holder.setText(R.id.history_time_tv, "" + time);
        // The first bind after setList creates the helper with this record's weight unit.
        if (healthStatusUtils == null) {
            healthStatusUtils = new HealthStatusUtils(context, user, bodyfatRecord.getWeightUnit());
        }
        // Called for every record before its range lists are read below.
        healthStatusUtils.setWeight(bodyfatRecord);

        // Any exception while converting or formatting is printed and swallowed; the weight, BMI
        // and body-fat texts are cleared first so a recycled holder shows no other record's values.
        holder.setText(R.id.history_weight_tv, "");
        // Cleared along with the weight text so a failure part-way leaves these empty rather than
        // stale.
        holder.setText(R.id.history_bmi_tv, "");
        holder.setText(R.id.history_brf_tv, "");
        try {
            // The weight is converted to a kilogram string and parsed. A non-numeric result
            // throws, and the catch below leaves all three texts empty.
            float weight = Float.parseFloat(
                    AllUnitUtils.getWeightToKg(bodyfatRecord.getWeightUnit(),
                            bodyfatRecord.getWeight(), bodyfatRecord.getWeightPoint()));
            @ColorInt int color = ScheduleViewBeanUtil.getInstance().getColor(context, weight,
                    healthStatusUtils.getList(context.getResources().getString(R.string.broad_body_fat_scale_weight)));
            CharSequence weightString = Tools.setAdapterHistoryText(bodyfatRecord.getWeight(),
                    color, LeafUtil.sp2px(context, 18),
                    " " + UnitUtil.weightUnitToString(bodyfatRecord.getWeightUnit()),
                    context.getString(R.string.broad_body_fat_scale_weight));
            holder.setText(R.id.history_weight_tv, weightString);
            String bmiName = context.getResources().getString(R.string.broad_body_fat_scale_bmi_title);

            // When this is true the BMI text is the nodata placeholder, while its color is still
            // looked up from the stored BMI.
            boolean onlyWeight = InfantModeUtil.checkOnlyWeight(bodyfatRecord);
            if (onlyWeight) {
                color = ScheduleViewBeanUtil.getInstance().getColor(context, bodyfatRecord.getBmi(),
                        healthStatusUtils.getList(bmiName));
                CharSequence bmiString = Tools.setAdapterHistoryText(HealthStatusUtils.nodata, color, LeafUtil.sp2px(context, 18),
                        "", bmiName);
                holder.setText(R.id.history_bmi_tv, bmiString);
            } else {
                float bmif;
                // A missing or zero stored BMI is computed from the user's height and this
                // record's weight. A null user throws here, so the BMI and body-fat texts stay
                // empty.
                if (bodyfatRecord.getBmi() == null || bodyfatRecord.getBmi() == 0) {
                    bmif = HealthyStatusUtil.getBMI(user.getHeight(), user.getHeightUnit(),
                            bodyfatRecord.getWeight(), bodyfatRecord.getWeightUnit());
                } else {
                    bmif = bodyfatRecord.getBmi();
                }
                color = ScheduleViewBeanUtil.getInstance().getColor(context, bmif,
                        healthStatusUtils.getList(bmiName));
                // Float concatenation gives its Java string form, so 22.5f shows as "22.5" and 22f
                // shows as "22.0".
                CharSequence bmiString = Tools.setAdapterHistoryText(bmif + "", color, LeafUtil.sp2px(context, 18),
                        "", bmiName);
                holder.setText(R.id.history_bmi_tv, bmiString);
            }
            String bfrName = context.getResources().getString(R.string.broad_body_fat_scale_bfr_title);

            holder.getTextView(R.id.history_brf_tv).setVisibility(View.VISIBLE);

            Float bfr = bodyfatRecord.getBfr();
            // The displayed text comes from BFRUtil, while the color is taken from the raw,
            // possibly null, bfr.
            String showBfr = BFRUtil.INSTANCE.getShowValue(bfr);

            color = ScheduleViewBeanUtil.getInstance().getColor(context, bfr, healthStatusUtils.getList(bfrName));
            CharSequence bfrString = Tools.setAdapterHistoryText(showBfr, color, LeafUtil.sp2px(context, 18),
                    " %", bfrName);
            holder.setText(R.id.history_brf_tv, bfrString);

        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView del = holder.getImageView(R.id.history_del_iv);
        // In selection mode the icon reflects selectedIds and reports taps. Otherwise it is hidden
        // and reset to the off image, so a recycled view carries no selected look.
        if (isshow) {
            del.setVisibility(View.VISIBLE);
            updateSelectIcon(del, bodyfatRecord.getCreateTime());
            // The lambda captures this bind's record; each rebind replaces the listener, so a
            // recycled row never reports an older record.
            del.setOnClickListener(v -> {
                if (onSelectionToggleListener != null) {
                    onSelectionToggleListener.onToggle(bodyfatRecord.getCreateTime());
                }
            });
        } else {
            del.setVisibility(View.GONE);
            del.setImageResource(R.mipmap.bodyfat_scale_choose_off_ic);
        }
        // The whole record goes to the item listener, not just its position.
        holder.getView(R.id.linearLayout2).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(bodyfatRecord);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads may be merged, hence contains. Any other payload, or none, falls to the
        // default, which runs the full bind above.
        if (payloads.contains(PAYLOAD_SELECTION)) {
            updateSelectIcon(holder.getImageView(R.id.history_del_iv), list.get(position).getCreateTime());
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * A selected record gets the theme icon tinted with color; any other gets the plain off icon.
     */
    private void updateSelectIcon(ImageView imageView, long createTime) {
        if (selectedIds.contains(createTime)) {
            imageView.setImageDrawable(ChangeIconColorUtil.getTintDrawable(context, R.mipmap.bodyfat_scale_themes_choose_bt, color));
        } else {
            imageView.setImageResource(R.mipmap.bodyfat_scale_choose_off_ic);
        }
    }


    @Override
    public int getItemCount() {
        // setList accepts null, so a null list counts as zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Resetting healthStatusUtils makes the next bind rebuild it for the new user and unit. With
     * notify false the caller must refresh the rows itself.
     */
    public void setList(List<BodyFatRecord> list, int color, User user, boolean notify) {
        this.list = list;
        this.color = color;
        this.user = user;
        healthStatusUtils = null;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setIsShow(boolean isshow, boolean notify) {
        this.isshow = isshow;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * ids must not be null. If it equals the current set, every row still gets a selection
     * payload. Otherwise only rows whose membership changed are notified; for example, going from
     * {100} to {200} updates the rows with createTime 100 and 200.
     */
    public void setSelectedIds(Set<Long> ids) {
        if (selectedIds.equals(ids)) {
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    notifyItemChanged(i, PAYLOAD_SELECTION);
                }
            }
            return;
        }
        // The old set is copied before selectedIds is replaced, so the diff below can compare both
        // states. The new set is also a copy, so later changes to the caller's set do not affect
        // it.
        Set<Long> oldIds = new HashSet<>(selectedIds);
        selectedIds = new HashSet<>(ids);
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            long createTime = list.get(i).getCreateTime();
            boolean oldSelected = oldIds.contains(createTime);
            boolean newSelected = ids.contains(createTime);
            if (oldSelected != newSelected) {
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

    /**
     * Receives the full record of a tapped row.
     */
    public interface OnItemClickListener {
        void onClick(BodyFatRecord bydbodyfatBean);
    }

    /**
     * Receives the createTime of a record whose choose icon was tapped.
     */
    public interface OnSelectionToggleListener {
        void onToggle(long createTime);
    }

}
