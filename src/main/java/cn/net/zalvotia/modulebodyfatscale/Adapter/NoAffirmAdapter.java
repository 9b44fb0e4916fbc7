/*
 * Lists weighing records with a check icon each, so several can be picked. Picks live in
 * selectlist and are matched to records by equals through indexOf. Each tap toggles one record and
 * hands the adapter's own selectlist to OnSelectListener. setSelectlist selects all or none, and
 * setBodyFatRecordList clears the picks; neither notifies, so the caller refreshes the rows.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.modulebase.utils.ChangeIconColorUtil;

import java.util.ArrayList;
import java.util.List;

public class NoAffirmAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context context;
    private List<BodyFatRecord> bodyFatRecordList;
    /**
     * Holds the chosen records themselves, not positions; the same list instance goes to the
     * listener on every tap.
     */
    private List<BodyFatRecord> selectlist;
    private OnSelectListener onSelectListener;
    private int color;

    public NoAffirmAdapter(Context context, List<BodyFatRecord> bodyFatRecordList) {
        this.context = context;
        this.bodyFatRecordList = bodyFatRecordList;
        selectlist = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_offline_wifi_noaffirm_data, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String weight = bodyFatRecordList.get(position).getWeight();

        // Icon state is redrawn from selectlist on every bind, so recycled rows match the picks.
        if (selectlist.indexOf(bodyFatRecordList.get(position)) == -1) {
            holder.getImageView(R.id.adapter_check).setImageResource(R.mipmap.wifi_data_arrow_select_off);
            selectlist.remove(bodyFatRecordList.get(position));
        } else {
            holder.getImageView(R.id.adapter_check).setImageDrawable(ChangeIconColorUtil
                    .getTintDrawable(context, R.mipmap.wifi_data_arrow_select_on, color));
        }
        // Weight "65.5" with a unit string "kg" gives the weight label followed by ":65.5kg".
        holder.setText(R.id.adapter_weight, context.getString(R.string.body_fat_scale_weight) + ":" + weight + UnitUtil.weightUnitToString(bodyFatRecordList.get(position).getWeightUnit()));
        holder.setText(R.id.adapter_time, Tools.longtostr(bodyFatRecordList.get(position).getCreateTime()));

        // The listener uses the position captured at this bind, so list changes must be followed
        // by a notify that rebinds the rows.
        holder.getImageView(R.id.adapter_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectlist.indexOf(bodyFatRecordList.get(position)) == -1) {
                    holder.getImageView(R.id.adapter_check).setImageDrawable(ChangeIconColorUtil
                              .getTintDrawable(context, R.mipmap.wifi_data_arrow_select_on, color));
                    selectlist.add(bodyFatRecordList.get(position));
                } else {
                    holder.getImageView(R.id.adapter_check).setImageResource(R.mipmap.wifi_data_arrow_select_off);
                    selectlist.remove(bodyFatRecordList.get(position));
                }
                // A listener must be set before the first tap; it receives the live list, not a
                // copy.
                onSelectListener.onSelectItem(selectlist);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bodyFatRecordList.size();
    }

    /**
     * Clearing the picks keeps them from pointing at records of the previous list.
     */
    public void setBodyFatRecordList(List<BodyFatRecord> bodyFatRecordList) {
        this.bodyFatRecordList = bodyFatRecordList;
        if (selectlist != null) {
            selectlist.clear();
        } else {
            selectlist = new ArrayList<>();
        }
    }

    /**
     * True copies every record into the picks and false empties them; icons change only after the
     * caller notifies.
     */
    public void setSelectlist(boolean isSelect) {
        if (isSelect) {
            this.selectlist.clear();
            this.selectlist.addAll(bodyFatRecordList);
        } else {
            this.selectlist.clear();
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Tint for the checked icon, read at bind time and on taps.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public interface OnSelectListener{
        void onSelectItem(List<BodyFatRecord> bodyFatRecordList);
    }
}
