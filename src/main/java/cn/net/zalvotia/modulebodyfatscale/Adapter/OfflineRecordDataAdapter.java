/*
 * Binds one offline weigh-in per row from two parallel lists, users and bodyFatRecords, read at
 * the same index. Each row shows the avatar, nickname, time, weight with its unit, and body fat
 * percentage. A delete icon passes the row's position, user and record to the listener, and a
 * horizontal swipe on the row slides it to reveal or hide that icon. The row count comes from
 * bodyFatRecords, so users must be at least as long.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.HealthStatusUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.List;

public class OfflineRecordDataAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private List<User> users;
    private List<BodyFatRecord> bodyFatRecords;
    private OnItemOnClickListener onItemOnClickListener;
    private float mywidth;
    /**
     * Touch start coordinates are adapter fields, so all rows share them; the most recent
     * ACTION_DOWN on any row sets them.
     */
    float downX = 0f;
    float downY = 0f;

    public OfflineRecordDataAdapter(Context context, List<User> users, List<BodyFatRecord> bodyFatRecords) {
        this.users = users;
        this.bodyFatRecords = bodyFatRecords;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mywidth = parent.getWidth();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_offline_data, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // An exception from loading the avatar or computing the age is printed and swallowed, so
        // the text fields below still get bound.
        try {
            AvatarUtils.showAvatar(context, holder.getroundBgTextView(R.id.offline_iv), 30, users.get(position).getPhoto(), users.get(position).getSex(), TimeUtils.getAge(users.get(position).getBirthday()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.setText(R.id.offline_name, users.get(position).getNickname());
        holder.setText(R.id.offline_time, Tools.longtotime(bodyFatRecords.get(position).getCreateTime()));
        holder.setText(R.id.offline_weight, bodyFatRecords.get(position).getWeight());
        // A null mode type or mode 3 always shows the no-data text for body fat; otherwise a null
        // or zero body fat value also shows no-data.
        if (users.get(position).getModeType() == null || users.get(position).getModeType() == 3) {
            holder.setText(R.id.offline_bfr, HealthStatusUtils.sNoData);
        } else {
            holder.setText(R.id.offline_bfr, (bodyFatRecords.get(position).getBfr() != null && bodyFatRecords.get(position).getBfr() != 0f) ? (bodyFatRecords.get(position).getBfr() + "") : HealthStatusUtils.sNoData);
        }
        // Builds a label such as the weight title followed by the record's unit string in
        // parentheses.
        holder.setText(R.id.offline_weight_unit, (context.getString(R.string.body_fat_scale_weight) + "(" + UnitUtil.weightUnitToString(bodyFatRecords.get(position).getWeightUnit())) + ")");
        holder.setText(R.id.offline_bfr_unit, (context.getString(R.string.body_fat_scale_bfr_title) + "(%)"));
        holder.getImageView(R.id.offline_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the row is tapped; position is the one captured
                // when this row was bound.
                onItemOnClickListener.onItemOnClick(position, users.get(position), bodyFatRecords.get(position));
            }
        });
        // Swiping left reveals the delete button, swiping right hides it again
        holder.getView(R.id.offline_cl).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                event.getY();
                // Returning true on ACTION_DOWN keeps this view receiving the following move
                // events.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Moves under 80 px horizontally are ignored. Example: down at x=300, move to
                    // x=250 gives 50, so nothing changes.
                    if (Math.abs(((int) (downX - x))) < 80) {
                        return false;
                    }
                    // A left swipe no wider than the delete icon shifts the row left by the icon's
                    // full width. Example: icon 120 px, down at 300, move to 200 gives 100, so the
                    // row moves to -120; moving to 150 gives 150, which exceeds 120, so the row
                    // stays put.
                    if ((downX - x) > 50 && (downX - x) <= (holder.getImageView(R.id.offline_del).getWidth())) {
                        if (((int) (downX - x)) - 50 > (holder.getImageView(R.id.offline_del).getWidth() - 50)) {
                            return false;
                        }
                        v.setTranslationX(0 - holder.getImageView(R.id.offline_del).getWidth());
                    } else if ((downX - x) < -50 && (downX - x) >= (0 - holder.getImageView(R.id.offline_del).getWidth())) {
                        v.setTranslationX(0);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return bodyFatRecords.size();
    }

    public interface OnItemOnClickListener {
        void onItemOnClick(int pos, User user, BodyFatRecord bodyFatRecord);
    }

    public void setOnItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.onItemOnClickListener = onItemOnClickListener;
    }
}
