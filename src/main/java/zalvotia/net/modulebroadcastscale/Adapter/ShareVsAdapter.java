/*
 * Shows comparison rows, each with a name and two columns holding a value and a standard label.
 * Each label is colored by the bean's color or colorTwo, and a color of 0 hides that label.
 * setList replaces the data and refreshes every row.
 */
package zalvotia.net.modulebroadcastscale.Adapter;

import zalvotia.net.modulebroadcastscale.Bean.ShareBean;
import zalvotia.net.modulebroadcastscale.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ShareVsAdapter extends RecyclerView.Adapter<ShareVsAdapter.ViewHolder> {
    private Context context;
    private List<ShareBean> list;

    public ShareVsAdapter(Context context, List<ShareBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bodyfat_broad_share_vs, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShareBean bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        // A color of 0 hides the first label. INVISIBLE keeps its space, so both columns stay
        // aligned. Both branches are needed because recycled holders keep their last visibility.
        if (bean.getColor()==0){
            holder.tv_standard_one.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_standard_one.setVisibility(View.VISIBLE);
        }
        // Color and text are set even when the label is hidden, so it shows current data once it
        // becomes visible again.
        holder.tv_standard_one.setTextColor(bean.getColor());
        holder.tv_standard_one.setText(bean.getStandard());
        holder.tv_value_one.setText(bean.getValue());

        // The second column follows the same rule, using colorTwo.
        if (bean.getColorTwo()==0){
            holder.tv_standard_two.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_standard_two.setVisibility(View.VISIBLE);
        }
        holder.tv_standard_two.setTextColor(bean.getColorTwo());
        holder.tv_standard_two.setText(bean.getStandardTwo());
        holder.tv_value_two.setText(bean.getValueTwo());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, including after setList.
        return list.size();
    }

    /**
     * Replaces the data and rebinds every row, because no diff is computed.
     */
    public void setList(List<ShareBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_value_two;
        private TextView tv_name;
        private TextView tv_value_one;
        private TextView tv_standard_one;
        private TextView tv_standard_two;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_value_one = itemView.findViewById(R.id.tv_value_one);
            tv_value_two = itemView.findViewById(R.id.tv_value_two);
            tv_standard_one = itemView.findViewById(R.id.tv_standard_one);
            tv_standard_two = itemView.findViewById(R.id.tv_standard_two);
        }
    }
}
