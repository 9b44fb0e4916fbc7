/*
 * Feeds a RecyclerView of body-measurement rows, where each MainBean's type chooses both the
 * layout to inflate and the method that binds it. onCreateViewHolder maps the type to a layout and
 * onBindViewHolder sends the bean to a setter that fills in text, images or charts. A single
 * ViewHolder class looks up every possible view id, so one class serves all the layouts. Tapping
 * the left, center or right value cell of a row opens a shared detail panel (tip text plus grade
 * bar) in that row. The adapter fields position, whoclick and mainBean record which row and cell
 * are open, so only one panel at a time stays shown. Chart rows report sub-title taps to an
 * optional ItemClickListener, passing the row type.
 */
package zalvotia.net.eightscale.Adapter;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.View.LineChartView;
import zalvotia.net.eightscale.View.ScatterPlotView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.utils.TextUtils;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    /**
     * Used to inflate layouts and to read strings, colors and drawables during binding and pin
     * resets.
     */
    private Context context;

    private int color;

    /**
     * Rows are read by index in getItemViewType, onBindViewHolder and onClick, so this list must
     * match what the RecyclerView was last notified about.
     */
    private List<MainBean> list;
    /**
     * 控制每次只能点击一个
     */
    private int position = -1;

    /**
     * 控制每次只能点击一个tv
     */
    private int whoclick = -1;

    /**
     * Applied to the value and analysis text views in the ViewHolder constructor and to the heart
     * value on bind. It is assigned in the adapter constructor, before any holder exists.
     */
    private Typeface typeface;

    /**
     * 体重
     */
    public static final int WEIGHT = 1;
    /**
     * 脂肪率
     */
    public static final int FAT = 2;
    /**
     * 肌肉量
     */
    public static final int MUSCLE = 3;
    /**
     * 其他指标
     */
    public static final int OTHER = 4;
    /**
     * 心率
     */
    public static final int HEAR = 5;
    /**
     * 底部监测
     */
    public static final int BOTTOM = 6;
    /**
     * 其他指标
     */
    public static final int OTHER_1 = 7;
    /**
     * 散布图
     */
    public static final int SCATTER_PLOT = 8;
    /**
     * 特征波形
     */
    public static final int LINE_CHART = 9;


    /**
     * Only stores references; the caller owns the list and must notify the adapter after changing
     * it.
     */
    public MainAdapter(Context mainActivity, int mColor, List<MainBean> mList, Typeface typeface) {
        this.context = mainActivity;
        this.color = mColor;
        this.list = mList;
        this.typeface = typeface;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type is the view type, so only rows of equal type share recycled holders.
        // A type outside 1 to 9, such as MainBean's initial -1, still gets a holder from the
        // default branch.
        return list.get(position).getType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder holder;
        // FAT and MUSCLE inflate the same two-value layout but remain separate view types, so
        // their holders are pooled apart.
        switch (i) {
            case WEIGHT:
                holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_main, viewGroup, false));
                break;
            case FAT:
                holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_main_two, viewGroup, false));
                break;
            case MUSCLE:
                holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_main_two, viewGroup, false));
                break;
            case OTHER:
                holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_main_three, viewGroup, false));
                break;
            case HEAR:
                holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_main_four, viewGroup, false));
                break;
            case BOTTOM:
                holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_main_five, viewGroup, false));
                break;
            case OTHER_1:
                holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_main_three_one, viewGroup, false));
                break;
            case SCATTER_PLOT:
                holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_item_scatter_plot, viewGroup, false));
                break;
            case LINE_CHART:
                holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_item_characteristic_waveform, viewGroup, false));
                break;
            // Unknown types get the weight layout, but onBindViewHolder has no case for them, so
            // nothing is bound into it.
            default:
                holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_main, viewGroup, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MainBean bean = list.get(i);
        // Switches on the bean type rather than the holder type; the two agree because
        // getItemViewType returns this same value.
        switch (bean.getType()) {
            case WEIGHT:
                setWeightData(viewHolder, bean);
                break;
            case FAT:
                setFat(viewHolder, bean);
                break;
            case MUSCLE:
                setMuscle(viewHolder, bean);
                break;
            case OTHER:
                setOther(viewHolder, bean);
                break;
            case HEAR:
                setHear(viewHolder, bean);
                break;
            case BOTTOM:
                // Bottom rows carry a single text, taken from the bean's other field.
                viewHolder.tv_bottom.setText(bean.getOther());
                break;
            case OTHER_1:
                setOther_1(viewHolder, bean);
                break;
            case SCATTER_PLOT:
                setScatterPlot(viewHolder, bean);
                break;
            case LINE_CHART:
                setCharacteristicWaveform(viewHolder, bean);
                break;
        }
    }


    /**
     * 设置体重值
     */
    private void setWeightData(ViewHolder viewHolder, MainBean bean) {
        // Every bind clears the pins and hides ll_standard. This is how the notifyItemChanged call
        // in onClick closes a panel that was open in a previously tapped row.
        viewHolder.tv_title.setText(bean.getTypeName());
        viewHolder.tv_left.setText(bean.getShowValueL());
        viewHolder.tv_right.setText(bean.getShowValueR());
        viewHolder.tv_center.setText(bean.getShowValueC());
        viewHolder.ll_standard.setVisibility(View.GONE);
        initSelectView(viewHolder.tv_left);
        initSelectView(viewHolder.tv_center);
        initSelectView(viewHolder.tv_right);
    }

    /**
     * 设置脂肪
     */
    private void setFat(ViewHolder viewHolder, MainBean bean) {
        viewHolder.tv_title.setText(bean.getTypeName());
        viewHolder.tv_left.setText(bean.getShowValueL());
        viewHolder.tv_right.setText(bean.getShowValueR());
        // Fat rows show only the left and right cells, so the center cell is hidden and can't be
        // tapped.
        viewHolder.tv_center.setVisibility(View.GONE);
        viewHolder.ll_standard.setVisibility(View.GONE);
        initSelectView(viewHolder.tv_left);
        initSelectView(viewHolder.tv_right);
        viewHolder.tv_analyze_title.setText(bean.getNametitle());
        // The diagram image differs between fat and muscle rows. The five analyze texts fill the
        // four corner positions and the middle trunk value.
        viewHolder.iv_analyze.setImageResource(R.mipmap.eight_electrode_measurement_fat_distributed);
        viewHolder.tv_analyze_lb.setText(bean.getValuelb());
        viewHolder.tv_analyze_rb.setText(bean.getValuerb());
        viewHolder.tv_analyze_lt.setText(bean.getValuelt());
        viewHolder.tv_analyze_rt.setText(bean.getValuert());
        viewHolder.tv_analyze_m.setText(bean.getValuebody());
    }

    /**
     * 设置肌肉
     */
    private void setMuscle(ViewHolder viewHolder, MainBean bean) {
        viewHolder.tv_title.setText(bean.getTypeName());
        viewHolder.tv_left.setText(bean.getShowValueL());
        viewHolder.tv_right.setText(bean.getShowValueR());
        // Makes the center cell visible whatever state it was in, because setFat hides the same
        // view id in this shared layout.
        if (viewHolder.tv_center.getVisibility() != View.VISIBLE)
            viewHolder.tv_center.setVisibility(View.VISIBLE);
        viewHolder.tv_center.setText(bean.getShowValueC());
        viewHolder.ll_standard.setVisibility(View.GONE);
        initSelectView(viewHolder.tv_left);
        initSelectView(viewHolder.tv_right);
        viewHolder.tv_analyze_title.setText(bean.getNametitle());
        viewHolder.iv_analyze.setImageResource(R.mipmap.eight_electrode_measurement_muscle_distributed);
        viewHolder.tv_analyze_lb.setText(bean.getValuelb());
        viewHolder.tv_analyze_rb.setText(bean.getValuerb());
        viewHolder.tv_analyze_lt.setText(bean.getValuelt());
        viewHolder.tv_analyze_rt.setText(bean.getValuert());
        viewHolder.tv_analyze_m.setText(bean.getValuebody());
    }

    /**
     * 设置心率
     */
    private void setHear(ViewHolder viewHolder, MainBean bean) {
        // tv_hear_title is the same view as tv_title, since both are looked up by R.id.tv_title.
        // The title text comes from TextUtils.setTextbignadsmall, given the type name, the black
        // text color, 16 and the "(bpm)" string.
        viewHolder.tv_hear_title.setText(TextUtils.setTextbignadsmall(context, bean.getTypeName(), context.getResources().getColor(R.color.blackTextColor), 16, "(bpm)"));
        viewHolder.tv_hear_value.setTypeface(typeface);
        viewHolder.tv_hear_value.setText(bean.getOther());
        // The color is the bean's raw otherColor int; a bean that never set it passes 0, which
        // Android draws as fully transparent.
        viewHolder.tv_hear_value.setTextColor(bean.getOtherColor());
    }

    /**
     * 设置其他指标
     */
    private void setOther(ViewHolder viewHolder, MainBean bean) {
        // Same binding as setWeightData, applied to the three-cell layout.
        viewHolder.tv_title.setText(bean.getTypeName());
        viewHolder.tv_left.setText(bean.getShowValueL());
        viewHolder.tv_right.setText(bean.getShowValueR());
        viewHolder.tv_center.setText(bean.getShowValueC());
        viewHolder.ll_standard.setVisibility(View.GONE);
        initSelectView(viewHolder.tv_left);
        initSelectView(viewHolder.tv_center);
        initSelectView(viewHolder.tv_right);
    }

    /**
     * 其他指标
     */
    private void setOther_1(ViewHolder viewHolder, MainBean bean) {
        // Unlike the other value setters, this one leaves the title untouched.
        viewHolder.tv_left.setText(bean.getShowValueL());
        viewHolder.tv_center.setText(bean.getShowValueC());
        // A null right value becomes empty text. onClick checks the same null and then hides the
        // panel instead of opening it.
        if (bean.getShowValueR() != null) {
            viewHolder.tv_right.setText(bean.getShowValueR());
        } else {
            viewHolder.tv_right.setText("");
        }
        viewHolder.ll_standard.setVisibility(View.GONE);
        initSelectView(viewHolder.tv_left);
        initSelectView(viewHolder.tv_center);
        initSelectView(viewHolder.tv_right);
    }

    /**
     * 心率散点分布图
     */
    private void setScatterPlot(ViewHolder viewHolder, MainBean bean) {
        // X labels are keyed at 0, 500, 1000, 1500 and 2000, and Y labels run from 2000 down to
        // 500. The other numbers passed to ScatterPlotView are the same for every row.
        viewHolder.tvSubTitle.setText(context.getString(R.string.eight_body_fat_scale_heart_rate_scatter_plot));
        viewHolder.scatterPlotView.setAxisCoordinatesArray(getCoordinatesArrayX(), getCoordinatesArrayY(), 2001);
        viewHolder.scatterPlotView.setDataList(bean.getPlotList(), 2000, 0);
        // The listener is replaced on every bind and reports the constant SCATTER_PLOT, not the
        // row position. When no listener is set, the tap does nothing.
        viewHolder.tvSubTitle.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(SCATTER_PLOT);
            }
        });
    }

    /**
     * 特征波形
     */
    private void setCharacteristicWaveform(ViewHolder viewHolder, MainBean bean) {
        viewHolder.tvSubTitle.setText(context.getString(R.string.eight_body_fat_scale_characteristic_waveform));
        // Points and the maximum come straight from the bean, with no scaling here.
        viewHolder.lineChartView.setDataList(bean.getWaveList(), bean.getMaxWave());
        // Reports LINE_CHART in the same way as the scatter row.
        viewHolder.tvSubTitle.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(LINE_CHART);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Inner rather than static, so it reads the adapter's typeface, list, position, whoclick and
     * mainBean directly. Fields whose id is missing from the inflated layout stay null, and each
     * bind method touches only the fields its layout provides.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_title;
        private TextView tv_left;
        private TextView tv_right;
        private TextView tv_center;
        private LinearLayout ll_standard;
        private ScheduleGradeView_Body sdg_standard;
        private TextView tv_analyze_title;
        private TextView tv_tip;
        private ImageView iv_analyze;
        private TextView tv_analyze_rt;
        private TextView tv_analyze_lt;
        private TextView tv_analyze_rb;
        private TextView tv_analyze_lb;
        private TextView tv_analyze_m_name;
        private TextView tv_analyze_lb_name;
        private TextView tv_analyze_rt_name;
        private TextView tv_analyze_lt_name;
        private TextView tv_analyze_rb_name;
        private TextView tv_analyze_m;
        private TextView tv_hear_title;
        private TextView tv_hear_value;
        private TextView tv_bottom;
        private TextView tv_hear_tip;
        private TextView tvSubTitle;
        private ScatterPlotView scatterPlotView;
        private LineChartView lineChartView;


        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_left = view.findViewById(R.id.tv_left);
            tv_right = view.findViewById(R.id.tv_right);
            tv_center = view.findViewById(R.id.tv_center);
            // findViewById returns null when the layout lacks the id. A present tv_left is taken
            // to mean tv_right and tv_center exist as well.
            if (tv_left != null) {
                tv_left.setTypeface(typeface);
                tv_right.setTypeface(typeface);
                tv_center.setTypeface(typeface);
            }
            ll_standard = view.findViewById(R.id.ll_standard);
            sdg_standard = view.findViewById(R.id.sdg_standard);
            tv_analyze_title = view.findViewById(R.id.tv_analyze_title);
            tv_tip = view.findViewById(R.id.tv_tip);
            iv_analyze = view.findViewById(R.id.iv_analyze);
            tv_analyze_rt = view.findViewById(R.id.tv_analyze_rt);
            tv_analyze_lt = view.findViewById(R.id.tv_analyze_lt);
            tv_analyze_rb = view.findViewById(R.id.tv_analyze_rb);
            tv_analyze_lb = view.findViewById(R.id.tv_analyze_lb);
            tv_analyze_m_name = view.findViewById(R.id.tv_analyze_m_name);
            tv_analyze_lb_name = view.findViewById(R.id.tv_analyze_lb_name);
            tv_analyze_rt_name = view.findViewById(R.id.tv_analyze_rt_name);
            tv_analyze_lt_name = view.findViewById(R.id.tv_analyze_lt_name);
            tv_analyze_rb_name = view.findViewById(R.id.tv_analyze_rb_name);
            tv_analyze_m = view.findViewById(R.id.tv_analyze_m);
            // In the same way, tv_analyze_lb stands for the whole group of ten analysis views used
            // by setFat and setMuscle.
            if (tv_analyze_lb != null) {
                tv_analyze_m.setTypeface(typeface);
                tv_analyze_lb.setTypeface(typeface);
                tv_analyze_rt.setTypeface(typeface);
                tv_analyze_lt.setTypeface(typeface);
                tv_analyze_rb.setTypeface(typeface);
                tv_analyze_m_name.setTypeface(typeface);
                tv_analyze_lb_name.setTypeface(typeface);
                tv_analyze_rt_name.setTypeface(typeface);
                tv_analyze_lt_name.setTypeface(typeface);
                tv_analyze_rb_name.setTypeface(typeface);
            }
            // Uses the same id as tv_title, so on layouts that have it both fields refer to one
            // view.
            tv_hear_title = view.findViewById(R.id.tv_title);
            tv_hear_value = view.findViewById(R.id.tv_hear_value);
            tv_bottom = view.findViewById(R.id.tv_bottom);
            tv_hear_tip = view.findViewById(R.id.tv_hear_tip);
            // Only the three value cells get this handler; sub-titles get their own lambda during
            // binding.
            if (tv_left != null) {
                tv_left.setOnClickListener(this);
                tv_right.setOnClickListener(this);
                tv_center.setOnClickListener(this);
            }
            tvSubTitle = view.findViewById(R.id.tv_sub_title);
            scatterPlotView = view.findViewById(R.id.view_scatter_plot);
            lineChartView = view.findViewById(R.id.view_line_chart);
        }


        @Override
        public void onClick(View v) {
            // Sub-title taps never change the selection; they are handled only by the lambdas set
            // for chart rows.
            if (v.getId() == R.id.tv_sub_title) {
                return;
            }
            // Clearing all three pins first means that tapping another cell in the same row moves
            // the pin rather than adding a second one.
            initSelectView(tv_left);
            initSelectView(tv_center);
            initSelectView(tv_right);
            // A tap in a new row rebinds the old row, which hides its panel, and resets whoclick
            // so the first tap always opens. Example: a left tap on row 2 while position is -1
            // skips the notify and stores 2. A later center tap on row 4 notifies row 2 and stores
            // 4.
            if (position != getLayoutPosition()) {
                if (position != -1) {
                    notifyItemChanged(position);
                }
                position = getLayoutPosition();
                // The layout position is used as a list index. The cached bean supplies the tip,
                // bands and value for the open panel.
                mainBean = list.get(position);
                whoclick = -1;
            }
            // whoclick holds 1 for left, 2 for center, 3 for right and -1 for none. A second tap
            // on the same cell hides the panel and returns with no pin, since the pins were
            // already cleared above.
            if (v.getId() == R.id.tv_left) {
                if (whoclick == 1) {
                    //左边的再一次点击
                    if (ll_standard.getVisibility() == View.VISIBLE) {
                        ll_standard.setVisibility(View.GONE);
                    }
                    whoclick = -1;
                    return;
                }
                if (ll_standard.getVisibility() != View.VISIBLE)
                    ll_standard.setVisibility(View.VISIBLE);
                selectView(tv_left);
                showSelectView(mainBean.getTipL(), mainBean.getListL(), mainBean.getValueKgL());

                whoclick = 1;
            } else if (v.getId() == R.id.tv_center) {
                if (whoclick == 2) {
                    //中间的再一次点击
                    if (ll_standard.getVisibility() == View.VISIBLE) {
                        ll_standard.setVisibility(View.GONE);
                    }
                    whoclick = -1;
                    return;
                }
                if (ll_standard.getVisibility() != View.VISIBLE)
                    ll_standard.setVisibility(View.VISIBLE);
                selectView(tv_center);
                showSelectView(mainBean.getTipC(), mainBean.getListC(), mainBean.getValueKgC());

                whoclick = 2;
            } else if (v.getId() == R.id.tv_right) {
                //右边的再一次点击
                if (whoclick == 3) {
                    if (ll_standard.getVisibility() == View.VISIBLE) {
                        ll_standard.setVisibility(View.GONE);
                    }
                    whoclick = -1;
                    return;
                }
                // With no right value, the panel is hidden and no pin is drawn, but whoclick still
                // becomes 3. The next right tap therefore takes the close branch and only resets
                // whoclick.
                if (mainBean.getShowValueR() != null) {
                    if (ll_standard.getVisibility() != View.VISIBLE)
                        ll_standard.setVisibility(View.VISIBLE);
                    selectView(tv_right);
                    showSelectView(mainBean.getTipR(), mainBean.getListR(), mainBean.getValueKgR());
                } else {
                    ll_standard.setVisibility(View.GONE);
                }
                whoclick = 3;
            }
        }

        /**
         * 显示已选择的tv
         */
        private void showSelectView(String tip, List<ScheduleViewBean> list, float value) {
            // The tip is always set, and a null tip shows as empty. The grade bar gets its bands
            // and value only for a non-empty list; it is hidden for null or empty.
            tv_tip.setText(tip);
            if (list != null && !list.isEmpty()) {
                sdg_standard.setVisibility(View.VISIBLE);
                sdg_standard.setList(list);
                sdg_standard.setValue(value);
            } else {
                sdg_standard.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 选中显示图钉
     */
    private void selectView(TextView view) {
        // Draws the pin below the text by resource id. initSelectView swaps it back to bg_1dp, so
        // the bottom drawable slot is always filled.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.mipmap.bodyfat_scale_arrow_details_ic);
    }

    /**
     * 初始化
     */
    private void initSelectView(TextView view) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, context.getResources().getDrawable(R.drawable.bg_1dp));
    }


    public void setColor(int color) {
        this.color = color;
    }

    public void setList(List<MainBean> list) {
        this.list = list;
        // Resetting position stops onClick from notifying an index from the old list. This method
        // does not notify the RecyclerView itself. whoclick is reset on the next tap, because any
        // row then differs from -1.
        position = -1;
    }

    /**
     * Bean of the row whose cell was last tapped; it is set only in onClick and read there for the
     * panel content.
     */
    private MainBean mainBean;


    /**
     * Optional; while it is null, sub-title taps on chart rows are ignored.
     */
    private ItemClickListener itemClickListener;

    /**
     * Receives the row type, SCATTER_PLOT or LINE_CHART, rather than a position.
     */
    public interface ItemClickListener {
        void onItemClick(int type);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * X轴坐标值
     */
    private SparseArray<String> getCoordinatesArrayX() {
        // A new array is built on every bind. Keys are X-axis positions, values are label texts,
        // and keys are appended in ascending order.
        SparseArray<String> array = new SparseArray<>();
        array.append(0, "0");
        array.append(500, "500");
        array.append(1000, "1000");
        array.append(1500, "1500");
        array.append(2000, "2000");
        return array;
    }

    /**
     * Y轴坐标值
     */
    private String[] getCoordinatesArrayY() {
        // Ordered from the top label to the bottom one. Unlike the X labels, there is no 0 entry.
        String[] array = new String[4];
        array[0] = "2000";
        array[1] = "1500";
        array[2] = "1000";
        array[3] = "500";
        return array;
    }
}
