/*
 * Shows a list of help entries, each binding a title, content text and icon resource into a row.
 * The list passed to the constructor is kept by reference and has no setter.
 */
package zalvotia.net.modulebroadcastscale.Adapter;

import zalvotia.net.modulebroadcastscale.Bean.HelpItemBean;
import zalvotia.net.modulebroadcastscale.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class IndexHelpAdapter extends RecyclerView.Adapter<IndexHelpAdapter.Holder> {
    private Context context;
    private ArrayList<HelpItemBean> dataList;


    public IndexHelpAdapter(Context context, ArrayList<HelpItemBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_help_broad, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // An out-of-range position or null list leaves the holder unchanged.
        if (dataList != null && position>=0&&position<dataList.size()){
            HelpItemBean helpItemBean = dataList.get(position);
            holder.tvTitle.setText(helpItemBean.getTitle());
            holder.tvContent.setText(helpItemBean.getContent());
            holder.imgIcon.setImageResource(helpItemBean.getImgResId());
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        if (dataList != null) {
            return dataList.size();
        }

        return 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvContent;
        private ImageView imgIcon;


        /**
         * Looks up the three views once per holder so binds do not search the layout again.
         */
        public Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            imgIcon = itemView.findViewById(R.id.img_icon);


        }

    }


}
