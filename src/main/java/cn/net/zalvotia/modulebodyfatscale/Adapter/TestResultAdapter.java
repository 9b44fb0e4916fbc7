/*
 * Feeds a RecyclerView of body-fat results from a list of NeedShowData, and each entry's type
 * picks one of four layouts: a three-value content row, a bottom text row, a scatter plot or a
 * waveform chart. Content rows show a name and a formatted value in left, center and right cells.
 * Tapping a cell records the row in selectPotion and the cell in clickView, then rebinds every row
 * so that the chosen row opens a tip panel with a grade bar and tip text for that cell. These two
 * fields are the state shared across binds, and only the cell click listeners write them. Clicks
 * on content cells and on chart titles are forwarded to an optional OnItemClick.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Bean.NeedShowData;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;

import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import java.util.List;

public class TestResultAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Values returned by NeedShowData.getType(); getItemViewType, onCreateViewHolder and
     * onBindViewHolder all switch on them.
     */
    public   static final int CONTENT = 0;
    public   static final int BOTTOM = 1;

    /**
     * 散点图
     */
    public   static final int SCATTER_PLOT = 2;
    /**
     * 特征波形图
     */
    public   static final int LINE_CHART = 3;

    private boolean topRectRound;
    private Context context;
    private List<NeedShowData> list;
    /**
     * Position of the row whose tip panel is open, or -1 when none is; the cell click listeners
     * set it and showContent reads it on every bind.
     */
    private int selectPotion = -1;
    private boolean isnodata;
    /**
     * Which cell of the selected row owns the tip: 1 left, 2 center, 3 right, 0 before any click.
     * It keeps its value after a tip is closed, so the next click is compared against it.
     */
    private int clickView = 0;
    private static int font = 21;   ///主字体
    /**
     * Loaded once per adapter from the bundled asset and reused by setText for the three value
     * views of every content row.
     */
    private Typeface typeface;

    private OnItemClick onItemClick;

    private float showvalue;

    public TestResultAdapter(Context context,boolean topRectRound){
        this.context = context;
        this.topRectRound = topRectRound;
        typeface = Typeface.createFromAsset(context.getAssets(), "Oswald-Light-TTF.sfd.ttf");
    }

    public TestResultAdapter(Context context) {
        // Defaults to giving the first content row the rounded top background.
        this(context,true);
    }

    @Override
    public int getItemViewType(int position) {
        // setList must be called before the RecyclerView asks for types, counts or binds, because
        // these methods read list without a null check.
        return list.get(position).getType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        switch (type) {
            case CONTENT:
                ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_testresult, viewGroup, false));
                return holder;
            case BOTTOM:
                ViewHolder viewHolder_bottom = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_test_bottom, viewGroup, false));
                return viewHolder_bottom;
            case SCATTER_PLOT:
               return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_scatter_plot, viewGroup, false));
            case LINE_CHART:
               return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_characteristic_waveform, viewGroup, false));
            // Any unknown type falls back to the bottom layout so a holder is always returned;
            // onBindViewHolder has no default case, so such a row is left unbound.
            default:
                ViewHolder other = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_test_bottom, viewGroup, false));
                return other;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        int showtype = list.get(position).getType();
        switch (showtype) {
            case CONTENT:
                showContent(viewHolder, position);
                // Only position 0 gets the rounded background, and only when it is a content row.
                // Every other content row is reset to plain white, so a recycled holder that once
                // sat at the top loses its rounded corners.
                if (topRectRound && position == 0) {
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_test_rl);
                } else {
                    viewHolder.itemView.setBackgroundResource(R.color.public_white);
                }
                break;
            case BOTTOM:
                showBottom(viewHolder, position);
                break;
            case SCATTER_PLOT:
                // 散点图 Scatter plot
                setScatterPlot(viewHolder, position);
                break;
            case LINE_CHART:
                // 特征波形图
                setCharacteristicWaveform(viewHolder, position);
                break;
        }
    }


    /**
     * 显示底部界面
     *
     * @param viewHolder
     * @param position
     */
    private void showBottom(ViewHolder viewHolder, final int position) {
        // Bottom rows reuse the left tip field as their only text.
        viewHolder.setText(R.id.adapter_test_bottom_tv, list.get(position).getTip_left());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 显示界面上的数值
     *
     * @param viewHolder
     * @param position
     */
    private void showContent(final ViewHolder viewHolder, final int position) {
        // Order matters: values are written first, then everything left open from a previous bind
        // is hidden, then new listeners capturing this position are set, and only then is the
        // selected row reopened.
        setText(viewHolder, position);
        closeAllView(viewHolder);
        setClickListener(viewHolder, position);
        if (selectPotion == position) {
            // closeAllView has just set the tip GONE, so for the selected row this branch opens
            // the panel for the cell in clickView. A cell whose data string is empty leaves the
            // panel closed, though the slide animation is still attached.
            if (viewHolder.getView(R.id.adapter_tip).getVisibility() == View.GONE) {
                if (clickView == 1) {
                    if (!list.get(position).getData_left().isEmpty()) {
                        viewHolder.getView(R.id.adapter_tip).setVisibility(View.VISIBLE);
                        viewHolder.getImageView(R.id.adapter_iv_left).setVisibility(View.VISIBLE);
                        showSchedu(list.get(position).getList_left(),viewHolder,list.get(position).getValue_left(),list.get(position).getUnit_left());
                        viewHolder.setText(R.id.adapter_tip_tv, list.get(position).getTip_left());
                    }
                }
                else if (clickView == 2) {
                    if (!list.get(position).getData_center().isEmpty()) {
                        viewHolder.getView(R.id.adapter_tip).setVisibility(View.VISIBLE);
                        viewHolder.getImageView(R.id.adapter_iv_center).setVisibility(View.VISIBLE);
                        showSchedu(list.get(position).getList_center(),viewHolder,list.get(position).getValue_center(),list.get(position).getUnit_center());
                        viewHolder.setText(R.id.adapter_tip_tv, list.get(position).getTip_center());
                    }
                }
                else if (clickView == 3) {
                    if (!list.get(position).getData_right().isEmpty()) {
                        viewHolder.getView(R.id.adapter_tip).setVisibility(View.VISIBLE);
                        viewHolder.getImageView(R.id.adapter_iv_right).setVisibility(View.VISIBLE);
                        showSchedu(list.get(position).getList_right(),viewHolder,list.get(position).getValue_right(),list.get(position).getUnit_right());
                        viewHolder.setText(R.id.adapter_tip_tv, list.get(position).getTip_right());
                    }
                }
                viewHolder.getView(R.id.adapter_tip).setAnimation(AnimationUtils.loadAnimation(context, R.anim.slie_from_bottom));
            } else {
                viewHolder.getView(R.id.adapter_tip).setVisibility(View.GONE);
                viewHolder.getView(R.id.adapter_tip).setAnimation(AnimationUtils.loadAnimation(context, R.anim.slie_to_bottom));
            }
        }

    }

    /**
     * Applies the shared typeface to the three value views, the name color and the names. Each
     * value goes through Tools.setTextbignadsmall with its own color, the font constant and its
     * unit.
     */
    private void setText(final ViewHolder viewHolder, final int position) {

        //菲林字体
        viewHolder.getTextView(R.id.adapter_data_tv_left).setTypeface(typeface);
        viewHolder.getTextView(R.id.adapter_data_tv_center).setTypeface(typeface);
        viewHolder.getTextView(R.id.adapter_data_tv_right).setTypeface(typeface);

        //设置名字的颜色
        viewHolder.getTextView(R.id.adapter_name_tv_left).setTextColor(context.getResources().getColor(R.color.font_2));
        viewHolder.getTextView(R.id.adapter_name_tv_center).setTextColor(context.getResources().getColor(R.color.font_2));
        viewHolder.getTextView(R.id.adapter_name_tv_right).setTextColor(context.getResources().getColor(R.color.font_2));

        //显示名字
        viewHolder.setText(R.id.adapter_name_tv_left,list.get(position).getName_left());
        viewHolder.setText(R.id.adapter_name_tv_center,list.get(position).getName_center());
        viewHolder.setText(R.id.adapter_name_tv_right,list.get(position).getName_right());

        //显示数值
        viewHolder.setText(R.id.adapter_data_tv_left, Tools.setTextbignadsmall(context, list.get(position).getData_left()  , list.get(position).getColor_left() , font,list.get(position).getUnit_left()));
        viewHolder.setText(R.id.adapter_data_tv_center,Tools.setTextbignadsmall(context, list.get(position).getData_center()  , list.get(position).getColor_center() , font,list.get(position).getUnit_center()));
        viewHolder.setText(R.id.adapter_data_tv_right,Tools.setTextbignadsmall(context, list.get(position).getData_right()  , list.get(position).getColor_right() , font,list.get(position).getUnit_right()));
    }

    /**
     * Resets a recycled content row: the three indicator images become INVISIBLE, so they keep
     * their space, and the tip panel becomes GONE.
     */
    private void closeAllView(ViewHolder viewHolder) {
        viewHolder.getImageView(R.id.adapter_iv_left).setVisibility(View.INVISIBLE);
        viewHolder.getImageView(R.id.adapter_iv_center).setVisibility(View.INVISIBLE);
        viewHolder.getImageView(R.id.adapter_iv_right).setVisibility(View.INVISIBLE);
        viewHolder.getView(R.id.adapter_tip).setVisibility(View.GONE);
    }

    /**
     * 显示进度条
     * @param list
     */
    private void showSchedu(List<ScheduleViewBean> list,ViewHolder viewHolder , Float value , String unit) {
        // A missing scale list or a null value hides only the grade bar; the caller still shows
        // the tip text.
        if (list == null || list.size() == 0  || value == null){
            viewHolder.getScheduleGradeView(R.id.adapter_sg).setVisibility(View.GONE);
            return;
        }
        viewHolder.getScheduleGradeView(R.id.adapter_sg).setVisibility(View.VISIBLE);
        viewHolder.getScheduleGradeView(R.id.adapter_sg).setList(list);

        // Percent handling is set on every bind, so a reused view does not keep the previous
        // unit's setting.
        viewHolder.getScheduleGradeView(R.id.adapter_sg).setHandlePercent(!TextUtils.isEmpty(unit) && unit.equals("%"));
        viewHolder.getScheduleGradeView(R.id.adapter_sg).setUnitStr(unit);
        viewHolder.getScheduleGradeView(R.id.adapter_sg).setValue(value);
    }

    /**
     * 设置监听
     * @param viewHolder
     * @param position
     */
    private void setClickListener(final ViewHolder viewHolder ,final int position) {
        viewHolder.getView(R.id.adapter_ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 显示左边的提示
                if (viewHolder.getView(R.id.adapter_tip).getVisibility() == View.VISIBLE && clickView == 1) {
                    selectPotion = -1;
                } else {
                    selectPotion = position;
                    if (onItemClick != null) {
                        onItemClick.onClick(selectPotion, 0);
                    }
                }
                clickView = 1;
                // A full refresh is needed because opening one row must also close the tip on
                // whichever row was open before.
                notifyDataSetChanged();

            }
        });

        viewHolder.getView(R.id.adapter_ll_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 显示中间的提示
                if (viewHolder.getView(R.id.adapter_tip).getVisibility() == View.VISIBLE && clickView == 2) {
                    selectPotion = -1;
                } else {
                    selectPotion = position;
                    if (onItemClick != null) {
                        onItemClick.onClick(selectPotion, 0);
                    }
                }
                clickView = 2;
                notifyDataSetChanged();
            }
        });

        viewHolder.getView(R.id.adapter_ll_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3 显示右边的提示
                if (viewHolder.getView(R.id.adapter_tip).getVisibility() == View.VISIBLE && clickView == 3) {
                    selectPotion = -1;
                } else {
                    selectPotion = position;
                    if (onItemClick != null) {
                        onItemClick.onClick(selectPotion, 0);
                    }
                }
                clickView = 3;
                notifyDataSetChanged();
            }
        });
    }


    private int oldselectpotion = -1;

    public void setList(List<NeedShowData> list) {
        // Only replaces the reference and does not notify, so callers refresh the adapter
        // themselves after setting or changing the list.
        this.list = list;
    }


    /**
     * type is 0 for content cells, 2 for the scatter plot title and 3 for the waveform title,
     * matching the CONTENT, SCATTER_PLOT and LINE_CHART values.
     */
    public interface OnItemClick {
        /**
         * item点击
         * @param position
         */
        void onClick(int position,int type);

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * 散点图设置
     * @param viewHolder
     * @param position
     */
    private void setScatterPlot(ViewHolder viewHolder, int position) {
        NeedShowData needShowData = list.get(position);
        viewHolder.setText(R.id.tv_sub_title, context.getString(R.string.body_fat_scale_heart_rate_scatter_plot));
        // Axis labels are rebuilt on every bind from the two helpers below, and the plotted points
        // come from this row's plot list.
        viewHolder.getScatterPlotView(R.id.view_scatter_plot).setAxisCoordinatesArray(getCoordinatesArrayX(), getCoordinatesArrayY(), 2001);
        viewHolder.getScatterPlotView(R.id.view_scatter_plot).setDataList(needShowData.getPlotList(), 2000, 0);

        // The listener is replaced on every bind so that it reports the holder's current position,
        // with type 2.
        viewHolder.getTextView(R.id.tv_sub_title).setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onClick(position,2);
            }
        });
    }

    /**
     * 特征波形图设置
     */
    private void setCharacteristicWaveform(ViewHolder viewHolder, int position) {
        NeedShowData needShowData = list.get(position);

        viewHolder.setText(R.id.tv_sub_title, context.getString(R.string.body_fat_scale_characteristic_waveform));
        // The waveform is drawn against the row's own maximum from getMaxWave rather than a fixed
        // limit.
        viewHolder.getLineChartView(R.id.view_line_chart).setDataList(needShowData.getWaveList(),needShowData.getMaxWave());

        viewHolder.getTextView(R.id.tv_sub_title).setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onClick(position,3);
            }
        });
    }

    private  SparseArray<String> getCoordinatesArrayX(){
        // Each label is keyed by its own numeric value, from 0 to 2000 in steps of 500, and append
        // adds the keys in ascending order.
        SparseArray<String> sparseArray = new SparseArray<>();
        sparseArray.append(0, "0");
        sparseArray.append(500, "500");
        sparseArray.append(1000, "1000");
        sparseArray.append(1500, "1500");
        sparseArray.append(2000, "2000");
        return sparseArray;
    }

    private String[] getCoordinatesArrayY(){
        // Y labels run from 2000 down to 500, with no 0 entry, unlike the X labels.
        String[] arrayY = {"2000","1500","1000","500"};
        return arrayY;
    }
}
