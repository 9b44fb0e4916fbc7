/*
 * Shows the report's body-type verdict: initData derives a body-type status from the record's
 * body-fat rate, muscle rate and reportUser, writes its label into the title, and attaches a
 * three-column grid listing every body-type label. The status field is shared with TypeAdapter,
 * which highlights the item whose position equals status. The adapter is created only after status
 * is set, so its first binding sees the computed value.
 */
package cn.net.zalvotia.modulebodyfatscale.Fragment;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BFRUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BodyTypeUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.MuscleRateUtil;

/**
 * 描述:  体型信息
 */
public class ReportBodyFatTypeFragment extends BaseFragment {

    private RecyclerView rv_type;
    private TextView tv_body_type_title;
    private TypeAdapter adapter;

    /**
     * Index into BodyTypeUtil's label array; stays 0 until initData runs.
     */
    private int status = 0;


    public ReportBodyFatTypeFragment() {
        LayoutId = R.layout.fragment_report_body_type;
    }

    @Override
    protected void findView(View view) {

        tv_body_type_title = view.findViewById(R.id.tv_body_type_title);
        rv_type = view.findViewById(R.id.rv_type);
        rv_type.setLayoutManager(new GridLayoutManager(mContext,3));

    }

    @Override
    protected void initData() {

        try {
            Context mMcontext = getContext();
            // Without a record or an attached context, the title and the grid stay empty.
            if (reportBodyFatRecord == null || mMcontext == null ) {
                return;
            }

            float real1 = BFRUtil.INSTANCE.getRealValue(reportBodyFatRecord.getBfr());
            float real8 = MuscleRateUtil.INSTANCE.getRealValue(reportBodyFatRecord.getRom());
            status = BodyTypeUtil.INSTANCE.getStatus(reportUser, real1, real8);
            String strBodyType =  BodyTypeUtil.INSTANCE.getShowStatusStr(mContext, status);
            tv_body_type_title.setText(strBodyType);

            // 体型描述更新
            adapter = new TypeAdapter();
            rv_type.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onclickEvent(int id) {

    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public void changeTheme(int theme) {

    }

    class TypeAdapter extends RecyclerView.Adapter<TypeHolder>{

        @Override
        public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_body_type, parent, false));
        }

        @Override
        public void onBindViewHolder(TypeHolder holder, int position) {
            // Position indexes the label array directly, so the grid's length and labels come
            // entirely from BodyTypeUtil; a status outside 0..length-1 leaves every item
            // unselected.
            holder.tv_content.setText(BodyTypeUtil.INSTANCE.getSTATUS_RES_IDS()[position]);
            // The selected state plus white text marks the matching body type; the else branch
            // resets both because holders are recycled.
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
            return BodyTypeUtil.INSTANCE.getSTATUS_RES_IDS().length;
        }
    }

    class TypeHolder extends RecyclerView.ViewHolder{
        private TextView tv_content;

        public TypeHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
