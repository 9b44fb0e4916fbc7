/*
 * Shows a set of history metric tabs, each with a title and a value. The tab at index
 * currentSelect is drawn highlighted, with a theme-tinted background and white text, and the
 * others are drawn plain. A tap sets currentSelect, reports the tab's typeId and title, and
 * rebinds every tab. Binding the highlighted tab also calls onSelectData with its bean, so the
 * listener hears the current selection whenever that tab is bound, including the first layout. The
 * listener passed to the constructor is called without a null check, so it must not be null.
 */
package zalvotia.net.eightscale.Adapter;

import zalvotia.net.eightscale.Bean.HistoryTypeBean;
import zalvotia.net.eightscale.R;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.TextUtils;

import java.util.List;

public class HistoryTypeAdapter extends RecyclerView.Adapter<HistoryTypeAdapter.ViewHolder> {

    /**
     * The highlighted index. It starts at 0 and is changed by setCurrentSelect or a tap.
     */
    private int currentSelect;
    private Context context;
    private List<HistoryTypeBean> list;
    private OnItemClickListener onItemClickListener;
    private int colorTheme;
    private Typeface typeface;


    public HistoryTypeAdapter(Context context, List<HistoryTypeBean> list_data, Typeface typeface, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list_data;
        this.onItemClickListener = onItemClickListener;
        this.typeface = typeface;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_history_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (list.size() < position) {
            return;
        }
        HistoryTypeBean historyTypeBean = list.get(position);
        holder.tv_title.setText(historyTypeBean.getTitle());

        // The highlighted tab uses white value text and a green rectangle tinted with colorTheme.
        // The other tabs use the bean's own colour for the value text and a white rectangle.
        if (position == currentSelect) {
            holder.tv_value.setText(TextUtils.setTitleText(context, historyTypeBean.getValue(), context.getResources().getColor(R.color.public_white), 18, historyTypeBean.getUnit(), false, false));
            holder.ll.setBackground(ChangeIconColorUtil.getTintDrawable(ContextCompat.getDrawable(context, R.drawable.bg_btn_green_rectangle), colorTheme));
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.public_white));
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.public_white));
            // Runs on every bind of the highlighted tab, so it can fire more than once for the
            // same bean, for example after each notifyDataSetChanged.
            onItemClickListener.onSelectData(historyTypeBean);
        } else {
            holder.tv_value.setText(TextUtils.setTitleText(context, historyTypeBean.getValue(), historyTypeBean.getColor(), 18, historyTypeBean.getUnit(), false, false));

            holder.ll.setBackground(ContextCompat.getDrawable(context, R.drawable.eight_bg_white_rectangle));
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.blackTextColor));
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.blackTextColor));
        }
    }

    /**
     * Replaces the data without notifying RecyclerView; the caller must trigger the refresh.
     */
    public void setList(List<HistoryTypeBean> list_data) {
        this.list = list_data;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_value;
        private LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            this.tv_value = (TextView) itemView.findViewById(R.id.tv_value);
            this.ll = (LinearLayout) itemView.findViewById(R.id.ll);
            tv_value.setTypeface(typeface);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The layout position is taken as the new selection, and the size check skips
                    // the tap if the list has since shrunk. The rebind that follows moves the
                    // highlight and, through onBindViewHolder, fires onSelectData for the new tab.
                    currentSelect = getLayoutPosition();
                    if (list.size() > currentSelect) {
                        int typeId = list.get(currentSelect).getTypeId();
                        String title = list.get(currentSelect).getTitle();
                        onItemClickListener.onItemClick(typeId, title);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Sets the highlight tint without rebinding, so it applies from the next bind.
     */
    public void setColorTheme(int colorTheme) {
        this.colorTheme = colorTheme;
    }

    /**
     * Changes the highlighted index without notifying RecyclerView; the highlight moves on the
     * next rebind.
     */
    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }

    public interface OnItemClickListener {
        void onItemClick(int typeId, String titleString);

        void onSelectData(HistoryTypeBean historyTypeBean);
    }
}
