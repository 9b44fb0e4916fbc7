/*
 * Binds each MemberBean to one RadioButton row: its text is the user's nickname, its checked state
 * comes from choose, and it is bold when curUser is set. A click only reports the row's position
 * to the OnSelectListener and does not change any bean. For the selection to move, the listener
 * must update choose on the beans and notify the adapter.
 */
package zalvotia.net.module4GBloodGlucose.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalvotia.net.module4GBloodGlucose.Adapter.Bean.MemberBean;
import zalvotia.net.module4GBloodGlucose.R;

/**
 * 认领记录的成员列表: 单选, 当前用户加粗
 */
public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
    private final Context mContext;
    private final List<MemberBean> mList;
    private OnSelectListener mOnSelectListener;

    public MemberAdapter(Context context, List<MemberBean> list) {
        mContext = context;
        // The caller's list is kept, not copied, so changes to it show only after the adapter is
        // notified.
        mList = list;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.blood_glucose_item_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberBean bean = mList.get(position);
        // A member with no user shows empty text.
        holder.rbMember.setText(bean.getUser() == null ? "" : bean.getUser().getNickname());
        holder.rbMember.setChecked(bean.isChoose());
        // Both styles are set on every bind, because a recycled holder keeps the previous row's
        // typeface.
        holder.rbMember.setTypeface(null, bean.isCurUser() ? Typeface.BOLD : Typeface.NORMAL);
        holder.rbMember.setOnClickListener(v -> {
            if (mOnSelectListener != null) {
                // The position is read at click time, not captured at bind time, so it stays right
                // after rows shift; it is -1 (NO_POSITION) while the row is not laid out.
                mOnSelectListener.onSelect(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RadioButton rbMember;

        ViewHolder(View itemView) {
            super(itemView);
            rbMember = itemView.findViewById(R.id.rb_member);
        }
    }
}
