/*
 * Shows one stored eight-electrode body-fat measurement as a shareable card and turns it into a
 * single image for the system share sheet. initData loads the current sub-user, the bound device
 * and the record whose id arrives in the intent. It then fills the weight gauge, the limb fat and
 * muscle card and a metric list built by getDualList, and posts a first image build. initShard and
 * createPicture snapshot cl_share and ll_code on an IO thread, compoundBitmap stacks them, and a
 * CREATESUCCESS message makes uiHandlerMessage open the share intent. The isCreating flag,
 * bitmapList and picbitMap are shared between the UI thread and that worker, so that one build
 * runs at a time.
 */
package zalvotia.net.eightscale.Activity;

import zalvotia.net.eightscale.Adapter.ShareAdapter;
import zalvotia.net.eightscale.BaseConfig;
import zalvotia.net.eightscale.Bean.ShareBean;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;
import zalvotia.net.eightscale.Utils.UnitUtil;
import zalvotia.net.eightscale.Utils.UserModeUiKt;
import zalvotia.net.eightscale.Utils.ValueShowUtil;
import zalvotia.net.eightscale.Utils.metrics.BFRUtil;
import zalvotia.net.eightscale.Utils.metrics.BMIUtil;
import zalvotia.net.eightscale.Utils.metrics.BmrUtil;
import zalvotia.net.eightscale.Utils.metrics.BodyAgeUtil;
import zalvotia.net.eightscale.Utils.metrics.BodyWaterRateUtil;
import zalvotia.net.eightscale.Utils.metrics.BoneMassUtil;
import zalvotia.net.eightscale.Utils.metrics.MuscleRateUtil;
import zalvotia.net.eightscale.Utils.metrics.ProteinRateUtil;
import zalvotia.net.eightscale.Utils.metrics.SkeletalMuscleMassUtil;
import zalvotia.net.eightscale.Utils.metrics.SubcutaneousFatRateUtil;
import zalvotia.net.eightscale.Utils.metrics.VFIUtil;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulecustomize.CustomizeInfoUtils;

import com.solretro.libsystemshare.SystemShareUtils;
import com.solretro.moduleuser.utils.AppUserUtilsKt;
import com.solretro.moduleuser.utils.UserModeEight;
import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.HelpAppConfig;
import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.AntiShake;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.LoadingDialogUtil;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;
import com.normevik.modulebase.utils.ThreadPoolHelper;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享界面
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references are looked up in initView; initData dereferences them, so initView must have
     * set them before initData runs.
     */
    private TextView weight_tv_value, user_tv, tv_time, tv_about_device, tv_left_center_hr, tv_left_center_bo;
    private TextView muscle_tv_center_r, muscle_tv_top_l, muscle_tv_top_r, muscle_tv_bottom_l, muscle_tv_bottom_r;
    private TextView fat_tv_center_r, fat_tv_top_l, fat_tv_top_r, fat_tv_bottom_l, fat_tv_bottom_r;
    private RoundBgTextView user_iv;
    private ScheduleGradeView_Body weight_sg_standard;
    private RecyclerView weight_rl;
    /**
     * Current sub-user, read from the database in initData; it stays null when the lookup fails,
     * which ends initData early.
     */
    private User user;
    /**
     * Bound device, looked up by the stored device id; a null result also ends initData before
     * anything is filled.
     */
    private Device device;
    private ConstraintLayout cl_share, layout_cl_share;
    private LinearLayout ll_code;
    private ImageView iv_wechat, iv_facebook, iv_download, weight_iv;
    /**
     * Folder path handed to the share helper along with the image; set once, on the first build,
     * to the public Pictures directory.
     */
    private String mSavePath;
    /**
     * Combined share image from the latest build; written by the IO worker, read by
     * uiHandlerMessage, and recycled at the start of the next build.
     */
    private Bitmap picbitMap;
    /**
     * Record id from the SHARE_DATA_ID extra, 0 when the extra is absent; it is looked up together
     * with the user's sub-user id and the device id.
     */
    private long recordId;
    /**
     * Measurement shown on the page; null when the lookup fails, in which case onClickOther does
     * nothing.
     */
    private EightBodyFatRecord bodyFatRecord;
    /**
     * Made visible when the record carries a positive BM40 id, hidden otherwise.
     */
    private Group groupBM41;

    private MenuItem item;
    /**
     * Message what value that uiHandlerMessage answers by opening the share sheet; the worker
     * sends it once the combined image exists.
     */
    private final int CREATESUCCESS = 200;
    /**
     * Screenshots of one build in drawing order, cl_share first and ll_code second; compoundBitmap
     * stacks them top to bottom in that order. The list is reused and cleared for each build.
     */
    private List<Bitmap> bitmapList;
    /**
     * Created lazily on the first toolbar-triggered build and reused; the automatic build from
     * initData shows no dialog, so uiHandlerMessage checks it for null.
     */
    private LoadingDialogUtil loadingDialogUtil;
    /**
     * True from the start of a build until its image is handed to the share intent.
     */
    private volatile boolean isCreating;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eight_body_fat_share;
    }


    @Override
    protected void initView() {
        user_iv = findViewById(R.id.user_iv);
        user_tv = findViewById(R.id.user_tv);
        tv_time = findViewById(R.id.tv_time);

        fat_tv_top_r = findViewById(R.id.fat_tv_top_r);
        fat_tv_center_r = findViewById(R.id.fat_tv_center_r);
        fat_tv_top_l = findViewById(R.id.fat_tv_top_l);
        fat_tv_bottom_r = findViewById(R.id.fat_tv_bottom_r);
        fat_tv_bottom_l = findViewById(R.id.fat_tv_bottom_l);
        weight_tv_value = findViewById(R.id.weight_tv_value);
        muscle_tv_top_r = findViewById(R.id.muscle_tv_top_r);
        muscle_tv_center_r = findViewById(R.id.muscle_tv_center_r);
        muscle_tv_top_l = findViewById(R.id.muscle_tv_top_l);
        muscle_tv_bottom_r = findViewById(R.id.muscle_tv_bottom_r);
        muscle_tv_bottom_l = findViewById(R.id.muscle_tv_bottom_l);


        weight_sg_standard = findViewById(R.id.weight_sg_standard);
        weight_rl = findViewById(R.id.weight_rl);
        tv_about_device = findViewById(R.id.tv_about_device);

        cl_share = findViewById(R.id.cl_share);
        layout_cl_share = findViewById(R.id.layout_cl_share);
        layout_cl_share.setBackgroundResource(R.drawable.bg_btn_white_dialog);
        ll_code = findViewById(R.id.ll_code);

        // Vertical list that holds the ShareBean rows produced by getDualList.
        weight_rl.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        iv_wechat = findViewById(R.id.iv_wechat);
        iv_facebook = findViewById(R.id.iv_facebook);
        iv_download = findViewById(R.id.iv_download);

        iv_download.setOnClickListener(this);
        iv_facebook.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);


        groupBM41 = findViewById(R.id.group_bm41);
        weight_iv = findViewById(R.id.iv_body);
        tv_left_center_hr = findViewById(R.id.tv_left_center_hr);
        tv_left_center_bo = findViewById(R.id.tv_left_center_bo);

    }

    @Override
    protected void initData() {
        // Share buttons for services the config doesn't support are set to GONE, so they take no
        // space in the row.
        if (!HelpAppConfig.SUPPORT_FACE_BOOK)
            iv_facebook.setVisibility(View.GONE);

        if (!HelpAppConfig.SUPPORT_WECHAT)
            iv_wechat.setVisibility(View.GONE);

        setTitle(getResources().getString(R.string.eight_body_fat_scale_share_title), getResources().getColor(R.color.public_white), getResources().getColor(R.color.theme_green));
        whoTitleShow(true, R.mipmap.back_white, true, R.mipmap.eight_body_fat_home_share_ic);

        // Each lookup returns early on null, before the build is posted at the end, so a missing
        // user, device or record leaves the page unfilled and no image is created automatically.
        user = DBHelper.getInstance().findUserId(SPEightbodyfat.getInstance().getCurrenSubUserId());
        if (user == null) {
            return;
        }
        device = DBHelper.getInstance().findDevice(SPEightbodyfat.getInstance().getDeviceId());
        if (device == null) {
            return;
        }
        recordId = getIntent().getLongExtra(BaseConfig.SHARE_DATA_ID, 0);
        bodyFatRecord = DBHelper.getInstance().getEightBodyFat().getOneData(user.getSubUserId(), device.getDeviceId(), recordId);
        if (bodyFatRecord == null) {
            return;
        }
        // The device caption uses the customised name matched on the device's type, vid and pid,
        // falling back to the default measurement string when there is no entry or its name is
        // empty; line breaks are stripped so it fits on one line.
        CustomizeInfo customizeInfo = DBHelper.getInstance().getCustomize().getCustomizeInfo(device.getType(), device.getVid(), device.getPid());
        String name = getResources().getString(R.string.eight_electrode_measurement);
        if (customizeInfo != null && !TextUtils.isEmpty(customizeInfo.getName())) {
            name = CustomizeInfoUtils.getInstance(this).getDeviceBindNameByClient(customizeInfo.getCid(), customizeInfo.getName());
        }
        tv_about_device.setText(com.normevik.modulebase.utils.TextUtils.setTitleText(this, name.replace("\n", ""),
                getResources().getColor(R.color.blackTextColor), 14,
                getResources().getString(R.string.eight_body_fat_scale_scan_down, getResources().getString(R.string.app_name))));

        // Label for the record's own weight unit; limb values, skeletal muscle and bone mass are
        // shown with it, while the gauge and the ranges work in kg.
        String weightUnit = UnitUtil.weightUnitToString(bodyFatRecord.getWeightUnit());


        // Avatar failures are caught and logged so the rest of the page still fills.
        try {
            AvatarUtils.showAvatar(this, user_iv, 50, user.getPhoto(), user.getSex(), TimeUtils.getAge(user.getBirthday()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        user_tv.setText(user.getNickname());
        tv_time.setText(TimeUtils.getTimeMinuteAll(bodyFatRecord.getCreateTime(), "-"));

        // The weight is converted to kg once and reused for the gauge position, the text color and
        // the bone-mass and BMR ranges in getDualList.
        float weightKg = Float.parseFloat(AllUnitUtils.getWeightToKg(bodyFatRecord.getWeightUnit(), bodyFatRecord.getWeight(), bodyFatRecord.getWeightPoint()));
        // Gauge segments come from the user and the record unit, labelled with
        // eight_weight_status; getColor then picks the segment color for weightKg so the number
        // matches its band.
        List<ScheduleViewBean> weightData = ScheduleViewBeanUtil.getInstance().getWeight(this, new ArrayList<>(), null, user,
                bodyFatRecord.getWeightUnit(), getResources().getStringArray(R.array.eight_weight_status));
        weight_sg_standard.setList(weightData);
        weight_sg_standard.setValue(weightKg);

        int color = ScheduleViewBeanUtil.getInstance().getColor(this, weightKg, weightData);
        weight_tv_value.setTextColor(color);
        weight_tv_value.setText(com.normevik.modulebase.utils.TextUtils.setTextbignadsmall(this, bodyFatRecord.getWeight(), color, 35, weightUnit));

        // BM41Type ends up as the row limit passed to getDualList. In modes that use the child
        // main page the limb card is hidden and the list is capped at one row (BMI only) when
        // showBmi is true, or zero rows otherwise.
        UserModeEight mode = UserModeEight.fromUserModeType(bodyFatRecord.getDataMode());
        int BM41Type;

        if (UserModeUiKt.usesChildMainFragment(mode)) {
            layout_cl_share.setVisibility(View.GONE);
            BM41Type = UserModeUiKt.showBmi(mode) ? 1 : 0;
        } else {
            // The limb card is hidden only when all ten fat and muscle values are null; one
            // present value is enough to show it, and every slot then goes through the same
            // formatter.
            if (!hasLimbFatData(bodyFatRecord) && !hasLimbMuscleData(bodyFatRecord)) {
                layout_cl_share.setVisibility(View.GONE);
            } else {
                layout_cl_share.setVisibility(View.VISIBLE);
                fat_tv_top_r.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_fat, bodyFatRecord.getFatMassRightTop(), weightUnit));
                fat_tv_top_l.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_fat, bodyFatRecord.getFatMassLeftTop(), weightUnit));
                fat_tv_bottom_r.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_fat, bodyFatRecord.getFatMassRightBottom(), weightUnit));
                fat_tv_bottom_l.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_fat, bodyFatRecord.getFatMassLeftBottom(), weightUnit));
                fat_tv_center_r.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_fat, bodyFatRecord.getFatMassBody(), weightUnit));

                muscle_tv_top_r.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_muscle, bodyFatRecord.getMusleMassRightTop(), weightUnit));
                muscle_tv_top_l.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_muscle, bodyFatRecord.getMusleMassLeftTop(), weightUnit));
                muscle_tv_bottom_r.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_muscle, bodyFatRecord.getMusleMassRightBottom(), weightUnit));
                muscle_tv_bottom_l.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_muscle, bodyFatRecord.getMusleMassLeftBottom(), weightUnit));
                muscle_tv_center_r.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_muscle, bodyFatRecord.getMusleMassBody(), weightUnit));

                // A positive BM40 id switches to the second pair of body images and fills heart
                // rate and SpO2 from that BM40 row; if the row is not found, the two texts keep
                // their layout defaults. A null or non-positive id hides the group.
                Long rId = bodyFatRecord.getBm40Id();
                BM41Type = (rId != null && rId > 0) ? 1 : 0;

                // isMale picks between the male and female image in either branch.
                boolean isMale = AppUserUtilsKt.isSexMale(user.getSex());
                if (BM41Type != 0) {
                    groupBM41.setVisibility(View.VISIBLE);
                    int resId = isMale ? R.drawable.module_8_muscle_man_ic2 : R.drawable.module_8_muscle_woman_ic2;
                    weight_iv.setImageResource(resId);

                    BM40Data data = DBHelper.getInstance().getDbBm40Helper().getData(rId);
                    if (data != null) {
                        tv_left_center_hr.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_heartRate_value_unit, data.getHtrate(), "bpm"));
                        tv_left_center_bo.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_spo2_value_unit, data.getSpo(), "%"));
                    }
                } else {
                    int resId = isMale ? R.drawable.module_8_muscle_male_ic : R.drawable.module_8_muscle_female_ic;
                    weight_iv.setImageResource(resId);
                    groupBM41.setVisibility(View.GONE);
                }
            }
            // full measurement mode: every item of the share list is shown
            BM41Type = Integer.MAX_VALUE;
        }

        // If building the list throws, the error is logged and the RecyclerView gets no adapter,
        // but the image build below is still posted.
        try {
            List<ShareBean> data = getDualList(weightKg, bodyFatRecord.getWeightUnit(), weightUnit, BM41Type);
            ShareAdapter adapter = new ShareAdapter(this, data);
            weight_rl.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posting to ll_code defers the first build until the view has been laid out, since
        // screenshot sizes its bitmaps from getWidth and getHeight and Bitmap.createBitmap rejects
        // zero sizes. With false there is no dialog and no delay, so opening the page leads
        // straight to the share sheet once the image is ready.
        ll_code.post(() -> initShard(false));
    }

    /**
     * True when at least one of the five fat-mass values (four limbs and body) is non-null
     * according to ValueShowUtil.isNullValue.
     */
    private boolean hasLimbFatData(EightBodyFatRecord bodyFatRecord) {
        return !ValueShowUtil.isNullValue(bodyFatRecord.getFatMassRightTop()) ||
                !ValueShowUtil.isNullValue(bodyFatRecord.getFatMassLeftTop()) ||
                !ValueShowUtil.isNullValue(bodyFatRecord.getFatMassRightBottom()) ||
                !ValueShowUtil.isNullValue(bodyFatRecord.getFatMassLeftBottom()) ||
                !ValueShowUtil.isNullValue(bodyFatRecord.getFatMassBody());
    }

    /**
     * Same test as hasLimbFatData over the five muscle-mass values.
     */
    private boolean hasLimbMuscleData(EightBodyFatRecord bodyFatRecord) {
        return !ValueShowUtil.isNullValue(bodyFatRecord.getMusleMassRightTop()) ||
                !ValueShowUtil.isNullValue(bodyFatRecord.getMusleMassLeftTop()) ||
                !ValueShowUtil.isNullValue(bodyFatRecord.getMusleMassRightBottom()) ||
                !ValueShowUtil.isNullValue(bodyFatRecord.getMusleMassLeftBottom()) ||
                !ValueShowUtil.isNullValue(bodyFatRecord.getMusleMassBody());
    }

    /**
     * Builds the metric rows for the share list. deviceType is used only as a row limit: indices 0
     * to min(deviceType, names.length) minus 1 are tried, each handled by the switch below, and
     * rows whose display value is "--" are dropped. With limit 1 only BMI can appear, with 0 the
     * list is empty, and Integer.MAX_VALUE tries every name.
     */
    private List<ShareBean> getDualList(float weightKg, int weightUnit, String weightUnitStr, int deviceType) throws Exception {

        String[] names = getResources().getStringArray(R.array.eight_dual_share_type_name);
        // names and icons are parallel arrays read by the same index; getResourceId yields -1 for
        // an icon slot that holds no resource.
        TypedArray icons = getResources().obtainTypedArray(R.array.eight_dual_share_type);

        List<ShareBean> list = new ArrayList<>();
        for (int i = 0, j = Math.min(deviceType, names.length); i < j; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.setName(names[i]);
            shareBean.setIcon(icons.getResourceId(i, -1));

            // Each case follows the same steps: raw record value to real value, display string,
            // range bounds for this user, status index within those bounds, then the status color
            // and label.
            float realValue;
            float[] sectionArea;
            int status, color;
            // value starts as "--" so that an index without a case, or a metric whose display
            // value is "--", produces no row; unit defaults to percent and cases for
            // non-percentage metrics override it.
            String value = "--", standard = "", unit = "%";
            switch (i) {
                case 0:
                    realValue = BMIUtil.INSTANCE.getRealValue(bodyFatRecord.getBmi());
                    value = BMIUtil.INSTANCE.getShowValue(realValue);
                    sectionArea = BMIUtil.INSTANCE.getSectionArea(user);
                    status = BMIUtil.INSTANCE.getStatus(realValue, sectionArea);
                    color = BMIUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BMIUtil.INSTANCE.getShowStatusStr(this, value, status);
                    unit = "";
                    break;
                case 1:
                    realValue = BFRUtil.INSTANCE.getRealValue(bodyFatRecord.getBfr());
                    value = BFRUtil.INSTANCE.getShowValue(realValue);
                    sectionArea = BFRUtil.INSTANCE.getSectionArea(user);
                    status = BFRUtil.INSTANCE.getStatus(realValue, sectionArea);
                    color = BFRUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BFRUtil.INSTANCE.getShowStatusStr(this, value, status);
                    break;
                case 2:
                    realValue = MuscleRateUtil.INSTANCE.getRealValue(bodyFatRecord.getRom());
                    value = MuscleRateUtil.INSTANCE.getShowValue(realValue);
                    sectionArea = MuscleRateUtil.INSTANCE.getSectionArea(user.getSex());
                    status = MuscleRateUtil.INSTANCE.getStatus(realValue, sectionArea);
                    color = MuscleRateUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = MuscleRateUtil.INSTANCE.getShowStatusStr(this, value, status);
                    break;
                case 3:
                    realValue = SkeletalMuscleMassUtil.INSTANCE.getRealValue(bodyFatRecord.getSkeletalMuscleMass());
                    value = SkeletalMuscleMassUtil.INSTANCE.getShowValue(realValue, weightUnit);
                    sectionArea = SkeletalMuscleMassUtil.INSTANCE.getSectionArea(user);
                    status = SkeletalMuscleMassUtil.INSTANCE.getStatus(realValue, sectionArea);
                    color = SkeletalMuscleMassUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = SkeletalMuscleMassUtil.INSTANCE.getShowStatusStr(this, value, status);
                    unit = weightUnitStr;
                    break;
                case 4:
                    realValue = BodyWaterRateUtil.INSTANCE.getRealValue(bodyFatRecord.getVwc());
                    value = BodyWaterRateUtil.INSTANCE.getShowValue(realValue);
                    sectionArea = BodyWaterRateUtil.INSTANCE.getSectionArea(user.getSex());
                    status = BodyWaterRateUtil.INSTANCE.getStatus(realValue, sectionArea);
                    color = BodyWaterRateUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BodyWaterRateUtil.INSTANCE.getShowStatusStr(this, value, status);
                    break;
                case 5:
                    // Bone mass converts the raw value here: realValue is the kg figure compared
                    // against kg ranges from sex and weightKg, while value keeps the record's own
                    // unit to match weightUnitStr.
                    realValue = UnitUtil.getKg(bodyFatRecord.getBm(), weightUnit);
                    value = ValueShowUtil.getShowValue(bodyFatRecord.getBm(), "");
                    sectionArea = BoneMassUtil.INSTANCE.getSectionArea(user.getSex(), weightKg);
                    status = BoneMassUtil.INSTANCE.getStatus(realValue, sectionArea);
                    color = BoneMassUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BoneMassUtil.INSTANCE.getShowStatusStr(this, value, status);
                    unit = weightUnitStr;
                    break;
                case 6:
                    realValue = BmrUtil.INSTANCE.getRealValue(bodyFatRecord.getBmr());
                    // BMR, body age and visceral index are shown as whole numbers by casting
                    // realValue to int before formatting.
                    value = BmrUtil.INSTANCE.getShowValue((int) realValue);
                    sectionArea = BmrUtil.INSTANCE.getSectionArea(user, weightKg);
                    status = BmrUtil.INSTANCE.getStatus(realValue, sectionArea);
                    color = BmrUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BmrUtil.INSTANCE.getShowStatusStr(this, value, status);
                    unit = "kcal";
                    break;
                case 7:
                    realValue = ProteinRateUtil.INSTANCE.getRealValue(bodyFatRecord.getPp());
                    value = ProteinRateUtil.INSTANCE.getShowValue(realValue);
                    sectionArea = ProteinRateUtil.INSTANCE.getSectionArea(user.getSex());
                    status = ProteinRateUtil.INSTANCE.getStatus(realValue, sectionArea);
                    color = ProteinRateUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = ProteinRateUtil.INSTANCE.getShowStatusStr(this, value, status);
                    break;
                case 8:
                    realValue = BodyAgeUtil.INSTANCE.getRealValue(bodyFatRecord.getBodyAge());
                    value = BodyAgeUtil.INSTANCE.getShowValue((int) realValue);
                    sectionArea = BodyAgeUtil.INSTANCE.getSectionArea(user);
                    status = BodyAgeUtil.INSTANCE.getStatus(realValue, sectionArea);
                    color = BodyAgeUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BodyAgeUtil.INSTANCE.getShowStatusStr(this, value, status);
                    unit = "";
                    break;
                case 9:
                    realValue = VFIUtil.INSTANCE.getRealValue(bodyFatRecord.getUvi());
                    value = VFIUtil.INSTANCE.getShowValue((int) realValue);
                    sectionArea = VFIUtil.INSTANCE.getSectionArea();
                    status = VFIUtil.INSTANCE.getStatus(realValue, sectionArea);
                    color = VFIUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = VFIUtil.INSTANCE.getShowStatusStr(this, value, status);
                    unit = "";
                    break;
                case 10:
                    realValue = SubcutaneousFatRateUtil.INSTANCE.getRealValue(bodyFatRecord.getSfr());
                    value = SubcutaneousFatRateUtil.INSTANCE.getShowValue(realValue);
                    sectionArea = SubcutaneousFatRateUtil.INSTANCE.getSectionArea(user.getSex());
                    status = SubcutaneousFatRateUtil.INSTANCE.getStatus(realValue, sectionArea);
                    color = SubcutaneousFatRateUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = SubcutaneousFatRateUtil.INSTANCE.getShowStatusStr(this, value, status);
                    break;
                default:
                    color = Color.BLACK;
                    unit = "";
                    break;
            }

            // Example: a BMI value "22.5" with unit "" gives " (22.5)", a body fat value "18.3"
            // with "%" gives " (18.3%)"; color and standard come from the same case.
            if (!"--".equals(value)) {
                shareBean.setColor(color);
                shareBean.setStandard(standard);
                shareBean.setValue(" (" + value + unit + ")");
                list.add(shareBean);
            }
        }
        // The TypedArray is released once every index has been read.
        icons.recycle();
        return list;
    }

    /**
     * Sets both toolbar icons in code; each item is looked up and skipped if the inflated menu
     * lacks it. Returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_toolbar_menu_two, menu);
        item = menu.findItem(R.id.img_public_right);
        if (item != null) {
            item.setIcon(R.mipmap.eight_body_fat_home_share_ic);
        }
        MenuItem item1 = menu.findItem(R.id.img_public_right_1);
        if (item1 != null) {
            item1.setIcon(R.drawable.eight_home_share_vs_ic);
        }
        return true;
    }


    @Override
    protected void onClickRight() {
        // AntiShake.check returning true marks a repeat tap on this id; it is ignored so no second
        // build starts.
        if (AntiShake.check(R.id.img_public_right)) {
            return;
        }
        // Passing true shows the loading dialog and delays the share sheet by 500 ms after the
        // image is ready.
        initShard(true);
    }

    @Override
    protected void onClickOther() {
        if (AntiShake.check(R.id.img_public_right_1)) {
            return;
        }
        // bodyFatRecord is null when initData stopped early, so there is no creation time to pass.
        if (bodyFatRecord == null) {
            return;
        }
        // The history screen is opened with the record's creation time under both the TIME and
        // SHARE_DATA_ID extras.
        Intent intent = new Intent(ShareActivity.this, HistoryRecordActivity.class);
        intent.putExtra(BaseConfig.TIME, bodyFatRecord.getCreateTime());
        intent.putExtra(BaseConfig.SHARE_DATA_ID, bodyFatRecord.getCreateTime());
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {


    }

    /**
     * Final step of a build: CREATESUCCESS clears isCreating before the share intent starts, so a
     * later tap can build again, then closes the loading dialog if one was ever created.
     */
    @Override
    protected void uiHandlerMessage(Message message) {
        switch (message.what) {
            case CREATESUCCESS:
                isCreating = false;
                // The intent is built from picbitMap and mSavePath as left by the worker thread.
                startActivity(SystemShareUtils.getSystemShareImageIntent(this, getString(R.string.app_name), picbitMap, mSavePath));
                if (loadingDialogUtil != null) {
                    loadingDialogUtil.dismissLoading();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts one image build. With isNeedDeleyed true the dialog is shown before the isCreating
     * check, so a tap during a running build still shows it.
     */
    private void initShard(boolean isNeedDeleyed) {
        if (isNeedDeleyed){
            if (loadingDialogUtil == null) {
                loadingDialogUtil = new LoadingDialogUtil(getSupportFragmentManager());
            }
            loadingDialogUtil.showLoading();
        }
        // A build already running will open the share sheet and dismiss the loading dialog.
        if (isCreating) {
            return;
        }
        // isCreating is set on the UI thread before the worker starts and is cleared either by
        // uiHandlerMessage or by the worker's finally block when no image was made.
        isCreating = true;
        // bitmapList is emptied so the new screenshots start at index 0; compoundBitmap relies on
        // cl_share being first.
        if (bitmapList == null) {
            bitmapList = new ArrayList<>();
        } else {
            bitmapList.clear();
        }
        // The previous combined image is recycled to free its pixels before a new one is drawn.
        if (picbitMap != null) {
            picbitMap.recycle();
        }
        picbitMap = null;
        // Computed only on the first build and kept for later ones.
        if (mSavePath == null) {
            mSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        }


        createPicture(isNeedDeleyed);
    }

    /**
     * The screenshots and the combine step run on the IO pool rather than the UI thread; the
     * result comes back through mHandler.
     */
    private void createPicture(boolean isNeedDelayed) {
        ThreadPoolHelper.getIOInstance().execute(() -> {
            try {
                // Order matters: cl_share becomes the top of the image and ll_code is appended
                // below it.
                screenshot(cl_share);
                screenshot(ll_code);
                picbitMap = compoundBitmap(bitmapList);
                if (picbitMap != null) {
                    // Toolbar builds wait 500 ms before the share sheet opens while the dialog is
                    // showing; the automatic build sends the message at once.
                    if (isNeedDelayed){
                        mHandler.sendEmptyMessageDelayed(CREATESUCCESS, 500);
                    }else {
                        mHandler.sendEmptyMessage(CREATESUCCESS);
                    }
                }
            } finally {
                // The finally block also runs when a step throws, so a failed build leaves
                // isCreating false and the next request can start over; on success the flag stays
                // true until uiHandlerMessage handles CREATESUCCESS.
                if (picbitMap == null) {
                    isCreating = false;
                }
            }
        });
    }

    /**
     * Draws the view at its current size into a new bitmap and appends it to bitmapList. RGB_565
     * stores two bytes per pixel and has no alpha channel.
     */
    private void screenshot(View view) {
        Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.RGB_565);
        view.draw(new Canvas(bm));
        if (bm != null) {
            bitmapList.add(bm);
        }
    }


    /**
     * Stacks the bitmaps vertically in list order onto a white ARGB_8888 canvas. The result is as
     * wide as the widest bitmap and as tall as all heights added; narrower bitmaps sit at x 0 with
     * white to their right. The list must hold at least one bitmap. Example: 1080x1800 and
     * 1080x300 give 1080x2100, with the second drawn at y 1800.
     */
    private Bitmap compoundBitmap(List<Bitmap> bitmaps) {
        Bitmap result = null;
        Paint paint = new Paint();
        int width = bitmaps.get(0).getWidth();
        int height = bitmaps.get(0).getHeight();
        for (int i = 1; i < bitmaps.size(); i++) {
            if (width < bitmaps.get(i).getWidth()) {
                width = bitmaps.get(i).getWidth();
            }
            height += bitmaps.get(i).getHeight();
        }
        result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(getResources().getColor(R.color.public_white));
        canvas.drawBitmap(bitmaps.get(0), 0, 0, paint);
        // canvasTemHeight is the y offset of bitmap i: for i 1 it is the height of bitmap 0, and
        // each later index adds the height of bitmap i minus 1, so the offsets are running sums of
        // the heights above.
        int canvasTemHeight = bitmaps.get(0).getHeight();
        for (int i = 1; i < bitmaps.size(); i++) {
            if (i != 1) {
                canvasTemHeight += bitmaps.get(i - 1).getHeight();
            }
            canvas.drawBitmap(bitmaps.get(i), 0, canvasTemHeight, paint);

        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages, including a delayed CREATESUCCESS, so the share intent is not
        // started from a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
