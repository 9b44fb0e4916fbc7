/*
 * Builds and shows the module's pickers for a measurement time type, a date, a month, a clock
 * time, a family member, free text and a photo source, and reports each choice through
 * DialogListener callbacks. All of them share one static Dialog. build() dismisses any visible
 * dialog, inflates a layout and clears the window background. Each showX method then wires its
 * views and calls show(), which displays the dialog at 85% of screen width; several pickers then
 * stretch it to full width at the bottom. Scroll listeners store the current selection in static
 * fields that the confirm buttons read, so only one picker's state is live at a time.
 */
package zalvotia.net.module4GBloodGlucose.Utils;

import zalvotia.net.module4GBloodGlucose.Adapter.Bean.MemberBean;
import zalvotia.net.module4GBloodGlucose.Adapter.MemberAdapter;
import zalvotia.net.module4GBloodGlucose.R;
import zalvotia.net.module4GBloodGlucose.View.DateSelectView;
import zalvotia.net.module4GBloodGlucose.View.TextScrollView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DialogUtil {
    /**
     * The one dialog used by every picker; each build() replaces it, and dismissAllDialog() closes
     * it.
     */
    private static Dialog mDialog;
    /**
     * Index of the entry last selected in the time-type picker, which its confirm button returns.
     */
    private static int mInteger;
    /**
     * Year, month and day for the date pickers, seeded from the incoming string and overwritten by
     * scroll callbacks or by reading the view on confirm.
     */
    private static int mYear;
    private static int mMonth;
    private static int mDay;

    /**
     * Hour and minute for showTimeDialog, seeded from its time argument and updated by both wheel
     * listeners.
     */
    private static int mHour;
    private static int mMinute;


    /**
     * Replaces mDialog with a new Dialog for the given layout; with a null activity it returns
     * early and leaves the previous dialog in the field.
     */
    private static void build(Activity activity, int id) {
        if (activity == null) {
            return;
        }
        // Closes a visible dialog before the field is overwritten, since afterwards nothing would
        // hold a reference to close it.
        if (mDialog != null && mDialog.isShowing()) {
            dismissAllDialog();
        }
        mDialog = new Dialog(activity);
        mDialog.setContentView(id);
        // Looks up the platform title divider by name and, if the dialog has one, makes it
        // transparent so it draws no line.
        int titleDividerId = activity.getResources()
                .getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = mDialog.findViewById(titleDividerId);
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(Color.TRANSPARENT);
        }
        // A transparent window background means only the layout's own background is drawn, not the
        // default dialog frame.
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        }
    }

    /**
     * Shows only while the activity is alive, then sizes the window to 85% of screen width; a 1080
     * px screen gives 918 px.
     */
    private static void show(Activity activity) {
        if (mDialog != null && activity != null && !activity.isDestroyed()) {
            mDialog.show();
            mDialog.setCanceledOnTouchOutside(true);
            // 获取屏幕宽度
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            // Without a window manager or window, the dialog stays shown at its default size.
            if (windowManager == null) return;
            if (mDialog.getWindow() == null) return;
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams mParams = mDialog.getWindow().getAttributes();
            mParams.width = (int) (dm.widthPixels * 0.85);
            mDialog.getWindow().setAttributes(mParams);
        }
    }

    /**
     * The reference is kept after dismissing, so repeated calls, or calls when nothing is showing,
     * do nothing.
     */
    public static void dismissAllDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * 时间类型(空腹和饭后。。。。)
     *
     * @param activity
     * @param type     数据
     * @param listener
     */
    public static void showTimeTypeDialog(Activity activity, int type, DialogListener listener) {
        build(activity, R.layout.blood_glucosr_4g_dialog_timetype);
        ImageView cancel = mDialog.findViewById(R.id.iv_cancel);
        ImageView confirm = mDialog.findViewById(R.id.iv_confirm);
        TextScrollView tsv = mDialog.findViewById(R.id.text_scroll);
        cancel.setOnClickListener(v -> dismissAllDialog());
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                // Reports the array index of the chosen entry, which the scroll listener keeps
                // current.
                listener.onInteger(mInteger);
            }
            dismissAllDialog();
        });
        tsv.setCenterTextColor(activity.getResources().getColor(R.color.bloodglucos_them));
        String[] timeTypes = activity.getResources().getStringArray(R.array.bloodglucose_test_time);
        // Each label is paired with its array index, so the scroll listener and moveTo(type) both
        // work with indexes.
        tsv.setList(new ArrayList<Pair<Integer, String>>() {
            {
                for (int i = 0; i < timeTypes.length; i++) {
                    String s = timeTypes[i];
                    add(new Pair<>(i, s));
                }
            }
        });
        tsv.setOnScrollListener((num, str) -> mInteger = num);
        // Once the view reports it is initialized, mInteger is seeded and the wheel moves to type,
        // so confirming without scrolling returns type.
        tsv.setOnInitListener(() -> {
            mInteger = type;
            tsv.moveTo(type);
            tsv.refresh();
        });
        show(activity);
        // Overrides show()'s 85% width: the dialog spans the full screen width, sits flush with
        // the bottom edge and slides in.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return;
        if (mDialog.getWindow() == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = dm.widthPixels;
        lp.y = 0;//设置Dialog距离底部的距离
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setWindowAnimations(R.style.DialogSlideAnimation);
    }


    /**
     * 日期dialog
     *
     * @param activity
     * @param time     日期
     * @param listener
     */
    public static void showDateDialog(Activity activity, String time, DialogListener listener) {
        build(activity, R.layout.blood_glucosr_4g_dialog_date);
        ImageView cancel = mDialog.findViewById(R.id.iv_cancel);
        ImageView confirm = mDialog.findViewById(R.id.iv_confirm);
        DateSelectView dateSelectView = mDialog.findViewById(R.id.date_select);
        cancel.setOnClickListener(v -> dismissAllDialog());
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                // Zero-pads month and day, so 2023, 4, 7 gives "2023-04-07".
                listener.onString(mYear + "-" + (mMonth < 10 ? "0" : "") + mMonth + "-" + (mDay < 10 ? "0" : "") + mDay);
            }
            dismissAllDialog();
        });
        dateSelectView.setCenterTextColor(activity.getResources().getColor(R.color.bloodglucos_them));
        // The second limit is the current year minus 2018, which is 5 during 2023.
        dateSelectView.setDateLimit(0, Integer.parseInt(new SimpleDateFormat("yyyy", Locale.US).format(System.currentTimeMillis())) - 2018);
        dateSelectView.setOnScrollListener((year, month, day) -> {
            mYear = year;
            mMonth = month;
            mDay = day;
        });
        // time must hold at least three dash-separated integers; otherwise parsing throws after
        // build() and before show().
        int year = Integer.parseInt(time.split("-")[0]);
        int month = Integer.parseInt(time.split("-")[1]);
        int day = Integer.parseInt(time.split("-")[2]);
        // Seeding the fields makes confirm return the given date if the user never scrolls.
        mYear = year;
        mMonth = month;
        mDay = day;
        dateSelectView.moveDateTo(year, month, day);
        show(activity);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return;
        if (mDialog.getWindow() == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = dm.widthPixels;
        lp.y = 0;//设置Dialog距离底部的距离
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setWindowAnimations(R.style.DialogSlideAnimation);
    }


    /**
     * 时间
     *
     * @param activity
     * @param time     时间
     * @param listener
     */
    public static void showTimeDialog(Activity activity, String time, String maxTime, DialogListener listener) {
        build(activity, R.layout.blood_glucosr_4g_dialog_time);
        ImageView cancel = mDialog.findViewById(R.id.iv_cancel);
        ImageView confirm = mDialog.findViewById(R.id.iv_confirm);
        TextScrollView hourScrollView = mDialog.findViewById(R.id.text_scroll_hour);
        TextScrollView minuteScrollView = mDialog.findViewById(R.id.text_scroll_minute);
        cancel.setOnClickListener(v -> dismissAllDialog());
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                // Zero-pads both parts, so hour 9 and minute 5 give "09:05".
                listener.onString((mHour < 10 ? "0" : "") + mHour + ":" + (mMinute < 10 ? "0" : "") + mMinute);
            }
            dismissAllDialog();
        });
        // maxTime (H:mm) caps the choice: hours run from 0 to hourMax, and minutes are limited to
        // 0 through minuteMax only when hourMax itself is selected.
        int hourMax = Integer.parseInt(maxTime.split(":")[0]);
        int minuteMax = Integer.parseInt(maxTime.split(":")[1]);
        hourScrollView.setCenterTextColor(activity.getResources().getColor(R.color.bloodglucos_them));
        minuteScrollView.setCenterTextColor(activity.getResources().getColor(R.color.bloodglucos_them));
        // Hour labels run from 0 through hourMax inclusive, padded to two digits and paired with
        // their numeric value.
        hourScrollView.setList(new ArrayList<Pair<Integer, String>>() {
            {
                for (int i = 0; i <= hourMax; i++) {
                    add(new Pair<>(i, (i < 10 ? ("0" + i) : (i + ""))));
                }
            }
        });
        // Rebuilds the minute list on every hour change. At hourMax it holds 0..minuteMax and
        // pulls a larger mMinute down, so with max 14:30 and 45 selected the minute becomes 30.
        // Any other hour gets the full 0..59.
        hourScrollView.setOnScrollListener((num, s) -> {
            mHour = num;
            if (num == hourMax) {
                minuteScrollView.setList(new ArrayList<Pair<Integer, String>>() {
                    {
                        for (int i = 0; i <= (minuteMax); i++) {
                            add(new Pair<>(i, (i < 10 ? ("0" + i) : (i + ""))));
                        }
                    }
                });
                if (mMinute > (minuteMax)) {
                    mMinute = (minuteMax);
                    minuteScrollView.moveTo((minuteMax));
                }
            } else {
                minuteScrollView.setList(new ArrayList<Pair<Integer, String>>() {
                    {
                        for (int i = 0; i <= 59; i++) {
                            add(new Pair<>(i, (i < 10 ? ("0" + i) : (i + ""))));
                        }
                    }
                });
            }
            // Stops any fling still running on the minute wheel, so the refresh draws the new list
            // from a settled position.
            minuteScrollView.mScroller.forceFinished(true);
            minuteScrollView.refresh();
        });
        minuteScrollView.setOnScrollListener((num, s) -> mMinute = num);
        // time must contain a colon with numbers on both sides, or splitting and parsing throw.
        String h = time.split(":")[0];
        String m = time.split(":")[1];
        // Seeding here means confirming without scrolling reports the incoming time.
        mHour = Integer.parseInt(h);
        mMinute = Integer.parseInt(m);
        // Positions each wheel on the incoming text once that wheel has initialized.
        hourScrollView.setOnInitListener(() -> {
            hourScrollView.moveTo(h);
            hourScrollView.refresh();
        });
        minuteScrollView.setOnInitListener(() -> {
            minuteScrollView.moveTo(m);
            minuteScrollView.refresh();
        });
        show(activity);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return;
        if (mDialog.getWindow() == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = dm.widthPixels;
        lp.y = 0;//设置Dialog距离底部的距离
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setWindowAnimations(R.style.DialogSlideAnimation);
    }


    /**
     * 报表日期选择
     *
     * @param activity
     * @param time     日期
     * @param listener
     */
    public static void showDateSelectDialog(Activity activity, String time, DialogListener listener) {
        build(activity, R.layout.blood_glucosr_4g_dialog_date_select);
        ImageView cancel = mDialog.findViewById(R.id.iv_cancel);
        ImageView confirm = mDialog.findViewById(R.id.iv_confirm);
        DateSelectView dateSelectView = mDialog.findViewById(R.id.date_select);
        cancel.setOnClickListener(v -> dismissAllDialog());
        // Reads year and month directly from the view at confirm time rather than from scroll
        // callbacks, and formats them as yyyy-MM, e.g. "2023-04".
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                mYear = dateSelectView.getCurYear();
                mMonth = dateSelectView.getCurMonth();
                listener.onString(mYear + "-" + (mMonth < 10 ? "0" : "") + mMonth);
            }
            dismissAllDialog();
        });
        dateSelectView.setCenterTextColor(activity.getResources().getColor(R.color.bloodglucos_them));
        dateSelectView.setDateLimit(2, Integer.parseInt(new SimpleDateFormat("yyyy", Locale.US).format(System.currentTimeMillis())) - 2018);
        // Only the year and month parts of time are read; any day part is ignored.
        int year = Integer.parseInt(time.split("-")[0]);
        int month = Integer.parseInt(time.split("-")[1]);

        mYear = year;
        mMonth = month;
        // Only a month is chosen here, so the day is stored and passed to moveDateTo as 0.
        mDay = 0;
        dateSelectView.moveDateTo(year, month, mDay);
        show(activity);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return;
        if (mDialog.getWindow() == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = dm.widthPixels;
        lp.y = 0;//设置Dialog距离底部的距离
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().setWindowAnimations(R.style.DialogSlideAnimation);
    }


    /**
     * 成员dialog
     *
     * @param activity
     */
    public static void showClaimDialog(Activity activity, DialogListener listener) {
        build(activity, R.layout.blood_glucosr_4g_dialog_claim);
        RecyclerView memberRv = mDialog.findViewById(R.id.rv_member);
        TextView addMember = mDialog.findViewById(R.id.tv_add_member);
        TextView confirm = mDialog.findViewById(R.id.tv_confirm);
        TextView cancel = mDialog.findViewById(R.id.tv_cancel);
        // The adapter renders this list, so entries added or re-flagged below appear after
        // notifyDataSetChanged.
        List<MemberBean> data = new ArrayList<>();
        MemberAdapter memberAdapter = new MemberAdapter(activity, data);
        memberRv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        memberRv.setAdapter(memberAdapter);
        // Selection is exclusive: choosing position p sets its flag and clears the flag on every
        // other member.
        memberAdapter.setOnSelectListener(p -> {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChoose(i == p);
            }
            memberAdapter.notifyDataSetChanged();
        });
        // Loads the stored users. The one whose sub-user id matches the id saved in SPGlucose
        // starts selected and marked as current; SPGlucose.init must have run or getInstance()
        // returns null here.
        List<User> users = DBHelper.getInstance().findUser();
        for (User user : users) {
            MemberBean memberBean = new MemberBean();
            memberBean.setUser(user);
            memberBean.setChoose(user.getSubUserId() == SPGlucose.getInstance().getSubUserId());
            memberBean.setCurUser(user.getSubUserId() == SPGlucose.getInstance().getSubUserId());
            data.add(memberBean);
        }

        memberAdapter.notifyDataSetChanged();
        // With more than four members, the list height is capped at 4.5 rows of 50 dp, leaving
        // half a row visible; at density 2 that is 100 px × 4.5 = 450 px.
        if (data.size() > 4) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) memberRv.getLayoutParams();
            lp.height = (int) (dp2px(activity, 50) * 4.5f);
            memberRv.setLayoutParams(lp);
        }
        addMember.setOnClickListener(v -> {
            if (listener != null) {
                // The add-member button reports -1, while confirm reports a stored sub-user id.
                listener.onLong(-1);
            }
            dismissAllDialog();
        });
        confirm.setOnClickListener(v -> {
            // Picks the first flagged member, falling back to index 0 when none is flagged; an
            // empty list reports nothing but still dismisses.
            int choose = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChoose()) {
                    choose = i;
                    break;
                }
            }
            if (listener != null && !data.isEmpty()) {
                listener.onLong(data.get(choose).getUser().getSubUserId());
            }
            dismissAllDialog();
        });
        cancel.setOnClickListener(v -> {
            dismissAllDialog();
        });
        // This dialog and the input dialog keep show()'s centred 85% width.
        show(activity);
    }

    /**
     * 输入dialog
     *
     * @param activity
     * @param title
     * @param input
     * @param hint
     * @param listener
     */
    public static void showInputDialog(Activity activity, String title, String input, String hint, DialogListener listener) {
        build(activity, R.layout.blood_glucosr_4g_dialog_input);
        TextView titleTv = mDialog.findViewById(R.id.tv_title);
        EditText inputEt = mDialog.findViewById(R.id.et_input);
        TextView confirm = mDialog.findViewById(R.id.tv_confirm);
        TextView cancel = mDialog.findViewById(R.id.tv_cancel);
        // Null title, input or hint leaves whatever the layout defines for that field.
        if (title != null) {
            titleTv.setText(title);
        }
        if (input != null) {
            inputEt.setText(input);
            // Puts the cursor after the prefilled text; an exception from setSelection is
            // swallowed, and the dialog still opens.
            try {
                inputEt.setSelection(input.length());
            } catch (Exception e) {
            }
        }

        if (hint != null) {
            inputEt.setHint(hint);
        }
        confirm.setOnClickListener(v -> {
            String name = inputEt.getText().toString();
            // Blank text keeps the dialog open and reports nothing.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            if (listener != null) {
                listener.onString(name);
            }
            dismissAllDialog();
        });
        cancel.setOnClickListener(v -> {
            dismissAllDialog();
        });
        // The show listener has to be registered before show() so that it fires for this showing.
        openKeyboard(activity, inputEt);
        show(activity);
    }

    /**
     * 打开键盘
     *
     * @param activity
     * @param inputEt
     */
    private static void openKeyboard(Activity activity, EditText inputEt) {
        // When the dialog appears, posts focus and a soft-keyboard request onto the EditText's
        // message queue, so they run after the pending layout work.
        if (mDialog != null) {
            mDialog.setOnShowListener(dialog -> {
                inputEt.post(() -> {
                    //获得焦点
                    inputEt.requestFocus();
                    InputMethodManager imm =
                            (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(inputEt, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            });
        }
    }


    /**
     * 相机dialog
     *
     * @param activity
     * @param listener
     */
    public static void showCameraDialog(Activity activity, DialogListener listener) {
        build(activity, R.layout.blood_glucosr_4g_dialog_camera);
        TextView gallery = mDialog.findViewById(R.id.tv_gallery);
        TextView takePhone = mDialog.findViewById(R.id.tv_take_phone);
        TextView cancel = mDialog.findViewById(R.id.tv_cancel);
        // Gallery reports 0 and take-photo reports 1; unlike cancel, neither tap dismisses the
        // dialog.
        gallery.setOnClickListener(v -> listener.onInteger(0));
        takePhone.setOnClickListener(v -> listener.onInteger(1));
        cancel.setOnClickListener(v -> dismissAllDialog());
        show(activity);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return;
        if (mDialog.getWindow() == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The dialog is 95% of the screen width and raised 20 dp above the bottom edge, with no
        // slide animation.
        lp.width = (int) (dm.widthPixels * 0.95);
        lp.y = dp2px(activity, 20);//设置Dialog距离底部的距离
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setAttributes(lp);
    }


    /**
     * Converts dp to pixels, rounding to the nearest pixel; 50 dp at density 2.75 gives 137.5 +
     * 0.5, truncated to 138.
     */
    private static int dp2px(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * Every callback defaults to a no-op, so callers override only what their dialog sends:
     * onInteger for time type and camera, onString for date, time, month and input, and onLong for
     * members; this class never calls onDate.
     */
    public interface DialogListener {
        default void onInteger(int t) {
        }

        default void onString(String s) {
        }

        default void onLong(long l) {
        }

        default void onDate(int y, int m, int d) {
        }
    }
}
