/*
 * Shows share rows built from ShareBean items, each with an icon on the left of its name. A valid
 * bean shows its name joined to its value and a standard label whose green background is tinted
 * with the bean's color. An invalid bean shows its name followed by "(--)", an empty label and no
 * background.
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

import com.normevik.modulebase.utils.ChangeIconColorUtil;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    private Context mContext;
    private List<ShareBean> list;


    public ShareAdapter(Context mContext, List<ShareBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_bodyfat_broad_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShareBean bean = list.get(position);
        // The icon is drawn to the left of the name; 0 for the other three sides means no drawable
        // there.
        holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(bean.getIcon(), 0, 0, 0);
        if (bean.isValid()) {
            // Name and value are joined without a separator, so "BMI" and "22.5" give "BMI22.5".
            holder.tv_name.setText(bean.getName() + bean.getValue());
            holder.tv_value.setText(bean.getStandard());
            holder.tv_value.setBackground(
                    ChangeIconColorUtil.getTintDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_green),
                            bean.getColor()));
        } else {
            holder.tv_name.setText(bean.getName() + "(--)");
            holder.tv_value.setText("");
            // Clears the background that a recycled holder may still carry from a valid bean.
            holder.tv_value.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_value;
        private TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_value = itemView.findViewById(R.id.tv_value);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
