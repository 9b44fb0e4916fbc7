/*
 * Binds help items to rows, each showing a title, some content text and an icon. A null list gives
 * zero rows, and an out-of-range position is skipped.
 */
package zalvotia.net.eightscale.Adapter;

import zalvotia.net.eightscale.Bean.HelpItemBean;
import zalvotia.net.eightscale.R;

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
        super();
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_eight_help, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (dataList==null||position<0||position>=dataList.size()){
            return;
        }
        HelpItemBean helpItemBean = dataList.get(position);
        holder.tvTitle.setText(helpItemBean.getTitle());
        holder.tvContent.setText(helpItemBean.getContent());
        holder.imgIcon.setImageResource(helpItemBean.getImgResId());
    }

    @Override
    public int getItemCount() {
        if (dataList!=null){
            return dataList.size();
        }
        return 0;
    }

    class Holder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvContent;
        private ImageView imgIcon;

        public Holder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            imgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
        }
    }
}
