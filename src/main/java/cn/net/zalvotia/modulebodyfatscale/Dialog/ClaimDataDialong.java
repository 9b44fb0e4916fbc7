/*
 * Shows a dialog that lists the users stored in the database so one can be picked as the owner of
 * a measurement, with buttons to confirm, cancel or add a user. The user list and the current
 * sub-user id are read when the object is constructed, and the selected id starts as the current
 * one, so confirming without a tap returns the current user. initView wires the buttons, and
 * initData builds the SelectAdapter, whose item callback updates selectsubid. Every button reports
 * to OnDialogListener, so setOnClickListener must be called before the dialog is shown. mShow
 * guards show against double calls and is reset by dismiss, onDismiss and onDestroyView.
 */
package cn.net.zalvotia.modulebodyfatscale.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.ChangeIconColorUtil;
import com.normevik.modulebase.utils.L;

import java.util.List;

public class ClaimDataDialong extends DialogFragment {

    private static String TAG = ClaimDataDialong.class.getCanonicalName();

    private boolean mBottom = false;// 是否在底部
    private boolean mBackground = false;// 背景透明度
    /**
     * When true, a touch outside closes the dialog and the key listener lets keys through; when
     * false, the back key is consumed. onCreateDialog reads it for the outside-touch setting, so
     * set it before show.
     */
    private boolean mCancelBlank = true;
    private boolean mShow;
    private OnDialogListener onDialogListener;
    private Context mContext;
    private TextView dialog_adduser, dialog_cancel;
    private Button dialog_affirm;

    private RecyclerView dialog_userlist;
    /**
     * Tint for the confirm button background and the add-user text. initView reads it once, so
     * setColor must be called before the view is created; the default is 0.
     */
    private int color;
    /**
     * Set when add user is tapped, so that the next onResume reloads users from the database and
     * refreshes the adapter.
     */
    private boolean isaddUser = false;
    private SelectAdapter selceAdapter;
    private List<User> userList;
    private   long currentsubid;//当前用户的id
    private   long selectsubid;//选择用户的id

    /**
     * Runs on construction, so the user list and current id are a snapshot taken before show.
     */
    public ClaimDataDialong() {
        userList=DBHelper.getInstance().findUser();
        currentsubid= SPbodyfat.getInstance().getDataSubUserId();
        selectsubid=currentsubid;
    }

    public static ClaimDataDialong newInstance() {
        return new ClaimDataDialong();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        L.i(TAG, "onCreateDialog1");
        final Dialog dialog = new Dialog(requireContext(), R.style.MyDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(mCancelBlank);
        // With mCancelBlank false, returning true for KEYCODE_BACK consumes the key, so back does
        // nothing; other keys, and every key when mCancelBlank is true, fall through to default
        // handling.
        dialog.setOnKeyListener((dialog1, code, event) -> {
            if (mCancelBlank) {
                return false;
            } else {
                return KeyEvent.KEYCODE_BACK == code;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.i(TAG, "onCreateView2");

        return inflater.inflate(R.layout.dialog_claim_data, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L.i(TAG, "onViewCreated3");
        mContext = view.getContext();
        initView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated");

        // Runs before onStart. onStart sets the dismiss listener cleared here back to this
        // fragment, so onDismiss still resets mShow, while the cancel listener stays cleared.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(null);
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (mBackground) {
                    attributes.dimAmount = 0.5F;
                } else {
                    attributes.dimAmount = 0.0F;
                }
                if (mBottom) {
                    // An offset of 10 from the bottom edge, applied only together with bottom
                    // gravity.
                    attributes.y = 10;
                    attributes.gravity = Gravity.BOTTOM;
                }

                window.setAttributes(attributes);

            }
        }
    }

    private void initView(View view) {
        dialog_affirm = view.findViewById(R.id.dialog_affirm);
        dialog_affirm.setBackground(ChangeIconColorUtil.getTintDrawable(getContext(), R.drawable.bg_btn_green, color));
        dialog_userlist = view.findViewById(R.id.dialog_userlist);
        dialog_userlist.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dialog_adduser = view.findViewById(R.id.dialog_adduser);
        dialog_adduser.setTextColor(color);
        dialog_cancel = view.findViewById(R.id.dialog_cancel);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogListener.cancel();
                dismiss();
            }
        });

        dialog_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling confirm, so mShow is already false when the listener
                // runs with the selected id.
                dismiss();
                onDialogListener.confirm(selectsubid);//确认把空中的数据带走

            }
        });
        dialog_adduser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At most eight users. Below 8 the add flow starts and the dialog closes; at 8 or
                // more only a toast is shown, e.g. with 8 stored users the tap shows the limit
                // message and nothing else.
                if (userList.size() < 8) {
                    onDialogListener.addUser();
                    isaddUser = true;
                    dismiss();
                } else {
                    MyToast.makeText(mContext, R.string.user_data_add_eight_user, Toast.LENGTH_SHORT);
                }
            }
        });

        initData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 14 together with RESULT_OK reloads the list; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 14) {
            reloadUsers();
            if (selceAdapter != null) {
                selceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * When both lists exist, refills the existing list object in place, so the object handed to
     * SelectAdapter is the one updated before notifyDataSetChanged; if either is null, the
     * reference is replaced instead.
     */
    private void reloadUsers() {
        List<User> users = DBHelper.getInstance().findUser();
        if (userList == null || users == null) {
            userList = users;
            return;
        }
        userList.clear();
        userList.addAll(users);
    }

    private void initData() {
        if (userList != null) {
            if (selceAdapter == null) {
                // Takes the last index whose sub-user id equals the current id and stays 0 if none
                // matches, e.g. ids [5, 9, 12] with current 9 give position 1.
                int postion = 0;
                for (int i = 0; i < userList.size(); i++) {
                    if (currentsubid == userList.get(i).getSubUserId()) {
                        postion = i;
                    }
                }
                selceAdapter = new SelectAdapter(getContext(), userList, currentsubid, postion, color, onItem -> {
                    // Records the tapped user's id for confirm and redraws the list so the
                    // selection mark moves.
                    selectsubid = onItem;
                    selceAdapter.notifyDataSetChanged();
                });
                dialog_userlist.setAdapter(selceAdapter);
            } else {
                // The adapter already exists, for example after the view was recreated, so it is
                // reattached to the new RecyclerView.
                dialog_userlist.setAdapter(selceAdapter);
                selceAdapter.notifyDataSetChanged();
            }
        }
    }

    public ClaimDataDialong setBottom(boolean bottom) {
        mBottom = bottom;
        return this;
    }

    public ClaimDataDialong setColor(int color) {
        this.color = color;
        return this;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isaddUser) {
            isaddUser = false;
            reloadUsers();
            if (selceAdapter != null)
                selceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    public ClaimDataDialong setBackground(boolean background) {
        mBackground = background;
        return this;
    }

    public ClaimDataDialong setCancelBlank(boolean cancelBlank) {
        mCancelBlank = cancelBlank;
        return this;
    }

    public boolean isShow() {
        return mShow;
    }


    public ClaimDataDialong setOnClickListener(OnDialogListener listener) {
        onDialogListener = listener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(this);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                // Width is 80 percent of the screen width, e.g. 1080 pixels gives (int)(1080 *
                // 0.8) = 864; height wraps the content.
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                if (dialog.getWindow() != null)
                    dialog.getWindow().setLayout((int) (dm.widthPixels * (0.8)), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Exceptions from super.show are logged, not thrown. mShow is set only after a successful
        // show, so a failed attempt can be retried.
        try {
            if (!mShow) {
                super.show(manager, tag);
                mShow = true;
            }
        } catch (Exception e) {
            L.e(TAG, "显示异常");
            e.printStackTrace();
        }
    }

    public void show(@NonNull FragmentManager manager) {
        if (!isShow()) {
            // Uses the same tag that DiffDataDialog uses.
            show(manager, "HintDataDialogFragment");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        mShow = false;
    }

    @Override
    public void dismiss() {
        try {
            // Cleared before super.dismiss, so a dismiss that throws still leaves the instance
            // showable again.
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
     * Callbacks for the three buttons; confirm receives the selected sub-user id.
     */
    public interface OnDialogListener {
        void confirm(long selectId);

        void addUser();

        void cancel();
    }
}
