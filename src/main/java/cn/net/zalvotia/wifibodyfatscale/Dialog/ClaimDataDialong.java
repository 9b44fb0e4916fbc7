/*
 * Shows the users stored in the database as a list so the user can choose which one a record
 * belongs to, and reports the choice through OnDialogListener. The user list and the current
 * sub-user id are read when the fragment is constructed. initView wires the buttons and attaches
 * SelceAdapter, which marks the current user and the row last tapped. Window dimming and position
 * come from setBackground and setBottom, so those must be called before show. mShow is set after a
 * successful show and cleared by dismiss, onDismiss and onDestroyView, so repeated show calls do
 * nothing. The listener must be set before any button is tapped, because the click handlers call
 * it directly.
 */
package cn.net.zalvotia.wifibodyfatscale.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Adapter.ViewHolder;
import cn.net.zalvotia.wifibodyfatscale.R;
import cn.net.zalvotia.wifibodyfatscale.Util.WifiSPbodyfat;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.L;

import java.util.List;

public class ClaimDataDialong extends DialogFragment {

    private static String TAG = ClaimDataDialong.class.getName();


    private Context mContext;


    private OnDialogListener onDialogListener;

    public static ClaimDataDialong newInstance() {
        ClaimDataDialong f = new ClaimDataDialong();
        return f;
    }

    private TextView dialog_cancel;
    private TextView dialog_adduser;
    private Button dialog_affirm;
    private RecyclerView dialog_userlist;

    private int color;

    private SelceAdapter selceAdapter;
    /**
     * Row index drawn with the "on" icon. It starts at 0 and moves to the current user's row when
     * that row is bound while selectsubid still equals currentsubid.
     */
    private int selectposition = 0;

    /**
     * 是否靠底部
     **/
    private boolean mBottom = false;
    private boolean mBackground = false;
    /**
     * Read only in onCreateDialog, so a change after the dialog is created has no effect on that
     * dialog.
     */
    private boolean mCancelBlank = true;
    private boolean mShow;
    /**
     * Set by the add-user button so that onResume reloads the list when the screen comes back.
     */
    private boolean isaddUser = false;

    /**
     * Loaded once at construction and reloaded only in onActivityResult and onResume. The adapter
     * reads this field on every bind, so replacing it and calling notifyDataSetChanged is enough
     * to refresh the list.
     */
    private List<User> userList = DBHelper.getInstance().findUser();

    private long currentsubid = WifiSPbodyfat.getInstance().getDataSubUserId();

    /**
     * Starts as the stored current user, changes on each row tap, and is the id passed to confirm.
     */
    private long selectsubid = currentsubid;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateDialog" + "1");
        final Dialog noTitleDialog = new Dialog(requireContext(), R.style.MyDialog);
        // Back never cancels this dialog. Touch-outside cancelling follows mCancelBlank. When
        // mCancelBlank is false the key listener also consumes Back; otherwise it lets all keys
        // through.
        noTitleDialog.setCancelable(false);
        noTitleDialog.setCanceledOnTouchOutside(mCancelBlank);
        noTitleDialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (mCancelBlank) {
                return false;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        return noTitleDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateView" + "2");
        return inflater.inflate(R.layout.dialog_wifi_bodyfat_claim_data, container);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.i(TAG, "onViewCreated" + "3");
        mContext = view.getContext();
        initView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This clears the listeners that DialogFragment installs. onStart later reattaches the
            // dismiss listener, so onDismiss still runs and resets mShow.
            dialog.setOnShowListener(null);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);
            Window window = dialog.getWindow();
            if (window != null) {
                //设置window背景
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (mBackground) {
                    layoutParams.dimAmount = 0.5f;
                } else {
                    layoutParams.dimAmount = 0.0f;
                }

                if (mBottom) {
                    //设置弹出位置
                    layoutParams.y = 10;
                    layoutParams.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(layoutParams);
            }
        }
    }

    private void initView(View view) {
        dialog_affirm = view.findViewById(R.id.dialog_affirm);
        // color defaults to 0 unless setColor was called before the view was created.
        dialog_affirm.setBackground(ChangeIconColorUtil.getTintDrawable(getContext(), R.drawable.bg_btn_green, color));

        dialog_userlist = view.findViewById(R.id.dialog_userlist);
        dialog_userlist.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        dialog_adduser = view.findViewById(R.id.dialog_adduser);
        dialog_adduser.setTextColor(color);

        dialog_cancel = view.findViewById(R.id.dialog_cancel);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel notifies the listener first and then dismisses. Confirm dismisses first
                // and then passes the chosen id.
                onDialogListener.cancel();
                dismiss();
            }
        });
        dialog_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onDialogListener.confirm(selectsubid);
            }
        });

        dialog_adduser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open; the flag makes onResume reload users once control
                // returns.
                onDialogListener.addUser();
                isaddUser = true;
            }
        });


        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result with request code 14 reloads the list.
            if (requestCode == 14) {
                userList = DBHelper.getInstance().findUser();
                if (selceAdapter != null) {
                    selceAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    private void initData() {
        // With no list there is no adapter, so the list stays empty and getItemCount is never
        // called on null.
        if (userList == null) {
            return;
        }
        // On a recreated view the existing adapter is reused; it is attached to the new
        // RecyclerView and refreshed.
        if (selceAdapter == null) {
            selceAdapter = new SelceAdapter();
            dialog_userlist.setAdapter(selceAdapter);
        } else {
            // Reattaches the existing adapter to the new RecyclerView and rebinds every row.
            dialog_userlist.setAdapter(selceAdapter);
            selceAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 设置是否靠底部 默认居中
     *
     * @param mBottom 靠底部
     */
    public ClaimDataDialong setBottom(boolean mBottom) {
        this.mBottom = mBottom;
        return this;
    }

    public ClaimDataDialong setColor(int color) {
        this.color = color;
        return this;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Cleared before reloading, so the list is reloaded only once per add-user tap.
        if (isaddUser) {
            isaddUser = false;
            userList = DBHelper.getInstance().findUser();
            if (selceAdapter != null) {
                selceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * 是否开启背景变暗
     */
    public ClaimDataDialong setBackground(boolean mBackground) {
        this.mBackground = mBackground;
        return this;
    }

    /**
     * 是否取消点击空白处
     */
    public ClaimDataDialong setCancelBlank(boolean mCancelBlank) {
        this.mCancelBlank = mCancelBlank;
        return this;
    }

    public boolean isShow() {
        return mShow;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Restores the dismiss callback that onActivityCreated cleared.
            dialog.setOnDismissListener(this);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                if (dialog.getWindow() != null) {
                    // Width is 80% of the screen, for example 1080 px gives 864 px; height wraps
                    // the content.
                    dialog.getWindow().setLayout(
                            (int) (dm.widthPixels * 0.8),
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    public ClaimDataDialong setOnClickListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }

    /**
     * 显示
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // If super.show throws, the error is logged and mShow stays false, so a later call can
            // try again.
            if (!mShow) {
                super.show(manager, tag);
                mShow = true;
            }
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }

    }

    /**
     * 显示
     */
    public void show(@NonNull FragmentManager manager) {
        if (!isShow()) {
            show(manager, "HintDataDialogFragment");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        mShow = false;
    }

    /**
     * 隐藏
     */
    @Override
    public void dismiss() {
        try {
            // Cleared before super.dismiss, so the flag resets even if dismissing throws.
            mShow = false;
            super.dismiss();
        } catch (Exception e) {
            L.e(TAG, "关闭异常");
            e.printStackTrace();
        }

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mShow = false;
    }


    /**
     * cancel fires before dismissal, confirm fires after it with the chosen sub-user id, and
     * addUser leaves the dialog open.
     */
    public interface OnDialogListener {
        void cancel();

        void confirm(long selectsubid);

        void addUser();
    }


    /**
     * An inner class, so it shares userList, currentsubid, selectsubid, selectposition and color
     * with the dialog.
     */
    public class SelceAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.adapter_wifi_bodyfat_select_user, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (userList.get(position).getSubUserId() == currentsubid) {
                // The current user's nickname is shown through a formatted string resource; other
                // users show the plain nickname.
                holder.setText(R.id.adapter_select, getString(R.string.body_fat_scale_wifi_offline_record_selected_user, userList.get(position).getNickname()));
                if (selectsubid == currentsubid) {
                    selectposition = position;
                }
            } else {
                holder.setText(R.id.adapter_select, userList.get(position).getNickname());
            }
            holder.getTextView(R.id.adapter_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the tapped row's id and position, then rebinds every row so the "on"
                    // icon moves to it.
                    selectsubid = userList.get(position).getSubUserId();
                    selectposition = position;
                    notifyDataSetChanged();
                }
            });
            if (selectposition == position) {
                // The selected row gets the "on" arrow tinted with color; every other row gets the
                // untinted "off" arrow.
                holder.getTextView(R.id.adapter_select).setCompoundDrawablesWithIntrinsicBounds(null, null, ChangeIconColorUtil.getTintDrawable(getContext().getResources().getDrawable(R.mipmap.wifi_data_arrow_select_user_on), color), null);
            } else {
                holder.getTextView(R.id.adapter_select).setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.wifi_data_arrow_select_user_off), null);
            }
        }

        @Override
        public int getItemCount() {
            return userList.size();
        }
    }
}
