/*
 * Shows one row per metric, each with a title and a value plus unit, and highlights the row at
 * currentSelect with a theme-tinted background and white text. Every bind of the highlighted row
 * reports its bean through onSelectData. Tapping a row rebinds the old and new selected positions
 * and then calls onItemClick with the new position, title and time. setCurrentSelect and setList
 * do not notify, so the caller must refresh the list after using them.
 */
package zalvotia.net.modulebroadcastscale.Adapter;

import zalvotia.net.modulebroadcastscale.Bean.HistoryTypeBean;
import zalvotia.net.modulebroadcastscale.R;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.TextUtils;

import java.util.List;

public class HistoryTypeAdapter extends RecyclerView.Adapter<HistoryTypeAdapter.ViewHolder> {
    private Context context;
    private List<HistoryTypeBean> list;
    /**
     * Index of the highlighted row. It has no bounds check, so a value outside the list highlights
     * no row.
     */
    private int currentSelect;
    private Typeface typeface;

    private OnItemClickListener onItemClickListener;
    /**
     * Stays 0 until setColorTheme is called, and is used as the tint for the selected background.
     */
    private int colorTheme;

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }


    public HistoryTypeAdapter(Context context, List<HistoryTypeBean> list, Typeface typeface, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
        this.typeface = typeface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bodyfat_broad_history_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Skips binding for a null list or an out-of-range position, leaving the holder's previous
        // content.
        if (list == null || position >= list.size() || position < 0) {
            return;
        }
        HistoryTypeBean bean = list.get(position);
        holder.tv_title.setText(bean.getTitle());
        if (position == currentSelect) {
            holder.tv_value.setText(TextUtils.setTitleText(context, bean.getValue(),
                    context.getResources().getColor(R.color.white), 18,
                    bean.getUnit(), false, false));
            holder.ll.setBackground(ChangeIconColorUtil.getTintDrawable(context.getResources().getDrawable(R.drawable.bg_btn_green_rectangle), colorTheme));
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.white));
            // Runs on every bind of the selected row, including rebinds after scrolling, so the
            // listener may get the same bean more than once. The listener must not be null.
            onItemClickListener.onSelectData(bean);
        } else {
            holder.tv_value.setText(TextUtils.setTitleText(context, bean.getValue(),
                    bean.getColor(), 18, bean.getUnit(), false, false));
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
        // Unlike onBindViewHolder, this needs a non-null list.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_value;
        private LinearLayout ll;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_value = itemView.findViewById(R.id.tv_value);
            ll = itemView.findViewById(R.id.ll);
            // The typeface is set once per holder when it is created, not on each bind.
            tv_value.setTypeface(typeface);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects NO_POSITION (-1), which occurs while the row is being removed or
                    // re-laid out, and positions beyond a shorter list.
                    int position = getBindingAdapterPosition();
                    if (position < 0 || position >= list.size()) {
                        return;
                    }
                    // The old row is rebound first so it loses its highlight. For example, with 0
                    // selected, a tap on 2 rebinds rows 0 and 2, and the listener then gets
                    // position 2.
                    notifyItemChanged(currentSelect);
                    currentSelect = position;
                    notifyItemChanged(currentSelect);
                    onItemClickListener.onItemClick(currentSelect,
                            list.get(currentSelect).getTitle(),
                            list.get(currentSelect).getTime());

                }
            });
        }
    }

    public void setColorTheme(int colorTheme) {
        this.colorTheme = colorTheme;
    }


    public interface OnItemClickListener {
        /**
         * The selected row was bound: its metric is the one shown.
         */
        void onSelectData(HistoryTypeBean bean);

        /**
         * Called after a tap changes the selection, with the bean's title and time.
         */
        void onItemClick(int position, String title, long time);
    }
}
