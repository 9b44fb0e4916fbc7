/*
 * Shows a list of entries, each row with a nickname, a partly masked account id and an avatar
 * drawn from photo, sex and age. Rows are inflated from adapter_device_list and filled from the
 * shared lists field. The delete icon in each row hands that row's entry to OnItemClickListener,
 * so the caller decides what deletion means and must supply an updated list through setLists.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Bean.DeviceListBean;
import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {

    private List<DeviceListBean.DeviceList> lists;
    private Context context;
    private OnItemClickListener onItemClickListener;


    public DeviceListAdapter(Context context, List<DeviceListBean.DeviceList> lists, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.lists = lists;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public DeviceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_device_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final DeviceListAdapter.ViewHolder holder, final int position) {
        DeviceListBean.DeviceList entity = lists.get(position);
        holder.tv_nickname.setText(entity.getNickname());
        String account = entity.getAppUserId() + "";
        // Masks the third and fourth characters of the id: 13812345678 becomes 13**2345678. The
        // id's string needs at least four characters, or substring throws.
        String replace = account.substring(0, 2) + "**" + account.substring(4);
        holder.tv_account.setText(replace);

        try {
            // Age comes from the birthday; if this call throws for any reason, the catch draws the
            // avatar again with sex 1 and age 18, so a bad birthday still gives the row an avatar.
            AvatarUtils.showAvatarNoFlash(context, holder.iv_avatar, 60, entity.getPhoto(), entity.getSex(), TimeUtils.getAge(entity.getBirthday()));
        } catch (Exception e) {
            //默认成年
            AvatarUtils.showAvatarNoFlash(context, holder.iv_avatar, 60, entity.getPhoto(), 1, 18);
        }

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_nickname, tv_account;
        private RoundBgTextView iv_avatar;
        private ImageView iv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_account = itemView.findViewById(R.id.tv_account);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            iv_del = itemView.findViewById(R.id.iv_del);
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the delete icon is clickable; getLayoutPosition picks the entry
                    // currently shown in this row.
                    onItemClickListener.onItemClick(lists.get(getLayoutPosition()));
                }
            });
        }

    }

    /**
     * Swaps the list without notifying; the caller must trigger a refresh for the rows to change.
     */
    public void setLists(List<DeviceListBean.DeviceList> lists) {
        this.lists = lists;
    }

    public interface OnItemClickListener {
        void onItemClick(DeviceListBean.DeviceList entity);
    }
}
