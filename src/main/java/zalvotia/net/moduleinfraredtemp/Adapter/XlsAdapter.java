/*
 * Binds each infrared-temperature record to one line of text in a RecyclerView. The row joins
 * fields with two spaces and drops the fields the record lacks. Every temperature carries the
 * record's own unit sign.
 */
package zalvotia.net.moduleinfraredtemp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.HpInfraredTemp;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.List;

import zalvotia.net.moduleinfraredtemp.Ble.BleDataCmdUtils;
import zalvotia.net.moduleinfraredtemp.R;

/**
 * 测量记录列表, 一行一条: 时间、模式、温度、露点、环境温度、湿度(与导出的表格同列)
 */
public class XlsAdapter extends RecyclerView.Adapter<XlsAdapter.ViewHolder> {
    private final Context mContext;
    private final List<HpInfraredTemp> mList;

    public XlsAdapter(Context context, List<HpInfraredTemp> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_infrared_temp_history_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HpInfraredTemp record = mList.get(position);
        // A null unit is treated as 0, so the sign is ℃; only 1 gives ℉.
        String unit = BleDataCmdUtils.UnitStr(record.getTempUnit() == null ? 0 : record.getTempUnit());
        // A null status leaves an empty gap between time and temperature. With status "SURF" and
        // 36.5 in Celsius, the time is followed by "  SURF  36.5℃".
        StringBuilder row = new StringBuilder()
                .append(TimeUtils.getTimeSecondAll(record.getCreateTime()))
                .append("  ").append(record.getTempStatus() == null ? "" : record.getTempStatus())
                .append("  ").append(record.getTemp()).append(unit);
        // Dew point, ambient temperature and humidity are each added only when present, labelled
        // from string resources; humidity ends in % instead of the unit.
        if (record.getDewTemp() != null) {
            row.append("  ").append(mContext.getString(R.string.hp_infrared_temp_dpt)).append(' ').append(record.getDewTemp()).append(unit);
        }
        if (record.getEnvTemp() != null) {
            row.append("  ").append(mContext.getString(R.string.hp_infrared_temp_ta)).append(' ').append(record.getEnvTemp()).append(unit);
        }
        if (record.getHumidity() != null) {
            row.append("  ").append(mContext.getString(R.string.hp_infrared_temp_humidity)).append(' ').append(record.getHumidity()).append('%');
        }
        holder.tvContent.setText(row);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
