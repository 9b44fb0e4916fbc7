/*
 * Shows a list of history metric tabs, each with a title and a value, one of which is highlighted
 * as selected. currentSelect holds that index. Clicks move it, rebind the old and new rows, and
 * report the index, title and time through OnItemClickListener. Every bind of the highlighted row
 * also passes its entity to onSelectData. Theme color and list are set without notifying, so
 * callers refresh through setCurrentSelect or their own notify.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Bean.HistoryTypeBean;
import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.TextUtils;

import java.util.List;

public class HistoryTypeAdapter extends RecyclerView.Adapter<HistoryTypeAdapter.ViewHolder> {


    private List<HistoryTypeBean> list;
    private Context context;
    private Typeface typeface;
    private OnItemClickListener onItemClickListener;
    private int colorTheme;
    /**
     * Starts at 0, so the first item is highlighted until a click or setCurrentSelect.
     */
    private int currentSelect;

    public HistoryTypeAdapter(Context context, List<HistoryTypeBean> list, Typeface typeface, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
        this.typeface = typeface;
    }


    @Override
    public HistoryTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryTypeAdapter.ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_history_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final HistoryTypeAdapter.ViewHolder holder, int position) {

        // Guards against positions outside a list that setList swapped without a notify.
        if (position < 0 || position >= list.size()) {
            return;
        }
        HistoryTypeBean entity = list.get(position);
        holder.tv_title.setText(entity.getTitle());

        // onSelectData runs on each bind of the selected row, including rebinds after clicks or
        // setCurrentSelect, so the listener may get the same entity more than once; the listener
        // must be non-null.
        if (position == currentSelect) {
            holder.tv_value.setText(TextUtils.setTitleText(context, entity.getValue(), context.getResources().getColor(R.color.white), 18, entity.getUnit(), false, false));
            holder.ll.setBackground(ChangeIconColorUtil.getTintDrawable(context.getResources().getDrawable(R.drawable.bg_btn_green_rectangle), colorTheme));
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.white));
            onItemClickListener.onSelectData(entity);
        } else {
            holder.tv_value.setText(TextUtils.setTitleText(context, entity.getValue() + "", entity.getColor(), 18, entity.getUnit() + "", false, false));
            // Unselected rows fall back to the plain white background and dark title text.
            holder.ll.setBackground(context.getResources().getDrawable(R.drawable.bg_rectangle_min_white));
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.blackTextColor));
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.blackTextColor));
        }
    }

    public void setList(List<HistoryTypeBean> list) {
        this.list = list;
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_value;
        private LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_value = itemView.findViewById(R.id.tv_value);
            ll = itemView.findViewById(R.id.ll);

            // The typeface is applied once per holder, since holders are reused across positions.
            tv_value.setTypeface(typeface);

            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition gives -1 when the holder has no bound position,
                    // which this check rejects.
                    int position = getBindingAdapterPosition();
                    if (position < 0 || position >= list.size()) {
                        return;
                    }
                    // The old row is notified before currentSelect changes so it rebinds
                    // unselected; moving from 0 to 2 rebinds rows 0 and 2, and row 2's bind fires
                    // onSelectData.
                    notifyItemChanged(currentSelect);
                    currentSelect = position;
                    notifyItemChanged(currentSelect);
                    onItemClickListener.onItemClick(currentSelect, list.get(currentSelect).getTitle(), list.get(currentSelect).getTime());
                }
            });
        }

    }


    /**
     * Read only during binding; set it before rows bind or follow it with setCurrentSelect.
     */
    public void setColorTheme(int colorTheme) {
        this.colorTheme = colorTheme;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        notifyDataSetChanged();
    }
}
