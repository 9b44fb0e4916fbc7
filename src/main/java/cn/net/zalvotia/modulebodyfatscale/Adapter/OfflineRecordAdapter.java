/*
 * Shows offline weigh-ins grouped by time, one row per OfflineListBean holding a formatted time
 * and a nested vertical list built by OfflineRecordDataAdapter from that group's users and
 * records. A delete tap inside a nested list goes first to this adapter's own listener with the
 * record, is then removed from the group's data, and the group itself is dropped once it has no
 * records left. setListBeans must be called before the list is shown, since getItemCount reads
 * listBeans directly.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Bean.OfflineListBean;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;

import java.util.List;

public class OfflineRecordAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private List<OfflineListBean> listBeans;
    private OnItemOnClickListener onItemOnClickListener;

    public OfflineRecordAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_offline_time, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each group row builds a fresh child adapter on every bind, so the nested list always
        // reflects the group's current users and records.
        holder.setText(R.id.offline_time_tv, Tools.longtoDate(listBeans.get(position).getTime()));
        OfflineRecordDataAdapter offlineRecordDataAdapter = new OfflineRecordDataAdapter(context, listBeans.get(position).getUsers(), listBeans.get(position).getBodyFatRecords());
        offlineRecordDataAdapter.setOnItemOnClickListener(new OfflineRecordDataAdapter.OnItemOnClickListener() {
            @Override
            public void onItemOnClick(int pos, User user, BodyFatRecord bodyFatRecord) {
                // The outer listener is told before the record leaves the group, so it receives
                // the record while the bean still holds it; the listener must be set before any
                // delete tap.
                onItemOnClickListener.onItemDelOnClick(bodyFatRecord);
                listBeans.get(position).delBodyFatRecords(bodyFatRecord, user);
                if (listBeans.get(position).getBodyFatRecords().size() == 0) {
                    // An emptied group is removed entirely so no time header is left with an empty
                    // list under it.
                    listBeans.remove(position);
                }
                // A full refresh rebinds the visible rows, which replaces the position each row's
                // delete handler captured at bind time.
                OfflineRecordAdapter.this.notifyDataSetChanged();
            }
        });
        holder.getRecyclerView(R.id.offline_time_rv).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.getRecyclerView(R.id.offline_time_rv).setAdapter(offlineRecordDataAdapter);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Only replaces the reference and does not notify, so a caller changing data after display
     * must refresh the adapter itself.
     */
    public void setListBeans(List<OfflineListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public interface OnItemOnClickListener {
        void onItemDelOnClick(BodyFatRecord bodyFatRecord);
    }

    public void setOnItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }
}
