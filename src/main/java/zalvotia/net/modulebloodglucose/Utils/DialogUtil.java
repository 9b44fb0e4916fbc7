/*
 * Builds and shows the module's picker and member-selection dialogs over an Activity and reports
 * the user's choice through a DialogListener. One static Dialog is shared by every show method.
 * build dismisses any dialog still showing and inflates the layout into a fresh Dialog. show then
 * displays it at 85% of screen width, and each picker re-lays the window full-width at the bottom
 * with a slide animation. The current selection lives in static fields that scroll listeners
 * update and the confirm button reads, so each picker seeds those fields from its starting value
 * before showing.
 */
package zalvotia.net.modulebloodglucose.Utils;

import zalvotia.net.modulebloodglucose.Adapter.Bean.MemberBean;
import zalvotia.net.modulebloodglucose.Adapter.MemberAdapter;
import zalvotia.net.modulebloodglucose.R;
import zalvotia.net.modulebloodglucose.View.DateSelectView;
import zalvotia.net.modulebloodglucose.View.TextScrollView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Dialog工具类
 */
public class DialogUtil {
    /**
     * The only dialog instance; each show method replaces it, and dismissAllDialog and every
     * button handler act on whichever dialog is current.
     */
    private static Dialog mDialog;
    /**
     * Year, month and day for the date pickers; seeded from the caller's value, overwritten by
     * scrolling, and read on confirm.
     */
    private static int mYear;
    private static int mMonth;
    private static int mDay;
    /**
     * Scroll index chosen in showTimeTypeDialog, passed to onInteger on confirm.
     */
    private static int mInteger;
    /**
     * Hour and minute for showTimeDialog, formatted as two-digit HH:mm on confirm.
     */
    private static int mHour;
    private static int mMinute;

    /**
     * Every method has an empty default, so a caller overrides only the one its dialog uses:
     * onInteger for the time-type picker, onString for the date, month and time pickers, and
     * onLong for member selection.
     */
    public interface DialogListener {
        default void onInteger(int integer) {

        }

        default void onString(String str) {

        }

        default void onLong(long l) {

        }

        default void onDate(int mYear, int mMonth, int mDay) {

        }
    }

    /**
     * Replaces mDialog with a new Dialog showing the given layout; a null Activity returns early
     * and leaves mDialog as it was. A dialog still showing is dismissed first, so only one is on
     * screen.
     */
    private static void build(Activity mActivity, @LayoutRes int background) {
        if (mActivity == null) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            DialogUtil.dismissAllDialog();
        }

        // A new Dialog is made on every call, so listeners set on an earlier dialog never fire on
        // this one.
        mDialog = new Dialog(mActivity);
        mDialog.setContentView(background);
        // Looks up the platform title divider by resource name. When the dialog has one it is made
        // transparent, and the window background is cleared so only the layout's own drawing
        // shows.
        int dividerId = mActivity.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = mDialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(mActivity.getResources().getDrawable(android.R.color.transparent));
        }
    }

    private static void show(Activity mActivity) {
        // Skips showing when there is no dialog or the Activity is already destroyed, since a
        // dialog window needs a live Activity.
        if (mDialog == null || mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        mDialog.show();
        // Tapping outside the window cancels it without calling the listener.
        mDialog.setCanceledOnTouchOutside(true);
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null && mDialog.getWindow() != null) {
            //通过WindowManager获取
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            // Default width is 85% of the screen; 1080 px gives 918 px. The pickers override this
            // right after show returns.
            layoutParams.width = (int) (outMetrics.widthPixels * 0.85);
            mDialog.getWindow().setAttributes(layoutParams);
        }
    }


    /**
     * 关闭全部对话框
     */
    public static void dismissAllDialog() {
        // Dismisses only the current mDialog; the field keeps pointing at it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 测量时间类型选择dialog
     */
    public static void showTimeTypeDialog(Activity activity, int was, DialogListener dialogListener) {
        // build must come first, because every findViewById below reads the dialog it creates.
        build(activity, R.layout.blood_glucosr_dialog_timetype);
        ImageView cancel = mDialog.findViewById(R.id.iv_cancel);
        ImageView confirm = mDialog.findViewById(R.id.iv_confirm);
        TextScrollView textScrollView = mDialog.findViewById(R.id.text_scroll);
        cancel.setOnClickListener(v -> dismissAllDialog());
        // Confirm reports the index last stored in mInteger rather than asking the view, then
        // closes.
        confirm.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onInteger(mInteger);
            }
            dismissAllDialog();
        });
        textScrollView.setCenterTextColor(activity.getResources().getColor(R.color.bloodglucos_them));
        String[] str = activity.getResources().getStringArray(R.array.bloodglucose_test_time);
        // Each entry pairs its array index with its text, so a scroll value is an index into the
        // bloodglucose_test_time array.
        textScrollView.setList(new ArrayList<Pair<Integer, String>>() {
            {
                for (int i = 0; i < str.length; i++) {
                    add(new Pair<>(i, str[i]));
                }
            }
        });
        textScrollView.setOnScrollListener((value, text) -> {
            mInteger = value;
        });
        // The start position is applied once the view reports it is initialised; mInteger is set
        // to was there, so confirming without scrolling returns was.
        textScrollView.setOnInitListener(() -> {
            mInteger = was;
            textScrollView.moveTo(was);
            textScrollView.refresh();
        });
        show(activity);
        // Overrides the 85% width from show: full screen width, anchored to the bottom edge, with
        // the slide animation.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null && mDialog.getWindow() != null) {
            //通过WindowManager获取
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = outMetrics.widthPixels;
            layoutParams.y = 0;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setAttributes(layoutParams);
            mDialog.getWindow().setWindowAnimations(R.style.DialogSlideAnimation);
        }
    }

    /**
     * Picks a full date. was must split on dashes into at least three integers for year, month and
     * day, or parsing throws before the dialog is shown.
     */
    public static void showDateDialog(Activity activity, String was, DialogListener dialogListener) {
        build(activity, R.layout.blood_glucosr_dialog_date);
        ImageView cancel = mDialog.findViewById(R.id.iv_cancel);
        ImageView confirm = mDialog.findViewById(R.id.iv_confirm);
        DateSelectView dateSelectView = mDialog.findViewById(R.id.date_select);
        cancel.setOnClickListener(v -> dismissAllDialog());
        confirm.setOnClickListener(v -> {
            if (dialogListener != null) {
                // Zero-pads month and day, so month 3 and day 9 give year-03-09.
                String time = mYear + "-" + (mMonth < 10 ? "0" : "") + mMonth + "-" + (mDay < 10 ? "0" : "") + mDay;
                dialogListener.onString(time);
            }
            dismissAllDialog();
        });
        dateSelectView.setCenterTextColor(activity.getResources().getColor(R.color.bloodglucos_them));
        int min = 0;
        int max = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.US);
        String y = sdf.format(System.currentTimeMillis());
        int year = Integer.parseInt(y);
        // The upper limit passed to the view is the number of years since 2018; a current year six
        // past 2018 gives 6.
        max = year - 2018;
        dateSelectView.setDateLimit(min, max);
        // Scrolling overwrites the stored date, so confirm reports the date last shown.
        dateSelectView.setOnScrollListener((year1, month, day) -> {
            mYear = year1;
            mMonth = month;
            mDay = day;
        });
        int resYear = Integer.parseInt(was.split("-")[0]);
        int resMonth = Integer.parseInt(was.split("-")[1]);
        int resDay = Integer.parseInt(was.split("-")[2]);
        // Seeding the fields means confirming without scrolling returns was, re-formatted.
        mYear = resYear;
        mMonth = resMonth;
        mDay = resDay;
        dateSelectView.moveDateTo(resYear, resMonth, resDay);
        show(activity);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null && mDialog.getWindow() != null) {
            //通过WindowManager获取
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = outMetrics.widthPixels;
            layoutParams.y = 0;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setAttributes(layoutParams);
            mDialog.getWindow().setWindowAnimations(R.style.DialogSlideAnimation);
        }
    }

    /**
     * Picks an hour and minute no later than time, starting at was. Both strings must split on a
     * colon into two integers, such as was 08:15 and time 14:30.
     */
    public static void showTimeDialog(Activity activity, String was, String time, DialogListener dialogListener) {
        build(activity, R.layout.blood_glucosr_dialog_time);
        ImageView cancel = mDialog.findViewById(R.id.iv_cancel);
        ImageView confirm = mDialog.findViewById(R.id.iv_confirm);
        TextScrollView textScrollViewHour = mDialog.findViewById(R.id.text_scroll_hour);
        TextScrollView textScrollViewMinute = mDialog.findViewById(R.id.text_scroll_minute);
        cancel.setOnClickListener(v -> dismissAllDialog());
        confirm.setOnClickListener(v -> {
            if (dialogListener != null) {
                String times = (mHour < 10 ? "0" : "") + mHour + ":" + (mMinute < 10 ? "0" : "") + mMinute;
                dialogListener.onString(times);
            }
            dismissAllDialog();
        });
        // The parts of time are the upper bounds for both columns.
        int hour = Integer.parseInt(time.split(":")[0]);
        int minute = Integer.parseInt(time.split(":")[1]);
        textScrollViewHour.setCenterTextColor(activity.getResources().getColor(R.color.bloodglucos_them));
        textScrollViewMinute.setCenterTextColor(activity.getResources().getColor(R.color.bloodglucos_them));
        // The hour column lists 00 up to the hour of time; 14:30 gives 00 to 14.
        textScrollViewHour.setList(new ArrayList<Pair<Integer, String>>() {
            {
                for (int i = 0; i <= hour; i++) {
                    add(new Pair<>(i, (i < 10 ? "0" : "") + i));
                }
            }
        });
        textScrollViewHour.setOnScrollListener((value, text) -> {
            mHour = value;
            // On the last allowed hour the minute column shrinks to 0..minute, and a minute past
            // it is clamped; with limit 14:30, minute 45 becomes 30. Any earlier hour restores 00
            // to 59.
            if (value == hour) {
                textScrollViewMinute.setList(new ArrayList<Pair<Integer, String>>() {
                    {
                        for (int i = 0; i <= minute; i++) {
                            add(new Pair<>(i, (i < 10 ? "0" : "") + i));
                        }
                    }
                });
                if (mMinute > minute) {
                    mMinute = minute;
                    textScrollViewMinute.moveTo(minute);
                }
            } else {
                textScrollViewMinute.setList(new ArrayList<Pair<Integer, String>>() {
                    {
                        for (int i = 0; i <= 59; i++) {
                            add(new Pair<>(i, (i < 10 ? "0" : "") + i));
                        }
                    }
                });
            }
            // Stops any scroll still running in the minute column before it redraws with the
            // swapped list.
            textScrollViewMinute.mScroller.forceFinished(true);
            textScrollViewMinute.refresh();
        });
        textScrollViewMinute.setOnScrollListener((value, text) -> {
            mMinute = value;
        });
        String resHour = was.split(":")[0];
        String resMinute = was.split(":")[1];
        // mHour and mMinute are seeded from was, then change through the scroll listeners.
        mHour = Integer.parseInt(resHour);
        mMinute = Integer.parseInt(resMinute);
        // Start positions use the text parts of was and are applied once each column is
        // initialised.
        textScrollViewHour.setOnInitListener(() -> {
            textScrollViewHour.moveTo(resHour);
            textScrollViewHour.refresh();
        });
        textScrollViewMinute.setOnInitListener(() -> {
            textScrollViewMinute.moveTo(resMinute);
            textScrollViewMinute.refresh();
        });
        show(activity);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null && mDialog.getWindow() != null) {
            //通过WindowManager获取
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = outMetrics.widthPixels;
            layoutParams.y = 0;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setAttributes(layoutParams);
            mDialog.getWindow().setWindowAnimations(R.style.DialogSlideAnimation);
        }
    }

    /**
     * Picks a year and month. was must split on dashes into at least two integers, and the day is
     * passed to the view as 0.
     */
    public static void showDateSelectDialog(Activity activity, String was, DialogListener dialogListener) {
        build(activity, R.layout.blood_glucosr_dialog_date_select);
        ImageView cancel = mDialog.findViewById(R.id.iv_cancel);
        ImageView confirm = mDialog.findViewById(R.id.iv_confirm);
        DateSelectView dateSelectView = mDialog.findViewById(R.id.date_select);
        cancel.setOnClickListener(v -> dismissAllDialog());
        confirm.setOnClickListener(v -> {
            if (dialogListener != null) {
                // Unlike the other pickers, confirm reads year and month straight from the view;
                // the output is year-MM, so month 4 gives year-04.
                mYear = dateSelectView.getCurYear();
                mMonth = dateSelectView.getCurMonth();
                String time = mYear + "-" + (mMonth < 10 ? "0" + mMonth : "" + mMonth);
                dialogListener.onString(time);
            }
            dismissAllDialog();
        });
        dateSelectView.setCenterTextColor(activity.getResources().getColor(R.color.bloodglucos_them));
        // Limits here are 2 and the number of years since 2018.
        int min = 2;
        int max = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.US);
        String y = sdf.format(System.currentTimeMillis());
        int year = Integer.parseInt(y);
        max = year - 2018;
        dateSelectView.setDateLimit(min, max);
        int resYear = Integer.parseInt(was.split("-")[0]);
        int resMonth = Integer.parseInt(was.split("-")[1]);
        int resDay = 0;
        mYear = resYear;
        mMonth = resMonth;
        mDay = resDay;
        dateSelectView.moveDateTo(resYear, resMonth, resDay);
        show(activity);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null && mDialog.getWindow() != null) {
            //通过WindowManager获取
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            layoutParams.width = outMetrics.widthPixels;
            layoutParams.y = 0;
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setAttributes(layoutParams);
            mDialog.getWindow().setWindowAnimations(R.style.DialogSlideAnimation);
        }
    }

    /**
     * Lists stored users as members, pre-selecting the one whose sub-user id matches the saved
     * one, and reports the chosen sub-user id through onLong. Add member reports -1 instead.
     */
    public static void showClaimDialog(Activity activity, DialogListener dialogListener) {
        build(activity, R.layout.blood_glucosr_dialog_claim);
        RecyclerView rvMember = mDialog.findViewById(R.id.rv_member);
        TextView addMember = mDialog.findViewById(R.id.tv_add_member);
        TextView confirm = mDialog.findViewById(R.id.tv_confirm);
        TextView cancel = mDialog.findViewById(R.id.tv_cancel);
        List<MemberBean> list = new ArrayList<>();
        MemberAdapter memberAdapter = new MemberAdapter(activity, list);
        rvMember.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvMember.setAdapter(memberAdapter);
        // Tapping a row makes it the only chosen one.
        memberAdapter.setOnSelectListener(position -> {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoose(i == position);
            }
            memberAdapter.notifyDataSetChanged();
        });
        // Rows are built from the users the database helper returns.
        List<User> users = DBHelper.getInstance().findUser();

        for (User user : users) {
            MemberBean memberBean = new MemberBean();
            memberBean.setUser(user);
            // Both flags compare against the stored sub-user id; when none matches, no row starts
            // chosen.
            memberBean.setChoose(user.getSubUserId() == SPGlucose.getInstance().getSubUserId());
            memberBean.setCurUser(user.getSubUserId() == SPGlucose.getInstance().getSubUserId());
            list.add(memberBean);
        }
        memberAdapter.notifyDataSetChanged();
        // With more than four members, the list height is capped at 4.5 rows of 50 dp; at density
        // 2 that is 100 px per row, so 450 px.
        if (list.size() > 4) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvMember.getLayoutParams();
            layoutParams.height = (int) (dp2px(activity, 50f) * 4.5f);
            rvMember.setLayoutParams(layoutParams);
        }
        addMember.setOnClickListener(v -> {
            if (dialogListener != null) {
                dialogListener.onLong(-1);
            }
            dismissAllDialog();
        });
        confirm.setOnClickListener(v -> {
            // Sends the first chosen row and falls back to row 0 when none is chosen; an empty
            // list sends nothing.
            int position = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChoose()) {
                    position = i;
                    break;
                }
            }
            if (dialogListener != null && !list.isEmpty()) {
                dialogListener.onLong(list.get(position).getUser().getSubUserId());
            }
            dismissAllDialog();
        });
        cancel.setOnClickListener(v -> dismissAllDialog());
        show(activity);
    }

    /**
     * Rounds dp to the nearest pixel. 50 dp at density 2.75 is 137.5, plus 0.5 is 138, truncated
     * to 138.
     */
    private static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }
}
