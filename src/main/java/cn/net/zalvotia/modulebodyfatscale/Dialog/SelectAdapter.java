/*
 * Lists users in a RecyclerView so one can be picked; each row shows the nickname, an avatar and a
 * right-hand arrow. The user whose subUserId equals currentsubid gets a "selected" suffix on the
 * name, while the row at selectposition gets the arrow tinted with color; these are two separate
 * marks. A tap records the row index and passes that user's subUserId to the listener.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;

import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {
    private Context context;
    private List<User> userList;
    private int selectposition;
    private long currentsubid;
    private int color;
    private OnItemClickListener onItemClickListener;

    public SelectAdapter(Context context, List<User> userList, long currentSubuserId, int selectposition, int color, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.color = color;
        this.userList = userList;
        this.currentsubid = currentSubuserId;
        this.selectposition = selectposition;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_select_user, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        User user = userList.get(i);
        // Compares the stored id, not the position, so the suffix follows the user wherever it
        // sits in the list.
        if (user.getSubUserId() == currentsubid) {
            holder.textView.setText(user.getNickname() + context.getResources().getString(R.string.body_fat_wifi_offline_record_selected_user));
        } else {
            holder.textView.setText(user.getNickname());
        }

        // 18 is the age used when the birthday is null or empty or TimeUtils.getAge throws; the
        // age is passed to the avatar helper together with the photo and sex.
        int age = 18;
        if (user.getBirthday() != null && !user.getBirthday().equals("")) {
            try {
                age = TimeUtils.getAge(user.getBirthday());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AvatarUtils.showAvatarNoFlash(context, holder.iv_icon, 170, user.getPhoto(), user.getSex(), age);
        // Only the row whose index equals selectposition gets the tinted "on" arrow; every other
        // row gets the plain "off" arrow.
        if (selectposition == i) {

            holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ChangeIconColorUtil.getTintDrawable(context.getResources().getDrawable(R.mipmap.wifi_data_arrow_select_user_on), color), null);

        } else {
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.wifi_data_arrow_select_user_off), null);
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored index changes here and no notify call is made, so the arrows
                // change when rows are next bound. The listener gets the subUserId, not the
                // position.
                selectposition = i;
                long id = userList.get(selectposition).getSubUserId();
                if (onItemClickListener != null) {
                    onItemClickListener.onItem(id);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return userList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RoundBgTextView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.adapter_select);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }


    public interface OnItemClickListener {
        void onItem(long subUserId);
    }
}
