/*
 * Binds a list of NeedShowData rows into a RecyclerView, each row being either a content row with
 * three values (left, center, right) or a bottom row that shows one tip text. Tapping a cell
 * stores the row in selectpotion and the cell number (1, 2 or 3) in clickview, then rebinds every
 * row. On rebind, only the selected row opens its tip panel, showing the scale view and tip text
 * for that cell. setList must be called before the RecyclerView asks for items, because
 * getItemCount and getItemViewType read list directly. The OnItemClick listener is told the row
 * index each time a tap selects a row.
 */
package zalvotia.net.modulebroadcastscale.Adapter;

import zalvotia.net.modulebroadcastscale.Bean.NeedShowData;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.Tools;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import java.util.List;

/**
 * 测试结果的适配器
 */

public class TestResultAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<NeedShowData> list;
    private Context context;
    /**
     * CONTENT and BOTTOM are compared against NeedShowData.getType(); any type other than CONTENT
     * gets the bottom layout in onCreateViewHolder.
     */
    public static int CONTENT = 0;
    public static int BOTTOM = 1;
    /**
     * Size argument handed to Tools.setTextbignadsmall for each of the three data values.
     */
    private static int font = 21;
    /**
     * Row whose tip panel opens on the next bind; -1 means no row is selected.
     */
    private int selectpotion = -1;
    /**
     * Last tapped cell: 1 is left, 2 is center, 3 is right; 0 before any tap, when the selected
     * row opens no panel.
     */
    private int clickview = 0;
    private int oldselectpotion = -1;
    private Typeface typeface;
    private boolean topRectRound;
    private boolean isnodata;
    private float showvalue;
    private OnItemClick onItemClick;


    public TestResultAdapter(Context context) {
        // Defaults to rounding the first row's top.
        this(context, true);
    }

    public TestResultAdapter(Context context, boolean topRectRound) {
        this.context = context;
        this.topRectRound = topRectRound;
        // The font is loaded from assets once and reused for all three data text views on every
        // bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "Oswald-Light-TTF.sfd.ttf");
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each data item, so rows of both kinds can be mixed freely in
        // one list.
        return list.get(position).getType();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CONTENT) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bodyfat_broad_testresult, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bodyfat_broad_test_bottom, parent, false));
        }


    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (list.get(position).getType() == CONTENT) {
            // Order matters: texts are set, then closeAllView hides the arrows and tip so a
            // recycled holder does not keep another row's open panel, and only then are listeners
            // and the selection applied.
            settext(holder, position);
            closeAllView(holder);
            setOclicklistenter(holder, position);
            // Because closeAllView has just hidden the tip, this opens the panel only on the
            // selected row; a second tap on an open cell set selectpotion to -1, so the row stays
            // closed.
            if (selectpotion == position) {
                if (holder.getView(R.id.adapter_tip).getVisibility() == View.GONE) {

                    if (clickview == 1) {
                        // An empty value for the tapped cell leaves the panel closed, though the
                        // slide animation below is still attached.
                        if (list.get(position).getData_left().isEmpty()) {

                        } else {
                            holder.getView(R.id.adapter_tip).setVisibility(View.VISIBLE);
                            holder.getImageView(R.id.adapter_iv_left).setVisibility(View.VISIBLE);
                            // Fills the scale view with this cell's range list, value and unit, or
                            // hides it when there are no ranges.
                            showSchedu(list.get(position).getList_left(), holder, list.get(position).getValue_left(), list.get(position).getUnit_left());
                            holder.setText(R.id.adapter_tip_tv, list.get(position).getTip_left());
                        }


                    } else if (clickview == 2) {
                        if (list.get(position).getData_center().isEmpty()) {

                        } else {
                            holder.getView(R.id.adapter_tip).setVisibility(View.VISIBLE);
                            holder.getImageView(R.id.adapter_iv_center).setVisibility(View.VISIBLE);
                            showSchedu(list.get(position).getList_center(), holder, list.get(position).getValue_center(), list.get(position).getUnit_center());
                            holder.setText(R.id.adapter_tip_tv, list.get(position).getTip_center());
                        }
                    } else if (clickview == 3) {
                        if (list.get(position).getData_right().isEmpty()) {

                        } else {
                            holder.getView(R.id.adapter_tip).setVisibility(View.VISIBLE);
                            holder.getImageView(R.id.adapter_iv_right).setVisibility(View.VISIBLE);
                            showSchedu(list.get(position).getList_right(), holder, list.get(position).getValue_right(), list.get(position).getUnit_right());
                            holder.setText(R.id.adapter_tip_tv, list.get(position).getTip_right());

                        }
                    }

                    // The slide-in animation is attached on each bind of the selected row.
                    Animation push_bottom_out = AnimationUtils.loadAnimation(context, R.anim.slie_from_bottom);

                    holder.getView(R.id.adapter_tip).setAnimation(push_bottom_out);
                } else {
                    holder.getView(R.id.adapter_tip).setVisibility(View.GONE);
                    Animation push_bottom_out = AnimationUtils.loadAnimation(context, R.anim.slie_to_bottom);
                    holder.getView(R.id.adapter_tip).setAnimation(push_bottom_out);
                }

            }
            // Backgrounds are set on every bind because holders are recycled: the rounded-top
            // drawable only on row 0 when topRectRound, white everywhere else.
            if (topRectRound && position == 0) {
                holder.itemView.setBackgroundResource(R.drawable.bg_test_rl);
            } else {
                holder.itemView.setBackgroundResource(R.color.public_white);
            }
        } else {
            NeedShowData bean = list.get(position);
            // Bottom rows reuse the left tip as their only text.
            holder.setText(R.id.adapter_test_bottom_tv, bean.getTip_left());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Applies the typeface and name color on every bind, then writes the three names and the three
     * styled values built by Tools.setTextbignadsmall from each value, its color, the font size
     * and its unit.
     */
    private void settext(ViewHolder holder, int position) {
        holder.getTextView(R.id.adapter_data_tv_left).setTypeface(typeface);
        holder.getTextView(R.id.adapter_data_tv_center).setTypeface(typeface);
        holder.getTextView(R.id.adapter_data_tv_right).setTypeface(typeface);

        holder.getTextView(R.id.adapter_name_tv_left).setTextColor(context.getResources().getColor(R.color.font_2));
        holder.getTextView(R.id.adapter_name_tv_center).setTextColor(context.getResources().getColor(R.color.font_2));
        holder.getTextView(R.id.adapter_name_tv_right).setTextColor(context.getResources().getColor(R.color.font_2));

        holder.setText(R.id.adapter_name_tv_left, list.get(position).getName_left());
        holder.setText(R.id.adapter_name_tv_center, list.get(position).getName_center());
        holder.setText(R.id.adapter_name_tv_right, list.get(position).getName_right());


        holder.setText(R.id.adapter_data_tv_left, Tools.setTextbignadsmall(context, list.get(position).getData_left(), list.get(position).getColor_left(), font, list.get(position).getUnit_left()));
        holder.setText(R.id.adapter_data_tv_center, Tools.setTextbignadsmall(context, list.get(position).getData_center(), list.get(position).getColor_center(), font, list.get(position).getUnit_center()));
        holder.setText(R.id.adapter_data_tv_right, Tools.setTextbignadsmall(context, list.get(position).getData_right(), list.get(position).getColor_right(), font, list.get(position).getUnit_right()));

    }

    /**
     * INVISIBLE keeps each arrow's space in the layout, so showing one does not shift the row; the
     * tip uses GONE and takes no space while closed.
     */
    private void closeAllView(ViewHolder holder) {
        holder.getImageView(R.id.adapter_iv_left).setVisibility(View.INVISIBLE);
        holder.getImageView(R.id.adapter_iv_center).setVisibility(View.INVISIBLE);
        holder.getImageView(R.id.adapter_iv_right).setVisibility(View.INVISIBLE);

        holder.getView(R.id.adapter_tip).setVisibility(View.GONE);

    }

    /**
     * The scale view is shown only when the range list is non-null and non-empty and the value is
     * non-null; otherwise the tip opens with its text alone.
     */
    private void showSchedu(List<ScheduleViewBean> list, ViewHolder holder, Float value, String unit) {
        if (list != null && list.size() != 0 && value != null) {
            holder.getScheduleGradeView(R.id.adapter_sg).setVisibility(View.VISIBLE);
            holder.getScheduleGradeView(R.id.adapter_sg).setList(list);
            // Percent handling is on only when the unit is exactly "%", and is set on every bind.
            holder.getScheduleGradeView(R.id.adapter_sg).setHandlePercent(!TextUtils.isEmpty(unit) && unit.equals("%"));
            holder.getScheduleGradeView(R.id.adapter_sg).setUnitStr(unit);
            holder.getScheduleGradeView(R.id.adapter_sg).setValue(value);

        } else {
            holder.getScheduleGradeView(R.id.adapter_sg).setVisibility(View.GONE);
        }

    }

    /**
     * Listeners are rebuilt on each bind and capture this position. Example: tapping left on row 2
     * sets selectpotion 2 and clickview 1, so row 2 opens the left panel; tapping left again finds
     * the tip visible with clickview 1 and clears the selection; tapping center instead keeps row
     * 2 and switches the panel to the center cell.
     */
    private void setOclicklistenter(final ViewHolder holder, final int position) {


        holder.getView(R.id.adapter_ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getView(R.id.adapter_tip).getVisibility() == View.VISIBLE && clickview == 1) {
                    selectpotion = -1;
                } else {

                    selectpotion = position;
                    if (onItemClick != null) {
                        // The listener is called only when a tap selects a row, not when it closes
                        // one.
                        onItemClick.onClick(selectpotion);
                    }
                }

                // clickview is updated after the check, so the check compares against the
                // previously tapped cell.
                clickview = 1;

                // Rebinding every row also closes a panel open on any other row, since only
                // selectpotion's row can open.
                notifyDataSetChanged();

            }
        });
        holder.getView(R.id.adapter_ll_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getView(R.id.adapter_tip).getVisibility() == View.VISIBLE && clickview == 2) {
                    selectpotion = -1;
                } else {
                    selectpotion = position;
                    if (onItemClick != null) {
                        onItemClick.onClick(selectpotion);
                    }
                }

                clickview = 2;
                notifyDataSetChanged();
            }
        });
        holder.getView(R.id.adapter_ll_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getView(R.id.adapter_tip).getVisibility() == View.VISIBLE && clickview == 3) {
                    selectpotion = -1;
                } else {
                    selectpotion = position;
                    if (onItemClick != null) {
                        onItemClick.onClick(selectpotion);
                    }
                }

                clickview = 3;
                notifyDataSetChanged();
            }

        });

    }


    /**
     * Only stores the reference; the view refreshes on the next notify or layout pass.
     */
    public void setList(List<NeedShowData> list) {
        this.list = list;

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    //展开监听
    public interface OnItemClick {
        /**
         * Receives the row index whose cell was tapped to open its panel.
         */
        void onClick(int position);
    }


}
