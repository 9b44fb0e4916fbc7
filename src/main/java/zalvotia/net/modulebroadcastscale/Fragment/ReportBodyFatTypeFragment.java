/*
 * Shows the user's body type twice: as a title, and as the highlighted cell in a three-column grid
 * of every body-type label. initData derives body fat rate and muscle rate from
 * reportBodyFatRecord, asks BodyTypeUtil for a status index and its text, then attaches a new
 * TypeAdapter. The adapter reads the fragment's status field while binding, so status is assigned
 * before the adapter is created.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.metrics.BFRUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BodyTypeUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.MuscleRateUtil;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc: 体型
 */
public class ReportBodyFatTypeFragment extends BaseFragment {
    private TypeAdapter adapter;
    private RecyclerView rv_type;
    private TextView tv_body_type_title;
    /**
     * Index into BodyTypeUtil's STATUS_RES_IDS. A value outside that array matches no cell, so
     * nothing is highlighted.
     */
    private int status = 0;

    public ReportBodyFatTypeFragment() {
        LayoutId = R.layout.fragment_report_body_type_broad;
    }

    @Override
    protected void findView(View view) {
        tv_body_type_title = (TextView) view.findViewById(R.id.tv_body_type_title);
        rv_type = (RecyclerView) view.findViewById(R.id.rv_type);
        rv_type.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    @Override
    protected void initData() {
        try {
            Context context = getContext();
            // Returning here means no adapter is ever attached, so with no record or no context
            // the grid stays empty.
            if (reportBodyFatRecord == null || context == null) {
                return;
            }
            //体脂率
            float bfr = BFRUtil.INSTANCE.getRealValue(reportBodyFatRecord.getBfr());
            //肌肉率
            float rom = MuscleRateUtil.INSTANCE.getRealValue(reportBodyFatRecord.getRom());
            // The status depends on reportUser as well as on both rates.
            status = BodyTypeUtil.INSTANCE.getStatus(reportUser, bfr, rom);
            String statusStr = BodyTypeUtil.INSTANCE.getShowStatusStr(mContext, status);
            tv_body_type_title.setText(statusStr);
            adapter = new TypeAdapter();
            rv_type.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    protected void OnclickEvent(int id) {

    }

    @Override
    public void changeTheme(int index) {

    }

    /**
     * Holds the single label view of one grid cell.
     */
    class TypeHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;

        public TypeHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Inner adapter that uses the fragment's status and mContext directly.
     */
    class TypeAdapter extends RecyclerView.Adapter<TypeHolder> {

        @Override
        public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_body_type_broad, parent, false);
            return new TypeHolder(view);
        }

        @Override
        public void onBindViewHolder(TypeHolder holder, int position) {
            // A cell's position doubles as its label index. Only the cell at position status is
            // selected and drawn in white; every other cell is unselected with dark text.
            holder.tv_content.setText(BodyTypeUtil.INSTANCE.getSTATUS_RES_IDS()[position]);
            if (status == position) {
                holder.tv_content.setSelected(true);
                holder.tv_content.setTextColor(mContext.getColor(R.color.white));
            } else {
                holder.tv_content.setSelected(false);
                holder.tv_content.setTextColor(mContext.getColor(R.color.blackTextColor));
            }
        }

        @Override
        public int getItemCount() {
            // One cell per entry in STATUS_RES_IDS, which is the same array onBindViewHolder
            // indexes by position.
            return BodyTypeUtil.INSTANCE.getSTATUS_RES_IDS().length;
        }
    }
}
