/*
 * Shows a fixed list of help items, each row with an icon, a title and content taken from one
 * HelpItemBean.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Bean.HelpItemBean;
import cn.net.zalvotia.modulebodyfatscale.R;

import java.util.ArrayList;

public class IndexHelpAdapter extends RecyclerView.Adapter<IndexHelpAdapter.Holder> {
    private ArrayList<HelpItemBean> dataList;
    private Context context;

    public IndexHelpAdapter(Context context, ArrayList<HelpItemBean> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false; RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ailink_000e_item_help, viewGroup, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // A null list or an out-of-range position leaves the row as inflated or as last bound.
        if (dataList != null && position >= 0 && position < dataList.size()) {
            HelpItemBean itemBean = dataList.get(position);
            holder.tvTitle.setText(itemBean.getTitle());
            holder.tvContent.setText(itemBean.getContent());
            holder.imgIcon.setImageResource(itemBean.getImgResId());
        }
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the three views once so binding doesn't repeat findViewById.
     */
    class Holder extends RecyclerView.ViewHolder {
        private ImageView imgIcon;
        private TextView tvTitle;
        private TextView tvContent;

        public Holder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            imgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
        }
    }
}
