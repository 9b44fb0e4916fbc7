/*
 * Binds body-fat records to rows that show the time, weight, BMI and body-fat rate. Each value is
 * coloured by the status its metric utility computes against the current user's ranges. In
 * selection mode (isshow), each row also shows a select icon. Selection is a set of record
 * creation times. Tapping the icon only reports the creation time to OnSelectionToggleListener.
 * The owner then hands the new set to setSelectedIds, which refreshes only the affected rows with
 * a payload that rebinds just the icon. setList supplies the records, the tint colour and the user
 * that binding depends on.
 */
package zalvotia.net.eightscale.Adapter;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.Utils.UnitUtil;
import zalvotia.net.eightscale.Utils.metrics.BFRUtil;
import zalvotia.net.eightscale.Utils.metrics.BMIUtil;
import zalvotia.net.eightscale.Utils.metrics.WeightUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.TextUtils;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>历史记录列表，支持多选状态的部分刷新</p>
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    /**
     * color2 tints the time icon and the checked select icon. isshow turns selection mode on, and
     * user supplies the ranges each metric's status is measured against.
     */
    private final Context context;
    private int color2;
    private boolean isshow;
    private User user;

    // 多选管理：存储选中记录的创建时间
    private Set<Long> selectedIds = new HashSet<>();

    // 数据源
    private List<EightBodyFatRecord> list;


    // 点击监听器
    public interface OnItemClickListener {
        void onClick(EightBodyFatRecord record);
    }

    // 选择状态变更监听器
    public interface OnSelectionToggleListener {
        void onToggle(long createTime);
    }

    private OnItemClickListener onItemClickListener;
    private OnSelectionToggleListener onSelectionToggleListener;

    // 对外公开的设置方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnSelectionToggleListener(OnSelectionToggleListener listener) {
        this.onSelectionToggleListener = listener;
    }

    /**
     * 构造函数
     */
    public HistoryAdapter(Context context) {
        this.context = context;
        // An empty immutable list, so getItemCount is 0 and nothing binds until setList provides
        // data.
        list = Collections.emptyList(); // 初始化空列表
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_history_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Does a full rebind. The partial rebind for selection payloads is the three-argument
        // overload below.
        EightBodyFatRecord adapterList = list.get(position);
        holder.adapter_history_iv.setImageDrawable(ChangeIconColorUtil.getTintDrawable(context, R.mipmap.bodyfat_scale_history_time_ic, color2));
        holder.history_time_tv.setText(TimeUtils.getTimeMD1(adapterList.getCreateTime()));
        // A failure while formatting one row's values is only logged. The selection icon below is
        // still bound. The texts are cleared first so a recycled row shows no other record's values.
        holder.history_weight_tv.setText("");
        holder.history_bmi_tv.setText("");
        holder.history_brf_tv.setText("");
        try {

            // Weight is converted to kilograms only for the status check. The text still shows the
            // record's own weight string in its own unit; for example, a record in lb is displayed
            // in lb but classified by its kg value. A value that cannot be parsed throws, and the
            // catch below handles it.
            float weightFloat = Float.parseFloat(AllUnitUtils.getWeightToKg(adapterList.getWeightUnit(), adapterList.getWeight(), adapterList.getWeightPoint()));

            String unit = UnitUtil.weightUnitToString(adapterList.getWeightUnit());
            float[] area = WeightUtil.INSTANCE.getSectionArea(user);
            WeightUtil weightUtil = WeightUtil.INSTANCE;
            int status = weightUtil.getStatus(weightFloat, area);
            int curStatusColor = weightUtil.getCurStatusColor(context, adapterList.getWeight(), status);
            Drawable headDrawable = null;
            holder.history_weight_tv.setText(TextUtils.setTextbignadsmallandLine(context, headDrawable, adapterList.getWeight(), curStatusColor, 20, unit, ContextCompat.getColor(context, R.color.grayTextColor), context.getString(weightUtil.getTYPE_RES_ID())));

            BMIUtil bmiutil = BMIUtil.INSTANCE;
            float realValue = bmiutil.getRealValue(adapterList.getBmi());
            String showValue = bmiutil.getShowValue(realValue);
            float[] bmiArea = bmiutil.getSectionArea(user);
            int bmiStatus = bmiutil.getStatus(realValue, bmiArea);
            int bmiStatusColor = bmiutil.getCurStatusColor(context, showValue, bmiStatus);
            String bmiUnit = "";
            holder.history_bmi_tv.setText(TextUtils.setTextbignadsmallandLine(context, headDrawable, showValue, bmiStatusColor, 18, bmiUnit, ContextCompat.getColor(context, R.color.grayTextColor), context.getString(bmiutil.getTYPE_RES_ID())));

            BFRUtil bfrutil = BFRUtil.INSTANCE;
            float bfrRealValue = bfrutil.getRealValue(adapterList.getBfr());
            String bfrShowValue = bfrutil.getShowValue(bfrRealValue);
            float[] bfrArea = bfrutil.getSectionArea(user);
            int bfrStatus = bfrutil.getStatus(bfrRealValue, bfrArea);
            int bfrStatusColor = bfrutil.getCurStatusColor(context, bfrShowValue, bfrStatus);
            String bfrUnit = "%";
            holder.history_brf_tv.setText(TextUtils.setTextbignadsmallandLine(context, headDrawable, bfrShowValue, bfrStatusColor, 18, bfrUnit, ContextCompat.getColor(context, R.color.grayTextColor), context.getString(bfrutil.getTYPE_RES_ID())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside selection mode, the icon is hidden and reset to its unchecked image. Inside it,
        // updateSelectIcon picks the image from selectedIds.
        if (isshow) {
            holder.history_del_iv.setVisibility(View.VISIBLE);
            holder.updateSelectIcon(adapterList.getCreateTime());
        } else {
            holder.history_del_iv.setVisibility(View.GONE);
            holder.history_del_iv.setImageResource(R.mipmap.bodyfat_scale_choose_off_ic);
        }
    }

    /**
     * If the payloads contain the selection marker, only the select icon is updated and the metric
     * texts are left alone. Any other bind, including one with no payloads, goes through super,
     * which calls the full two-argument bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        if (!payloads.contains(PAYLOAD_SELECTION)) {
            // 完整绑定
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // 选择状态部分更新：只更新图标
            holder.updateSelectIcon(list.get(position).getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        // The list is stored as given by setList, so a null list yields no rows instead of
        // failing.
        return list == null ? 0 : list.size();
    }

    /**
     * The list is kept by reference, not copied, so later changes to it show only after another
     * notify. Every row is rebound, so the new colour and user take effect everywhere.
     */
    public void setList(List<EightBodyFatRecord> list, int color2, User user) {
        this.list = list;
        this.color2 = color2;
        this.user = user;
        notifyDataSetChanged();
    }

    /**
     * Toggling selection mode rebinds every row, so all select icons appear or hide together.
     */
    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
        notifyDataSetChanged();
    }

    // ==================== 选择状态操作 ====================

    private static final String PAYLOAD_SELECTION = "payload_selection";

    /**
     * 批量设置选中ID（自动刷新）
     * @param ids 选中ID集合
     */
    public void setSelectedIds(Set<Long> ids) {
        // When the set is unchanged, every row still gets a selection-payload refresh, so the
        // icons are redrawn against the current set.
        if (selectedIds.equals(ids)) {
            // 状态相同时刷新所有Item
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    notifyItemChanged(i, PAYLOAD_SELECTION);
                }
            }
            return;
        }
        // The old set is copied before it is replaced, and the new one is copied from ids, so
        // later changes to the caller's set do not change this adapter's state.
        Set<Long> oldSelected = new HashSet<>(selectedIds);
        selectedIds = new HashSet<>(ids);

        // 只更新状态改变的Item
        if (list != null) {
            // Only rows whose membership changed are refreshed. For example, going from {100} to
            // {200} refreshes the rows with createTime 100 and 200 and leaves the rest untouched.
            for (int i = 0; i < list.size(); i++) {
                long id = list.get(i).getCreateTime();
                boolean oldState = oldSelected.contains(id);
                boolean newState = ids.contains(id);
                if (oldState != newState) {
                    notifyItemChanged(i, PAYLOAD_SELECTION);
                }
            }
        }
    }

    // ==================== ViewHolder 实现 ====================

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView adapter_history_iv;
        private final TextView history_time_tv;
        private final TextView history_weight_tv;
        private final TextView history_bmi_tv;
        private final TextView history_brf_tv;
        private final ImageView history_del_iv;
        private final LinearLayoutCompat linearLayout2;

        public ViewHolder(View view) {
            super(view);
            adapter_history_iv = (ImageView) view.findViewById(R.id.adapter_history_iv);
            history_time_tv = (TextView) view.findViewById(R.id.history_time_tv);
            history_weight_tv = (TextView) view.findViewById(R.id.history_weight_tv);
            history_bmi_tv = (TextView) view.findViewById(R.id.history_bmi_tv);
            history_brf_tv = (TextView) view.findViewById(R.id.history_brf_tv);
            history_del_iv = (ImageView) view.findViewById(R.id.history_del_iv);
            linearLayout2 = (LinearLayoutCompat) view.findViewById(R.id.linearLayout2);
            // The position is read at tap time and checked against NO_POSITION and the list size,
            // because a row may be detached or stale while the adapter updates. The listener
            // receives only the creation time; the adapter does not change selectedIds here.
            history_del_iv.setOnClickListener(v -> {
                int pos = getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && list != null && pos < list.size()) {
                    if (onSelectionToggleListener != null) {
                        onSelectionToggleListener.onToggle(list.get(pos).getCreateTime());
                    }
                }
            });

            // A tap on the row body passes the whole record to OnItemClickListener, using the same
            // position guards as the select icon.
            linearLayout2.setOnClickListener(v -> {
                int pos = getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && list != null && pos < list.size()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(list.get(pos));
                    }
                }
            });
        }

        /**
         * A selected record gets the checked image tinted with color2; any other record gets the
         * plain unchecked image.
         */
        void updateSelectIcon(long recordId) {
            if (selectedIds.contains(recordId)) {
                history_del_iv.setImageDrawable(ChangeIconColorUtil.getTintDrawable(context, R.mipmap.bodyfat_scale_themes_choose_bt, color2));
            } else {
                history_del_iv.setImageResource(R.mipmap.bodyfat_scale_choose_off_ic);
            }
        }
    }
}
