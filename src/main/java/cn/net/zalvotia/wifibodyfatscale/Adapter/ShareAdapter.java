/*
 * Feeds a RecyclerView with the indicators of a share picture. The constructor copies only the
 * entries whose isValid is true, so positions and the item count refer to that filtered list and
 * not to the list passed in. Each bound row puts the icon to the left of a "name value" text. It
 * shows the standard text on a background tinted with the entry's color, and hides it when the
 * color is 0.
 */
package cn.net.zalvotia.wifibodyfatscale.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.utils.ChangeIconColorUtil;

import java.util.ArrayList;
import java.util.List;

import cn.net.zalvotia.wifibodyfatscale.Bean.ShareBean;
import cn.net.zalvotia.wifibodyfatscale.R;

/**
 * 分享图的指标列表：有值的项，每行 图标、名称与数值，以及按标准着色的标准文字
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.Holder> {
    private final Context mContext;
    /**
     * Filled once in the constructor, so later changes to the caller's list are not seen here.
     */
    private final List<ShareBean> mList = new ArrayList<>();

    public ShareAdapter(Context context, List<ShareBean> list) {
        mContext = context;
        for (ShareBean bean : list) {
            if (bean.isValid()) {
                mList.add(bean);
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.adapter_wifi_bodyfat_share, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ShareBean bean = mList.get(position);
        // An icon of 0 or less sets no left drawable, which also clears any icon left over from a
        // recycled row.
        holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(bean.getIcon() > 0 ? bean.getIcon() : 0, 0, 0, 0);
        holder.tv_name.setText(bean.getName() + " " + bean.getValue());
        // A color of 0 means no standard is shown: the view is hidden, though its text and tinted
        // background are still set.
        holder.tv_value.setVisibility(bean.getColor() == 0 ? View.GONE : View.VISIBLE);
        holder.tv_value.setText(bean.getStandard());
        holder.tv_value.setBackground(ChangeIconColorUtil.getTintDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.wifi_bodyfat_bg_standard), bean.getColor()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tv_name;
        final TextView tv_value;

        Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }
}
