/*
 * Shows one stored height and body-fat measurement as a card and turns that card into an image to
 * send to WeChat or Facebook or to save locally. initData loads the current user and the record
 * whose id came in the intent, then fills the header, the weight gauge and a list built by
 * getList. Each list row gets its color and grade from the matching ScheduleViewBeanUtil range
 * list. A tap on one of the three icons stores the chosen action in shareType and calls initShard,
 * which clears earlier images and starts a thread that draws cl_share and ll_code into bitmaps and
 * stacks them into picbitMap. When that thread finishes it posts CREATESUCCESS, and
 * uiHandlerMessage then runs the share, or the permission check and save, for the stored action.
 */
package com.solretro.moduleweightheightscale.Activity;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulecustomize.CustomizeInfoUtils;

import com.solretro.modulepermission.permission.CheckStorageWritePermissionUtils;
import com.solretro.moduleweightheightscale.Adapter.ShareAdapter;
import com.solretro.moduleweightheightscale.Bean.ShareBean;
import com.solretro.moduleweightheightscale.R;
import com.solretro.moduleweightheightscale.Util.HBFSConfig;
import com.solretro.moduleweightheightscale.Util.SPHBFS;
import com.solretro.moduleweightheightscale.Util.UnitUtil;
import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.bean.HeightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.HelpAppConfig;
import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.GlideShowImgUtil;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;
import com.normevik.modulebase.utils.ShareSaveUtils;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;
import com.normevik.modulethird.ThirdLoginShare;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the three share icons, wired up in initView.
 */
public class ShareRecordActivity extends BaseActivity implements View.OnClickListener {
    private RoundBgTextView user_iv;
    private TextView user_tv, weight_tv_value, tv_about_device;
    private ScheduleGradeView_Body weight_sg_standard;
    private RecyclerView weight_rl;
    private ImageView iv_download, iv_wechat, iv_facebook, iv_device_icon;
    /**
     * Action codes that onClick stores in shareType and uiHandlerMessage dispatches on; 0, the
     * starting value of shareType, matches none of them.
     */
    private final int WECHAT = 1, FACEBOOK = 2, DOWNLOCAL = 3;
    private LinearLayout ll_code;
    private ConstraintLayout cl_share;
    private long recordId;
    private User user;
    private HeightBodyFatRecord bodyFatRecord;
    /**
     * Captured bitmaps in draw order, cl_share first and ll_code second, which compoundBitmap
     * stacks top to bottom; the list is reused across taps and emptied by initShard.
     */
    private List<Bitmap> bitmapList;
    /**
     * The merged image that every action shares or saves; initShard recycles it before a new
     * capture, so each tap works on a fresh image.
     */
    private Bitmap picbitMap;
    /**
     * Path of the public Pictures directory, resolved on the first tap and reused by downLocal.
     */
    private String mSavePath;
    /**
     * Message code the capture thread posts through mHandler once picbitMap is built.
     */
    private final int CREATESUCCESS = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.hbfs_activity_share_record;
    }

    @Override
    protected void onClickRight() {

    }

    @Override
    protected void initView() {
        user_iv = findViewById(R.id.user_iv);
        user_tv = findViewById(R.id.user_tv);
        weight_tv_value = findViewById(R.id.weight_tv_value);
        weight_sg_standard = findViewById(R.id.weight_sg_standard);
        weight_rl = findViewById(R.id.weight_rl);
        tv_about_device = findViewById(R.id.tv_about_device);
        cl_share = findViewById(R.id.cl_share);
        iv_device_icon = findViewById(R.id.iv_device_icon);
        ll_code = findViewById(R.id.ll_code);
        weight_rl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        iv_wechat = findViewById(R.id.iv_wechat);
        iv_facebook = findViewById(R.id.iv_facebook);
        iv_download = findViewById(R.id.iv_download);
        iv_download.setOnClickListener(this);
        iv_facebook.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        tb_public_title.setNavigationIcon(R.drawable.back_white);
    }

    @Override
    protected void initData() {
        // Icons for share targets the build config turns off are hidden, so their click branches
        // cannot be tapped.
        if (!HelpAppConfig.SUPPORT_FACE_BOOK) {
            iv_facebook.setVisibility(View.GONE);
        }
        if (!HelpAppConfig.SUPPORT_WECHAT) {
            iv_wechat.setVisibility(View.GONE);
        }
        setTitle(getResources().getString(R.string.hbfs_data_share), getResources().getColor(R.color.public_white), getResources().getColor(R.color.hbfs_color_theme));
        user = DBHelper.getInstance().findUserId(SPHBFS.getInstance().getUserId());
        // Without a user for the stored id the method stops here, the card's views stay empty, and
        // recordId and bodyFatRecord stay unset.
        if (user == null) {
            return;
        }
        // The record id arrives under HBFSConfig.TIME and falls back to 0; the lookup is scoped to
        // the sub-user and the current device, so a missing match returns null and the method
        // stops.
        recordId = getIntent().getLongExtra(HBFSConfig.TIME, 0);
        bodyFatRecord = DBHelper.getInstance().getDbHeightBodyFatHelper().getDatabyId(user.getSubUserId(), mDevice.getDeviceId(), recordId);
        if (bodyFatRecord == null) {
            return;
        }
        // The default bound name comes from the device type; a customized entry with a non-empty
        // name replaces it, and the entry's bind icon is shown whenever a customized entry exists,
        // even one with an empty name.
        String name = DeviceTypeUtils.getDeviceBindName(this, mDevice.getType());
        CustomizeInfo customizeInfo = DBHelper.getInstance().getCustomize().getCustomizeInfo(mDevice.getType(), mDevice.getVid(), mDevice.getPid());
        if (customizeInfo != null) {
            if (!TextUtils.isEmpty(customizeInfo.getName())) {
                name = CustomizeInfoUtils.getInstance(this).getDeviceBindNameByClient(customizeInfo.getCid(), customizeInfo.getName());
            }
            GlideShowImgUtil.showDefaultImg(this, R.drawable.height_body_fat_scale_type_ic, customizeInfo.getBindIcon(), iv_device_icon);
        }
        // Newlines are removed from the name so it stays on one line above the scan-download
        // prompt.
        tv_about_device.setText(com.normevik.modulebase.utils.TextUtils.setTitleText(this, name.replace("\n", ""), getResources().getColor(R.color.blackTextColor), 14, getResources().getString(R.string.hbfs_scan_down, getResources().getString(R.string.app_name))));


        String weightUnitString = UnitUtil.weightUnitToString(bodyFatRecord.getWeightUnit());//重量单位名称
        // Avatar errors, such as a null sex value failing on intValue, are caught and printed so
        // the rest of the card still fills.
        try {
            AvatarUtils.showAvatar(this, user_iv, 50, user.getPhoto(), user.getSex().intValue(), TimeUtils.getAge(user.getBirthday()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        user_tv.setText(com.normevik.modulebase.utils.TextUtils.setTitleText(this, user.getNickname(), getResources().getColor(R.color.public_white), 18, TimeUtils.getTimeMinuteAll(bodyFatRecord.getCreateTime(), "-")));
        // Grading works in kilograms whatever unit was recorded: the stored weight and its
        // decimal-point count are converted to a kg string and parsed, while the number shown
        // below keeps the raw stored weight with its own unit name.
        float weight_kg = Float.parseFloat(AllUnitUtils.getWeightToKg(bodyFatRecord.getWeightUnit(), bodyFatRecord.getWeight(), bodyFatRecord.getWeightPoint()));//重量kg
        List<ScheduleViewBean> scheduleViewBeans = ScheduleViewBeanUtil.getInstance().getWeight(this, new ArrayList<>(), null, user, bodyFatRecord.getWeightUnit(), getResources().getStringArray(R.array.hbfs_weight_status));
        weight_sg_standard.setList(scheduleViewBeans);
        weight_sg_standard.setValue(weight_kg);
        // The color of the range that weight_kg falls in is used for both the number and its text.
        int weightColor = ScheduleViewBeanUtil.getInstance().getColor(this, weight_kg, scheduleViewBeans);
        weight_tv_value.setTextColor(weightColor);
        weight_tv_value.setText(com.normevik.modulebase.utils.TextUtils.setTextbignadsmall(this, bodyFatRecord.getWeight(), weightColor, 35, weightUnitString));
        // Any failure while building rows, including a parse error in getList's bone-mass
        // conversion, is caught and printed, and the list is then left without an adapter.
        try {
            ShareAdapter shareAdapter = new ShareAdapter(this, getList(weight_kg, bodyFatRecord.getWeightUnit(), weightUnitString));
            weight_rl.setAdapter(shareAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        // Only the capture-done message is handled; the loading dialog shown in onClick closes
        // here, then the action stored in shareType runs against picbitMap.
        if (msg.what == CREATESUCCESS) {
            MyToast.makeText(this, getString(R.string.hbfs_create_pic_success), Toast.LENGTH_SHORT);
            dismissLoading();
            switch (shareType) {
                case WECHAT:
                    wxBitmapShare();
                    break;
                case FACEBOOK:
                    fbBitmapShare();
                    break;
                case DOWNLOCAL:
                    // Saving first checks storage permission, and downLocal runs only after it is
                    // granted.
                    initPermissions();
                    break;
            }

        }
    }

    private int shareType = 0;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each tap, even a repeated one, starts a new capture, and shareType is assigned only
        // after the thread has started; the handler reads shareType when CREATESUCCESS arrives,
        // which the thread posts with a one-second delay.
        showLoading();
        initShard();
        if (id == R.id.iv_wechat) {// 微信分享
            shareType = WECHAT;
        } else if (id == R.id.iv_facebook) {// Facebook分享
            shareType = FACEBOOK;
        } else if (id == R.id.iv_download) {// 保存本地
            shareType = DOWNLOCAL;
        }
    }

    /**
     * Builds the rows for ShareAdapter: one type 0 header holding the height and its unit, then
     * one type 1 row per name in hbfs_share_type_name, with the icon at the same index of
     * hbfs_share_type. The array order must match the switch, where index 0 is BMI, 1 is BFR and
     * so on up to 9 for subcutaneous fat; an index past 9 gets color 0, an empty grade and the
     * value " ()", and is still marked valid.
     */
    private List<ShareBean> getList(float weight_kg, int unit, String weightUnitString) throws Exception {
        String[] shareTypeSheet = getResources().getStringArray(R.array.hbfs_share_type_name);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.hbfs_share_type);
        List<ShareBean> shareBeans = new ArrayList<>();
        ShareBean standardShare = new ShareBean();
        standardShare.setType(0);
        // The height unit code is turned into a string before lookup, so a height of 170 renders
        // as 170, a space and the unit name.
        standardShare.setStandard(bodyFatRecord.getHeight() + " " + UnitUtil.heightUnittoString(bodyFatRecord.getHeightUnit() + ""));
        shareBeans.add(standardShare);
        for (int i = 0; i < shareTypeSheet.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.setType(1);
            shareBean.setName(shareTypeSheet[i]);
            // -1 comes back when the typed array has no resource at that index.
            shareBean.setIcon(typedArray.getResourceId(i, -1));
            int color = 0;
            String name = "";
            String value = "";
            // A metric reading of exactly zero counts as not measured and is marked invalid,
            // though its text is still built.
            boolean isValue = true;//数值是否有效
            switch (i) {
                case 0://BMI
                    List<ScheduleViewBean> bmiList = ScheduleViewBeanUtil.getInstance().getBmi(this, new ArrayList<>(), null, getResources().getStringArray(R.array.hbfs_weight_status), user);
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getBmi(), bmiList);
                    name = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getBmi(), bmiList);
                    // BMI is graded against the user's BMI ranges with the weight status labels; a
                    // bmi of 22.5 gives the value text " (22.5)".
                    value = bodyFatRecord.getBmi() + "";
                    if (bodyFatRecord.getBmi() == 0) {
                        isValue = false;
                    }
                    break;
                case 1://BFR
                    List<ScheduleViewBean> bfrList = ScheduleViewBeanUtil.getInstance().getBfrList(this, new ArrayList<>(), null, user, getResources().getStringArray(R.array.hbfs_bfr_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getBfr(), bfrList);
                    name = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getBfr(), bfrList);
                    value = bodyFatRecord.getBfr() + "%";
                    if (bodyFatRecord.getBfr() == 0) {
                        isValue = false;
                    }
                    break;
                case 2:// 肌肉量 ROM
                    List<ScheduleViewBean> rom = ScheduleViewBeanUtil.getInstance().getMR(this, new ArrayList<>(), null, user, getResources().getStringArray(R.array.hbfs_rom_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getRom(), rom);
                    name = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getRom(), rom);
                    value = bodyFatRecord.getRom() + "%";
                    if (bodyFatRecord.getRom() == 0) {
                        isValue = false;
                    }
                    break;
                case 3://水分含量VWC
                    List<ScheduleViewBean> water = ScheduleViewBeanUtil.getInstance().getWater(this, new ArrayList<>(), null, user, getResources().getStringArray(R.array.hbfs_water_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getVwc(), water);
                    name = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getVwc(), water);
                    value = bodyFatRecord.getVwc() + "%";
                    if (bodyFatRecord.getVwc() == 0) {
                        isValue = false;
                    }
                    break;
                case 4://骨量BM
                    // 骨量 骨重
                    float bmKg = Float.parseFloat(AllUnitUtils.getWeightToKg(unit, bodyFatRecord.getBm(), bodyFatRecord.getWeightPoint()));
                    // Bone mass is stored in the record's weight unit, so it is converted to kg
                    // for grading just like body weight, while the shown text keeps the stored
                    // value followed by weightUnitString. Its value is a string, so only the exact
                    // text "0" marks it invalid.
                    List<ScheduleViewBean> bm = ScheduleViewBeanUtil.getInstance().getBm(this, new ArrayList<>(), null, user, weight_kg, unit, getResources().getStringArray(R.array.hbfs_water_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bmKg, bm);
                    name = ScheduleViewBeanUtil.getInstance().getValue(bmKg, bm);
                    value = bodyFatRecord.getBm() + weightUnitString;
                    if (bodyFatRecord.getBm().equals("0")) {
                        isValue = false;
                    }
                    break;
                case 5://基础代谢BMR

                    List<ScheduleViewBean> bmr = ScheduleViewBeanUtil.getInstance().getBmr(this, new ArrayList<>(), null, user, weight_kg, getResources().getStringArray(R.array.hbfs_bfr_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getBmr(), bmr);
                    name = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getBmr(), bmr);
                    // BMR is truncated rather than rounded, so a stored 1523.7 shows as "
                    // (1523kcal)".
                    value = bodyFatRecord.getBmr().intValue() + "kcal";
                    if (bodyFatRecord.getBmr() == 0) {
                        isValue = false;
                    }
                    break;
                case 6://蛋白质含量PP
                    List<ScheduleViewBean> ppList = ScheduleViewBeanUtil.getInstance().getProteinRate(this, new ArrayList<>(), null, user, getResources().getStringArray(R.array.hbfs_rom_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getPp(), ppList);
                    name = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getPp(), ppList);
                    value = bodyFatRecord.getPp() + "%";
                    if (bodyFatRecord.getPp() == 0) {
                        isValue = false;
                    }
                    break;
                case 7://体年龄BodyAge
                    List<ScheduleViewBean> bodyAge = ScheduleViewBeanUtil.getInstance().getBodyAge(this, new ArrayList<>(), null, user, getResources().getStringArray(R.array.hbfs_bodyage_status));
                    // Body age here, and visceral fat below, are truncated to whole numbers before
                    // grading, while the shown text uses the stored value unchanged.
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, Float.valueOf(bodyFatRecord.getBodyAge().intValue()), bodyAge);
                    name = ScheduleViewBeanUtil.getInstance().getValue(Float.valueOf(bodyFatRecord.getBodyAge().intValue()), bodyAge);
                    value = bodyFatRecord.getBodyAge() + "";
                    if (bodyFatRecord.getBodyAge() == 0) {
                        isValue = false;
                    }
                    break;
                case 8://内脏脂肪UVI
                    List<ScheduleViewBean> uviList = ScheduleViewBeanUtil.getInstance().getVisceralFatIndex(this, new ArrayList<>(), null, getResources().getStringArray(R.array.hbfs_visceralfat_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, Float.valueOf(bodyFatRecord.getUvi().intValue()), uviList);
                    name = ScheduleViewBeanUtil.getInstance().getValue(Float.valueOf(bodyFatRecord.getUvi().intValue()), uviList);
                    value = bodyFatRecord.getUvi() + "";
                    if (bodyFatRecord.getUvi() == 0) {
                        isValue = false;
                    }
                    break;
                case 9://皮下脂肪
                    List<ScheduleViewBean> sfr = ScheduleViewBeanUtil.getInstance().getSubcutaneousFat(this, new ArrayList<>(), null, user, getResources().getStringArray(R.array.hbfs_Subcutaneousfat_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getSfr(), sfr);
                    name = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getSfr(), sfr);
                    value = bodyFatRecord.getSfr() + "%";
                    if (bodyFatRecord.getSfr() == 0) {
                        isValue = false;
                    }
                    break;
            }
            // The grade name goes into the standard field and the reading into value, wrapped in a
            // leading space and parentheses.
            shareBean.setColor(color);
            shareBean.setStandard(name);
            shareBean.setValue(" (" + value + ")");
            shareBean.setValid(isValue);
            shareBeans.add(shareBean);
        }
        return shareBeans;
    }

    /**
     * 初始化分享的生成图片
     */
    private void initShard() {
        // The list is reused across taps but emptied first, because screenshot only appends and
        // compoundBitmap stacks every entry.
        if (bitmapList == null) {
            bitmapList = new ArrayList<>();
        } else {
            bitmapList.clear();
        }
        // The earlier merged image is recycled before a new one is built, and picbitMap is reset
        // to null so the recycled bitmap is not left in place if the new capture fails.
        if (picbitMap != null) {
            picbitMap.recycle();
        }
        picbitMap = null;
        // Resolved once; later taps keep the first path.
        if (mSavePath == null) {
            mSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        }
        createPicture();
    }

    /**
     * 生成图片
     */
    private void createPicture() {
        // Capture, merge and notify run on a new thread for each call, and the handler hears about
        // the image only when picbitMap is non-null.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                screenshot(cl_share);
                screenshot(ll_code);
                picbitMap = compoundBitmap(bitmapList);
                if (picbitMap != null) {
                    // The one-second delay comes on top of the capture time before the chosen
                    // action runs.
                    mHandler.sendEmptyMessageDelayed(CREATESUCCESS, 1000);
                }
            }
        });
        thread.start();
    }

    private void screenshot(View view) {
        // RGB_565 has no alpha channel, and a view with zero width or height makes createBitmap
        // throw because both sizes must be positive.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        view.draw(c);
        if (bitmap != null) {
            bitmapList.add(bitmap);
        }
    }

    // 合并Bitmap
    private Bitmap compoundBitmap(List<Bitmap> bitmapList) {
        // Stacks the bitmaps vertically, with the widest width and the summed height; 1080x1500
        // and 1000x300 give a 1080x1800 canvas with the second bitmap drawn at y 1500. An empty
        // list throws on get(0).
        Bitmap newBitmap = null;
        Paint paint = new Paint();
        // 获得图片合成后大小的（底部图片与顶部图片合成）
        int width = bitmapList.get(0).getWidth(), height = bitmapList.get(0).getHeight();
        for (int i = 1; i < bitmapList.size(); i++) {
            if (width < bitmapList.get(i).getWidth()) {
                width = bitmapList.get(i).getWidth();
            }
            height += bitmapList.get(i).getHeight();
        }

        // 创建合成后的位图（ARGB_8888）
        newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);

        // The canvas is filled white first, so any strip to the right of a narrower bitmap comes
        // out white.
        canvas.drawColor(getResources().getColor(R.color.public_white));
        canvas.drawBitmap(bitmapList.get(0), 0, 0, paint);
        int h = bitmapList.get(0).getHeight();

        // 依次向下绘制其余图片
        for (int j = 1; j < bitmapList.size(); j++) {
            // h starts at the first bitmap's height, and for j above 1 it adds the previous
            // bitmap's height; a third 1080x200 bitmap would be drawn at 1800 on a canvas 2000
            // tall.
            if (j != 1) {
                h += bitmapList.get(j - 1).getHeight();
            }
            canvas.drawBitmap(bitmapList.get(j), 0, h, paint);
        }
        return newBitmap;
    }

    /**
     * wx bitmap 分享
     */
    private void wxBitmapShare() {
        // When the app is not installed only a toast is shown, nothing is shared, and picbitMap
        // stays until the next tap.
        if (ThirdLoginShare.getInstance().isWXAppInstalled()) {
            ThirdLoginShare.getInstance().wxBitmapShare(picbitMap, 0);
        } else {
            MyToast.makeText(this, getResources().getString(R.string.not_install_wechat_tips), Toast.LENGTH_SHORT);
        }
    }

    /**
     * fb bitmap 分享
     */
    private void fbBitmapShare() {
        // Same pattern as the WeChat path: the share runs only if the Facebook app is installed,
        // and otherwise a toast is shown.
        if (ThirdLoginShare.getInstance().isFacebookInstalled(this)) {
            ThirdLoginShare.getInstance().fbBitmapShare(picbitMap, this);
        } else {
            MyToast.makeText(this, getResources().getString(R.string.not_install_facebook_tips), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 检查sd卡读写权限
     */
    private void initPermissions() {
        // If permission is missing, the helper requests it and its callback ignores its argument
        // and saves; if it is already granted, the save runs at once.
        if (!CheckStorageWritePermissionUtils.checkPermissionIsOk(this)) {
            CheckStorageWritePermissionUtils checkStorageWritePermissionUtils = new CheckStorageWritePermissionUtils(this);
            checkStorageWritePermissionUtils.checkPermissions(ss -> onPermissionsOk());
        } else {
            onPermissionsOk();
        }
    }

    /**
     * 检查权限完毕
     */
    private void onPermissionsOk() {
        downLocal();
    }

    /**
     * 保存到本地
     */
    private void downLocal() {
        // Writes picbitMap as a PNG into mSavePath, named by the current epoch milliseconds, so
        // each save gets its own file unless two land in the same millisecond; the listener
        // reports success or failure with a toast.
        ShareSaveUtils.saveImage(this, mSavePath, System.currentTimeMillis() + ".png", picbitMap, new ShareSaveUtils.OnSaveListener() {
            @Override
            public void onSuccess() {
                MyToast.makeText(ShareRecordActivity.this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure() {
                Toast.makeText(ShareRecordActivity.this, getResources().getString(R.string.save_failer), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
