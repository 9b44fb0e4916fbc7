/*
 * Shows one recorded workout of a user on a share card and turns that card into a single image to
 * share to WeChat or Facebook or to save in the public Pictures folder. initData loads the user
 * and the workout record from the database and fills the card, choosing which figures to show by
 * run type. A tap on a share icon captures the card and logo views on a worker thread, stacks them
 * into one bitmap and posts CREATESUCCESS, and the UI-thread handler then acts on shareType. The
 * volatile isCreating flag, shared by both threads, makes taps do nothing while a capture is
 * running.
 */
package com.normevik.elink.activity.data;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solretro.modulepermission.permission.CheckStorageWritePermissionUtils;
import com.normevik.elink.AppConfig;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.elink.utils.TimeUtil;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.bean.WatchRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.ShareSaveUtils;
import com.normevik.modulebase.utils.TextUtils;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;
import com.normevik.modulethird.ThirdLoginShare;
import com.yinbao.xing.moduleclampmeter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserSportShareActivity extends AppBaseActivity implements View.OnClickListener {
    private ImageView iv_wechat, iv_facebook, iv_download;
    /**
     * Holds the screenshots taken for one share, in drawing order: the card first, then the logo
     * strip. It is cleared before each new capture.
     */
    private List<Bitmap> bitmapList;
    /**
     * The stacked image built by compoundBitmap. The handler and the save step read it, and
     * initShard recycles it before the next capture.
     */
    private Bitmap picbitMap;
    private ConstraintLayout cl_content;
    private TextView tv_time,
            tv_sport_value,
            tv_sport_time,
            tv_sport_kcal,
            tv_sport_step,
            tv_sport_bpm,
            tv_sport_speed;
    private RoundBgTextView rbg;
    private TextView tv_nickname, tv_sport_type;
    private LinearLayout ll_logo;

    /**
     * Share targets stored in shareType: WECHAT is 1, FACEBOOK is 2 and DOWNLOCAL is 3. The
     * default of 0 matches no case in the handler, so nothing is done.
     */
    private final int WECHAT = 1;
    private final int FACEBOOK = WECHAT + 1;
    private final int DOWNLOCAL = WECHAT + 2;
    private final int CREATESUCCESS = 200;
    private int shareType = 0;
    private String mSavePath;
    /**
     * Written by the UI thread in initShard and by the worker thread in createPicture, so it is
     * volatile to keep both threads seeing the current value.
     */
    private volatile boolean isCreating = false;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            // Arrives once the worker has built picbitMap. Clearing isCreating here lets the next
            // tap start a new capture, and shareType is read at this moment to pick the target.
            case CREATESUCCESS:
                isCreating = false;
                switch (shareType) {
                    case FACEBOOK:
                        // Each app target is checked for installation first. If the app is
                        // missing, a toast is shown and the image is not shared.
                        if (ThirdLoginShare.getInstance().isFacebookInstalled(this)) {
                            ThirdLoginShare.getInstance().fbBitmapShare(picbitMap, this);
                        } else {
                            MyToast.makeText(this, getResources().getString(R.string.not_install_facebook_tips), Toast.LENGTH_SHORT);
                        }

                        break;
                    case WECHAT:
                        if (ThirdLoginShare.getInstance().isWXAppInstalled()) {
                            ThirdLoginShare.getInstance().wxBitmapShare(picbitMap, 0);
                        } else {
                            MyToast.makeText(this, getResources().getString(R.string.not_install_wechat_tips), Toast.LENGTH_SHORT);
                        }
                        break;
                    case DOWNLOCAL:
                        // Saving goes through the storage permission check before anything is
                        // written.
                        initPermissions();
                        break;
                }
                break;
        }
    }

    private User mUser;
    private WatchRecord watchRecord;
    private long subUserId;

    @Override
    protected int getLayoutId() {
        return com.normevik.elink.R.layout.activity_user_sport_share_detail;
    }

    @Override
    protected void initData() {
        if (!AppConfig.SUPPORT_WECHAT) {
            iv_wechat.setVisibility(View.GONE);
        }
        if (!AppConfig.SUPPORT_FACE_BOOK) {
            iv_facebook.setVisibility(View.GONE);
        }

        // With no extra the id is -1. The user and then the record are looked up from it, and the
        // record is found by app user id, sub-user id and the "recordid" extra.
        subUserId = getIntent().getLongExtra("subUserId", -1);
        mUser = DBHelper.getInstance().findUserId(subUserId);
        watchRecord = DBHelper.getInstance().getWatch().getWatchRecord(mUser.getAppUserId(), subUserId, getIntent().getLongExtra("recordid", -1));
        // Without a record the rest of the card is never filled, and the views keep their layout
        // defaults.
        if (watchRecord == null) return;

        try {
            // The avatar needs the photo, sex and the age derived from the birthday. Any failure
            // here is only printed, so the rest of the card is still filled.
            AvatarUtils.showAvatar(this, rbg, 60, mUser.getPhoto(), mUser.getSex(), TimeUtils.getAge(mUser.getBirthday()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_nickname.setText(mUser.getNickname());
        // The run type is used directly as an index into the sport_type string array. For example,
        // run type 1 shows the second entry.
        tv_sport_type.setText(getResources().getStringArray(com.normevik.elink.R.array.sport_type)[watchRecord.getRunType()]);
        tv_time.setText(TimeUtils.getTimeMinuteAll(watchRecord.getUploadTime(), "/"));
        tv_sport_time.setCompoundDrawablesWithIntrinsicBounds(com.normevik.elink.R.mipmap.watch_activity_allmotion_step_time_ic, 0, 0, 0);
        if (watchRecord.getRunTime() != null) {
            // The duration is shown only when its unit code is 0. Any other unit leaves the line
            // without text.
            if (Integer.parseInt(watchRecord.getRunTimeUnit()) == 0) {
                float time = Float.parseFloat(watchRecord.getRunTime());
                tv_sport_time.setText(TextUtils.setTitleText(this, getResources().getString(com.normevik.elink.R.string.user_data_sport_time), getResources().getColor(com.normevik.elink.R.color.grayTextColor), 12, TimeUtil.getSportTime(time), false, true));
            }
        }
        mTvTopTitle.setText(getResources().getString(com.normevik.elink.R.string.frame_data_sport_record_share_title));
        // Run types 1 and 2 show distance as the main value plus heart rate, calories, steps and
        // speed. Types 3 and 5 show calories as the main value and put heart rate in the calories
        // view. Type 4 does the same as 3 and 5 and adds steps. Other types get only the name,
        // date and duration.
        switch (watchRecord.getRunType()) {
            case 1:
            case 2:
                tv_sport_bpm.setCompoundDrawablesWithIntrinsicBounds(com.normevik.elink.R.mipmap.watch_activity_allmotion_step_hr_ic, 0, 0, 0);
                tv_sport_kcal.setCompoundDrawablesWithIntrinsicBounds(com.normevik.elink.R.mipmap.watch_activity_allmotion_step_kacl_ic, 0, 0, 0);
                tv_sport_step.setCompoundDrawablesWithIntrinsicBounds(com.normevik.elink.R.mipmap.watch_activity_allmotion_step_step_ic, 0, 0, 0);
                tv_sport_speed.setCompoundDrawablesWithIntrinsicBounds(com.normevik.elink.R.mipmap.watch_activity_allmotion_step_km_ic, 0, 0, 0);
                // Distance is shown only when its unit code is 3. The value is divided by 1000 and
                // shown with two decimals and "Km", so "5230" becomes "5.23". Locale.US keeps the
                // decimal point a dot in every locale.
                if (!android.text.TextUtils.isEmpty(watchRecord.getRunLength()) && Integer.parseInt(watchRecord.getRunLengthUnit()) == 3) {
                    String distance = String.format(Locale.US, "%.2f", Float.parseFloat(watchRecord.getRunLength()) / 1000);
                    tv_sport_value.setText(TextUtils.setTextbignadsmall(this, distance, getResources().getColor(com.normevik.elink.R.color.blackTextColor), 40, "Km"));
                }
                // Calories with unit code 0 are divided by 1000 before display, so "250000" is
                // shown as "250.00" Kcal.
                if (!android.text.TextUtils.isEmpty(watchRecord.getRunCalories()) && Integer.parseInt(watchRecord.getRunCaloriesUnit()) == 0) {
                    String calories = String.format(Locale.US, "%.2f", Float.parseFloat(watchRecord.getRunCalories()) / 1000);
                    tv_sport_kcal.setText(TextUtils.setTextSmallLineBigSmall(this, getResources().getString(com.normevik.elink.R.string.frame_data_sport_calories), getResources().getColor(com.normevik.elink.R.color.grayTextColor), 12, calories, getResources().getColor(com.normevik.elink.R.color.blackTextColor), 18, "Kcal", getResources().getColor(com.normevik.elink.R.color.blackTextColor), 14));
                }
                if (watchRecord.getStepNumber() != null) {
                    tv_sport_step.setText(TextUtils.setTitleText(this, getResources().getString(com.normevik.elink.R.string.data_steps_title), getResources().getColor(com.normevik.elink.R.color.grayTextColor), 12, String.valueOf(watchRecord.getStepNumber()), false, true));
                }
                if (watchRecord.getHeartRate() != null) {
                    tv_sport_bpm.setText(TextUtils.setTextSmallLineBigSmall(this, getResources().getString(com.normevik.elink.R.string.frame_data_heart_rate), getResources().getColor(com.normevik.elink.R.color.grayTextColor), 12, String.valueOf(watchRecord.getHeartRate()), getResources().getColor(com.normevik.elink.R.color.blackTextColor), 18, "bpm", getResources().getColor(com.normevik.elink.R.color.blackTextColor), 14));
                }
                if (!android.text.TextUtils.isEmpty(watchRecord.getRunLength()) && watchRecord.getRunTime() != null) {
                    // Speed is length over time, and the result is then multiplied by 3.6 for
                    // display. For example, length 3600 and time 1000 give 3.6, which is shown as
                    // "12.96" Km/h.
                    float speed = Float.parseFloat(watchRecord.getRunLength()) / Float.parseFloat(watchRecord.getRunTime());
                    tv_sport_speed.setText(TextUtils.setTextSmallLineBigSmall(this, getResources().getString(com.normevik.elink.R.string.user_data_sport_speed), getResources().getColor(com.normevik.elink.R.color.grayTextColor), 12, String.format(Locale.US, "%.2f", speed * 3.6f), getResources().getColor(com.normevik.elink.R.color.blackTextColor), 18, "Km/h", getResources().getColor(com.normevik.elink.R.color.blackTextColor), 14));
                }
                break;
            case 3:
            case 5:
                // In these run types the calories view shows heart rate, so it gets the heart-rate
                // icon instead of the calories icon.
                tv_sport_kcal.setCompoundDrawablesWithIntrinsicBounds(com.normevik.elink.R.mipmap.watch_activity_allmotion_step_hr_ic, 0, 0, 0);
                if (!android.text.TextUtils.isEmpty(watchRecord.getRunCalories()) && Integer.parseInt(watchRecord.getRunCaloriesUnit()) == 0) {
                    String calories = String.format(Locale.US, "%.2f", Float.parseFloat(watchRecord.getRunCalories()) / 1000);
                    tv_sport_value.setText(TextUtils.setTextbignadsmall(this, calories, getResources().getColor(com.normevik.elink.R.color.blackTextColor), 35, "Kcal"));
                }
                if (watchRecord.getHeartRate() != null) {
                    tv_sport_kcal.setText(TextUtils.setTextSmallLineBigSmall(this, getResources().getString(com.normevik.elink.R.string.frame_data_heart_rate), getResources().getColor(com.normevik.elink.R.color.grayTextColor), 12, String.valueOf(watchRecord.getHeartRate()), getResources().getColor(com.normevik.elink.R.color.blackTextColor), 18, "bpm", getResources().getColor(com.normevik.elink.R.color.blackTextColor), 14));
                }
                break;
            case 4:
                tv_sport_kcal.setCompoundDrawablesWithIntrinsicBounds(com.normevik.elink.R.mipmap.watch_activity_allmotion_step_hr_ic, 0, 0, 0);
                tv_sport_step.setCompoundDrawablesWithIntrinsicBounds(com.normevik.elink.R.mipmap.watch_activity_allmotion_step_step_ic, 0, 0, 0);
                // Same calories rule as above: unit code 0, divided by 1000, with two decimals,
                // shown as the large main value.
                if (!android.text.TextUtils.isEmpty(watchRecord.getRunCalories()) && Integer.parseInt(watchRecord.getRunCaloriesUnit()) == 0) {
                    String calories = String.format(Locale.US, "%.2f", Float.parseFloat(watchRecord.getRunCalories()) / 1000);
                    tv_sport_value.setText(TextUtils.setTextbignadsmall(this, calories, getResources().getColor(com.normevik.elink.R.color.blackTextColor), 35, "Kcal"));
                }
                if (watchRecord.getHeartRate() != null) {
                    tv_sport_kcal.setText(TextUtils.setTextSmallLineBigSmall(this, getResources().getString(com.normevik.elink.R.string.frame_data_heart_rate), getResources().getColor(com.normevik.elink.R.color.grayTextColor), 12, String.valueOf(watchRecord.getHeartRate()), getResources().getColor(com.normevik.elink.R.color.blackTextColor), 18, "bpm", getResources().getColor(com.normevik.elink.R.color.blackTextColor), 14));
                }
                if (watchRecord.getStepNumber() != null) {
                    tv_sport_step.setText(TextUtils.setTitleText(this, getResources().getString(com.normevik.elink.R.string.data_steps_title), getResources().getColor(com.normevik.elink.R.color.grayTextColor), 12, String.valueOf(watchRecord.getStepNumber()), false, true));
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // Every view used by initData and the capture must be bound here. initData runs after this
        // in the base class flow, so the views must not be null by then.
        tv_time = findViewById(com.normevik.elink.R.id.tv_time);
        tv_sport_value = findViewById(com.normevik.elink.R.id.tv_sport_value);
        tv_sport_time = findViewById(com.normevik.elink.R.id.tv_sport_time);
        tv_sport_kcal = findViewById(com.normevik.elink.R.id.tv_sport_kcal);
        tv_sport_step = findViewById(com.normevik.elink.R.id.tv_sport_step);
        tv_sport_bpm = findViewById(com.normevik.elink.R.id.tv_sport_bpm);
        tv_sport_speed = findViewById(com.normevik.elink.R.id.tv_sport_speed);
        rbg = findViewById(com.normevik.elink.R.id.rbg);
        tv_nickname = findViewById(com.normevik.elink.R.id.tv_nickname);
        tv_sport_type = findViewById(com.normevik.elink.R.id.tv_sport_type);
        ll_logo = findViewById(com.normevik.elink.R.id.ll_logo);
        cl_content = findViewById(com.normevik.elink.R.id.cl_content);
        iv_wechat = findViewById(com.normevik.elink.R.id.iv_wechat);
        iv_facebook = findViewById(com.normevik.elink.R.id.iv_facebook);
        iv_download = findViewById(com.normevik.elink.R.id.iv_download);
        // All three icons share this activity's onClick, and onClick tells them apart by view id.
        iv_download.setOnClickListener(this);
        iv_facebook.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        // A tap during a running capture is dropped, so two workers never write to bitmapList or
        // picbitMap at once.
        if (isCreating) {
            return;
        }
        // Each tap rebuilds the image from the current views, even when the target is the same as
        // the last one.
        initShard();
        if (v.getId() == com.normevik.elink.R.id.iv_wechat) {
            shareType = WECHAT;
        } else if (v.getId() == com.normevik.elink.R.id.iv_facebook) {
            shareType = FACEBOOK;
        } else if (v.getId() == com.normevik.elink.R.id.iv_download) {
            shareType = DOWNLOCAL;
        }
    }

    private void initShard() {
        // The list is created once and then reused. Clearing it keeps the stacked image to exactly
        // the card and the logo.
        if (bitmapList == null) {
            bitmapList = new ArrayList<>();
        } else {
            bitmapList.clear();
        }
        // The previous composite is recycled and its reference dropped before a new one is made,
        // so the old pixels are freed early.
        if (picbitMap != null) {
            picbitMap.recycle();
        }
        picbitMap = null;
        // The public Pictures directory is looked up on the first share only and then reused for
        // every save.
        if (mSavePath == null) {
            mSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        }
        isCreating = true;
        createPicture();
    }

    private void createPicture() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The card is captured before the logo, and that order sets the order in which
                // compoundBitmap stacks them, with the logo below.
                screenshot(cl_content);
                screenshot(ll_logo);
                picbitMap = compoundBitmap(bitmapList);
                // A null result clears the flag right here, because no message will reach the
                // handler to clear it.
                if (picbitMap != null) {
                    mHandler.sendEmptyMessage(CREATESUCCESS);
                } else {
                    isCreating = false;
                }
            }
        }).start();
    }

    /***
     * 截图
     *
     * @param view
     */
    private void screenshot(View view) {
        // RGB_565 has no alpha channel, so each capture is opaque. createBitmap throws if a view
        // has not been laid out and its width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (bitmap != null) {
            bitmapList.add(bitmap);
        }
    }

    /***
     * 把多个位图从上到下拼接为一个位图，以左边为基准
     *
     * @param bitmapList
     * @return
     */
    private Bitmap compoundBitmap(List<Bitmap> bitmapList) {
        Bitmap newBitmap = null;
        Paint paint = new Paint();
        // The output is as wide as the widest capture and as tall as all captures together. For
        // example, a 1080x1500 card and a 1080x200 logo give a 1080x1700 image.
        int w = bitmapList.get(0).getWidth(), h = bitmapList.get(0).getHeight();
        for (int i = 1; i < bitmapList.size(); i++) {
            if (w < bitmapList.get(i).getWidth()) {
                w = bitmapList.get(i).getWidth();
            }
            h += bitmapList.get(i).getHeight();
        }
        newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(newBitmap);
        // White fills any area that a narrower capture leaves uncovered on the right.
        can.drawColor(getResources().getColor(R.color.public_white));
        can.drawBitmap(bitmapList.get(0), 0, 0, paint);
        // count is the top edge of the next capture: the running sum of the heights above it. In
        // the example above, the logo is drawn at y = 1500.
        int count = bitmapList.get(0).getHeight();
        for (int i = 1; i < bitmapList.size(); i++) {
            // The first capture's height is already in count, so a height is added only from the
            // third capture on.
            if (i != 1) {
                count += bitmapList.get(i - 1).getHeight();
            }
            can.drawBitmap(bitmapList.get(i), 0, count, paint);
        }
        return newBitmap;
    }

    private void initPermissions() {
        // When permission is already granted, the save happens at once. Otherwise the request is
        // made and its callback goes straight on to the save.
        if (!CheckStorageWritePermissionUtils.checkPermissionIsOk(this)) {
            new CheckStorageWritePermissionUtils(this).checkPermissions((openReadPermission) -> {
                onPermissionsOk();
            });
            return;
        }
        onPermissionsOk();
    }

    private void onPermissionsOk() {
        // The file name is the current time in milliseconds plus ".jpg", so each save gets a new
        // name unless two saves fall in the same millisecond. A toast reports the result either
        // way.
        ShareSaveUtils.saveImage(this, mSavePath, System.currentTimeMillis() + ".jpg", picbitMap, new ShareSaveUtils.OnSaveListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(UserSportShareActivity.this, getResources().getString(com.normevik.elink.R.string.save_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure() {
                Toast.makeText(UserSportShareActivity.this, getResources().getString(com.normevik.elink.R.string.save_failer), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
