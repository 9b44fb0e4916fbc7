/*
 * Shows one stored body-fat scale record for the sub user and device held in SPBroadCastBodyFat,
 * then turns it into a shareable image. initData reads the user, device and record from DBHelper
 * and fills the header, the weight gauge and a list of metrics built by getList. It then posts
 * initShard, which clears the old image and starts a worker thread. The worker draws the share
 * card and the code strip into one bitmap and sends a delayed CREATESUCCESS message. MyHandler
 * then reads shareType to send the image to WeChat, to Facebook, to local storage or to the system
 * share sheet. initShard and the worker both lock on the activity.
 */
package zalvotia.net.modulebroadcastscale.Activity;

import zalvotia.net.modulebroadcastscale.Adapter.ShareAdapter;
import zalvotia.net.modulebroadcastscale.Bean.ShareBean;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;
import zalvotia.net.modulebroadcastscale.Util.ValueShowUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BFRUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BMIUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BmrUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BodyAgeUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BodyWaterRateUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.BoneMassUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.MuscleRateUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.ProteinRateUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.SubcutaneousFatRateUtil;
import zalvotia.net.modulebroadcastscale.Util.metrics.VFIUtil;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulecustomize.CustomizeInfoUtils;

import com.solretro.libsystemshare.SystemShareUtils;
import com.solretro.modulepermission.permission.CheckStorageWritePermissionUtils;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.HelpAppConfig;
import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;
import com.normevik.modulebase.utils.ShareSaveUtils;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;
import com.normevik.modulethird.ThirdLoginShare;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * initData fills the views once from the database. Each later share request rebuilds picbitMap by
 * capturing those views again.
 */
public class ShareBroadActivity extends BaseActivity {

    private RoundBgTextView user_iv;
    private TextView user_tv;
    private RecyclerView weight_rl;//数据

    private TextView weight_tv_value;//体重数值
    private ScheduleGradeView_Body weight_sg_standard;//进度条
    private TextView tv_about_device;//关于设备
    private ConstraintLayout cl_share;
    private LinearLayout ll_code; // 二维码
    /**
     * The composed share image. It is created on the worker thread and recycled by initShard
     * before each rebuild, so it is null until a capture finishes.
     */
    private Bitmap picbitMap;
    /**
     * Pieces captured for the composite, in drawing order: the share card first, then the code
     * strip.
     */
    private List<Bitmap> bitmapList;
    private User user;
    /**
     * The record being shared. It is loaded in initData and read by getList and the calendar
     * click, and it stays null when any lookup fails.
     */
    private BodyFatRecord bodyFatRecord;
    private ImageView title_right_two;
    /**
     * The public Pictures directory, resolved once by initShard. It is used both for saving and
     * for the system share intent.
     */
    private String mSavePath;
    private ImageView iv_wechat, iv_facebook;

    @Override
    protected int setLayout() {
        return R.layout.activity_bodyfat_broad_share;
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
        ll_code = findViewById(R.id.ll_code);
        weight_rl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        iv_facebook = (ImageView) findViewById(R.id.iv_facebook);
        ImageView ivDownload = findViewById(R.id.iv_download);
        ivDownload.setOnClickListener(this);
        iv_facebook.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        title_right_two = findViewById(R.id.title_right_two);
        if (title_right_two != null) {
            title_right_two.setImageResource(R.drawable.broad_cid_home_share_vs_ic);
            title_right_two.setVisibility(View.VISIBLE);
            title_right_two.setOnClickListener(this);
        }
    }


    /**
     * Created on the thread that runs initData, so handleMessage runs on that thread's looper.
     * This lets it start activities and show toasts.
     */
    private Handler mHandler;
    /**
     * Values of shareType. The field's default, 0, selects the system share branch in MyHandler.
     */
    private final int WECHAT = 1;
    private final int FACEBOOK = 2;
    private final int DOWNLOCAL = 3;
    /**
     * Message code that the worker sends once picbitMap holds a finished image.
     */
    private final int CREATESUCCESS = 200;

    @Override
    protected void initData() {
        // Share buttons for platforms turned off in HelpAppConfig are hidden, so they can't reach
        // onclickEvent.
        if (!HelpAppConfig.SUPPORT_FACE_BOOK) iv_facebook.setVisibility(View.GONE);
        if (!HelpAppConfig.SUPPORT_WECHAT) iv_wechat.setVisibility(View.GONE);
        // WeakReference.get() returns the new handler at once, and the field keeps it.
        mHandler = new WeakReference<>(new MyHandler()).get();
        setThemetopbar(true, ContextCompat.getColor(this, R.color.theme_green), getResources().getString(R.string.broad_body_fat_scale_data_share), ContextCompat.getColor(this, R.color.public_white), R.drawable.body_fat_home_share_ic);
        // Each early return below leaves the views unfilled and posts no capture.
        user = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
        if (user == null) return;
        Device mDevice = DBHelper.getInstance().findDevice(SPBroadCastBodyFat.getInstance().getDeviceId());
        if (mDevice == null) return;

        // The id defaults to 0 when the extra is missing.
        long share_data_id = getIntent().getLongExtra("share_data_id", 0);
        bodyFatRecord = DBHelper.getInstance().getBodyFat()
                .getDataById(user.getSubUserId(), mDevice.getDeviceId(), share_data_id);

        // Without a record, getList and the weight display have nothing to show, so setup stops
        // here.
        if (bodyFatRecord == null) {
            return;
        }
        CustomizeInfo info = DBHelper.getInstance().getCustomize().getCustomizeInfo(mDevice.getType(), mDevice.getVid(), mDevice.getPid());
        String deviceName = DeviceTypeUtils.getDeviceBindName(this, mDevice.getType());
        // A customized name replaces the default bind name only when customize info exists and its
        // name is non-empty.
        if (info != null && !TextUtils.isEmpty(info.getName()))
            deviceName = CustomizeInfoUtils.getInstance(this).getDeviceBindNameByClient(info.getCid(), info.getName());
        // Line breaks are stripped from the device name before it is combined with the scan-down
        // text.
        tv_about_device.setText(com.normevik.modulebase.utils.TextUtils.setTitleText(this, deviceName.replace("\n", "")
                , getResources().getColor(R.color.blackTextColor), 14
                , getResources().getString(R.string.broad_body_fat_scale_scan_down, getResources().getString(R.string.app_name))));

        // Unit label of the stored weight. It is used for the weight text and as the bone-mass
        // unit in getList.
        String weightStr = UnitUtil.weightUnitToString(bodyFatRecord.getWeightUnit());


        // An avatar failure is only logged, so the rest of the screen still fills in.
        try {
            AvatarUtils.showAvatar(this, user_iv, 50, user.getPhoto(), user.getSex(), TimeUtils.getAge(user.getBirthday()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        user_tv.setText(com.normevik.modulebase.utils.TextUtils.setTitleText(this, user.getNickname(), getResources().getColor(R.color.public_white), 18,
                TimeUtils.getTimeMinuteAll(bodyFatRecord.getCreateTime(), "-")));


        // 体重仪表盘显示需要KG值
        float weightKgShow = Float.parseFloat(AllUnitUtils.getWeightToKg(bodyFatRecord.getWeightUnit(), bodyFatRecord.getWeight(), bodyFatRecord.getWeightPoint()));
        // Status sections for the weight gauge, built for this user and weight unit. The gauge,
        // and the colour taken from it, use the kilogram value.
        List<ScheduleViewBean> weightList = ScheduleViewBeanUtil.getInstance().getWeight(this, new ArrayList<ScheduleViewBean>(), null, user, bodyFatRecord.getWeightUnit(), getResources().getStringArray(R.array.broad_weight_status));
        weight_sg_standard.setList(weightList);
        weight_sg_standard.setValue(weightKgShow);
        int color = ScheduleViewBeanUtil.getInstance().getColor(this, weightKgShow, weightList);
        weight_tv_value.setTextColor(color);
        // The text shows the weight as stored, in the record's own unit. Only its colour comes
        // from the kilogram value.
        weight_tv_value.setText(com.normevik.modulebase.utils.TextUtils.setTextbignadsmall(this, bodyFatRecord.getWeight(), color, 35, weightStr));
        // Any exception from getList is caught here, and the list then gets no adapter at all.
        try {
            ShareAdapter mAdapter = new ShareAdapter(this, getList(weightKgShow, bodyFatRecord.getWeightUnit(), weightStr));
            weight_rl.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posting to ll_code runs the capture after its pending layout. This way screenshot sees
        // real widths and heights; Bitmap.createBitmap throws on a zero size.
        ll_code.post(new Runnable() {
            @Override
            public void run() {
                initShard();
            }
        });
    }

    /**
     * Read by MyHandler only when CREATESUCCESS arrives, not when the capture starts.
     */
    private int shareType;

    @Override
    protected void onclickEvent(int v) {
        if (v == R.id.title_back) {
            finish();
        } else if (v == R.id.title_right_two) {
            // Opens the history calendar in comparison mode. Both extras carry the record's
            // creation time, and they are added only when a record is loaded and its time is
            // nonzero.
            Intent mIntent = new Intent(this, HistoryCalendarActivity.class);
            mIntent.putExtra("enter_vs_mode", true);
            if (bodyFatRecord != null && bodyFatRecord.getCreateTime() != 0) {
                mIntent.putExtra("shijan", bodyFatRecord.getCreateTime());
                mIntent.putExtra("share_data_id", bodyFatRecord.getCreateTime());
            }
            startActivity(mIntent);
        } else if (v == R.id.title_right) {
            // The title-right action keeps shareType at 0, so the finished image goes to the
            // system share sheet.
            shareType = 0;
            initShard();
        } else {
            // The capture starts before shareType is set. MyHandler still sees the new type
            // because the success message is delayed by a second and handled on this thread after
            // this method returns.
            initShard();
            if (v == R.id.iv_wechat) {
                shareType = WECHAT;
            } else if (v == R.id.iv_facebook) {
                shareType = FACEBOOK;
            } else if (v == R.id.iv_download) {
                shareType = DOWNLOCAL;
            }
        }
    }

    /**
     * Builds one row per name in broad_share_type_name. The row index picks both the icon from
     * share_type and the metric: 0 BMI, 1 body fat, 2 muscle, 3 water, 4 bone mass, 5 BMR, 6
     * protein, 7 body age, 8 visceral fat, 9 subcutaneous fat. Each row takes its range from the
     * user's sex or profile, then gets a status, colour and label from that metric's util.
     * Exceptions propagate to initData.
     */
    private List<ShareBean> getList(float weightKg, int weightUnit, String unitStr) throws Exception {
        String[] titles = getResources().getStringArray(R.array.broad_share_type_name);
        TypedArray a = getResources().obtainTypedArray(R.array.share_type);
        List<ShareBean> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.setName(titles[i]);
            shareBean.setIcon(a.getResourceId(i, -1));
            // Defaults for rows with no matching case: no standard text, black colour, "--" as the
            // value and a percent sign.
            String standard = "";
            int color = Color.BLACK;
            String value = "--";
            String unit_str = "%";
            switch (i) {
                // BMI, body age and visceral fat have no unit, so their suffix is blank.
                case 0: {
                    unit_str = "";
                    float bmi = BMIUtil.INSTANCE.getRealValue(bodyFatRecord.getBmi());
                    value = BMIUtil.INSTANCE.getShowValue(bmi);//得到显示值
                    float[] bmiRange = BMIUtil.INSTANCE.getSectionArea(user);//获得范围值
                    int status = BMIUtil.INSTANCE.getStatus(bmi, bmiRange);//得到等级值
                    color = BMIUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BMIUtil.INSTANCE.getShowStatusStr(this, value, status);
                }
                break;
                case 1: {
                    float bfr = BFRUtil.INSTANCE.getRealValue(bodyFatRecord.getBfr());
                    value = BFRUtil.INSTANCE.getShowValue(bfr);//得到显示值
                    float[] bfrRange = BFRUtil.INSTANCE.getSectionArea(user);//获得范围值
                    int status = BFRUtil.INSTANCE.getStatus(bfr, bfrRange);//得到等级值
                    color = BFRUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BFRUtil.INSTANCE.getShowStatusStr(this, value, status);
                }
                break;
                case 2: {
                    float rom = MuscleRateUtil.INSTANCE.getRealValue(bodyFatRecord.getRom());
                    value = MuscleRateUtil.INSTANCE.getShowValue(rom);//得到显示值
                    float[] romRange = MuscleRateUtil.INSTANCE.getSectionArea(user.getSex());//获得范围值
                    int status = MuscleRateUtil.INSTANCE.getStatus(rom, romRange);//得到等级值
                    color = MuscleRateUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = MuscleRateUtil.INSTANCE.getShowStatusStr(this, value, status);
                }
                break;
                case 3: {
                    float vwc = BodyWaterRateUtil.INSTANCE.getRealValue(bodyFatRecord.getVwc());
                    value = BodyWaterRateUtil.INSTANCE.getShowValue(vwc);//得到显示值
                    float[] vwcRange = BodyWaterRateUtil.INSTANCE.getSectionArea(user.getSex());//获得范围值
                    int status = BodyWaterRateUtil.INSTANCE.getStatus(vwc, vwcRange);//得到等级值
                    color = BodyWaterRateUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BodyWaterRateUtil.INSTANCE.getShowStatusStr(this, value, status);
                }
                break;
                case 4: {
                    unit_str = unitStr;
                    // Bone mass is stored in the record's weight unit and shown as stored. A null
                    // becomes an empty string, which displays as "--".
                    String un_unitStrValue = bodyFatRecord.getBm() != null ? bodyFatRecord.getBm() : "";
                    if (ValueShowUtil.isNullValue(un_unitStrValue)) {
                        value = "--";
                    } else {
                        value = un_unitStrValue;
                    }
                    // The value is converted to kilograms so it can be compared with a range
                    // computed from weightKg, which is also in kilograms.
                    float bm = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, un_unitStrValue, bodyFatRecord.getWeightPoint()));
                    float[] bmRange = BoneMassUtil.INSTANCE.getSectionArea(user.getSex(), weightKg);//获得范围值 这里单位为KG
                    int status = BoneMassUtil.INSTANCE.getStatus(bm, bmRange);//得到等级值
                    color = BoneMassUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BoneMassUtil.INSTANCE.getShowStatusStr(this, value, status);
                }
                break;
                case 5: {
                    unit_str = "kcal";
                    float bmr = BmrUtil.INSTANCE.getRealValue(bodyFatRecord.getBmr());
                    value = BmrUtil.INSTANCE.getShowValue((int) bmr);//得到显示值
                    // BMR is shown truncated to an int with a kcal suffix. Its status is taken
                    // from the raw record value, with null treated as 0.
                    float[] bmrRange = BmrUtil.INSTANCE.getSectionArea(user, weightKg);//获得范围值 这里单位为KG
                    int status = BmrUtil.INSTANCE.getStatus(bodyFatRecord.getBmr() != null ? bodyFatRecord.getBmr() : 0, bmrRange);//得到等级值
                    color = BmrUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BmrUtil.INSTANCE.getShowStatusStr(this, value, status);
                }
                break;
                case 6: {
                    float pp = ProteinRateUtil.INSTANCE.getRealValue(bodyFatRecord.getPp());
                    value = ProteinRateUtil.INSTANCE.getShowValue(pp);//得到显示值
                    float[] ppRange = ProteinRateUtil.INSTANCE.getSectionArea(user.getSex());//获得范围值
                    int status = ProteinRateUtil.INSTANCE.getStatus(pp, ppRange);//得到等级值
                    color = ProteinRateUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = ProteinRateUtil.INSTANCE.getShowStatusStr(this, value, status);
                }
                break;
                case 7: {
                    unit_str = "";
                    float age = BodyAgeUtil.INSTANCE.getRealValue(bodyFatRecord.getBodyAge());
                    value = BodyAgeUtil.INSTANCE.getShowValue((int) age);//得到显示值
                    float[] bodyageRange = BodyAgeUtil.INSTANCE.getSectionArea(user);//获得范围值
                    // Like BMR, body age and visceral fat take their status from the raw stored
                    // value, with null treated as 0. The display uses the int-truncated real
                    // value.
                    int status = BodyAgeUtil.INSTANCE.getStatus(bodyFatRecord.getBodyAge() != null ? bodyFatRecord.getBodyAge() : 0, bodyageRange);//得到等级值;
                    color = BodyAgeUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BodyAgeUtil.INSTANCE.getShowStatusStr(this, value, status);
                }
                break;
                case 8: {
                    unit_str = "";
                    float vi = VFIUtil.INSTANCE.getRealValue(bodyFatRecord.getUvi());
                    value = VFIUtil.INSTANCE.getShowValue((int) vi);//得到显示值
                    float[] viRange = VFIUtil.INSTANCE.getSectionArea();//获得范围值
                    int status = VFIUtil.INSTANCE.getStatus(bodyFatRecord.getUvi() != null ? bodyFatRecord.getUvi() : 0, viRange);//得到等级值;
                    color = VFIUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = VFIUtil.INSTANCE.getShowStatusStr(this, value, status);
                }
                break;
                case 9: {
                    float sfr = SubcutaneousFatRateUtil.INSTANCE.getRealValue(bodyFatRecord.getSfr());
                    value = SubcutaneousFatRateUtil.INSTANCE.getShowValue(sfr);//得到显示值
                    float[] sfrRange = SubcutaneousFatRateUtil.INSTANCE.getSectionArea(user.getSex());//获得范围值
                    int status = SubcutaneousFatRateUtil.INSTANCE.getStatus(sfr, sfrRange);//得到等级值
                    color = SubcutaneousFatRateUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = SubcutaneousFatRateUtil.INSTANCE.getShowStatusStr(this, value, status);
                }
                break;
                // Indices past 9 show " (--)" and are marked invalid below.
                default:
                    unit_str = "";
                    break;
            }
            // A row counts as valid unless its shown value is "--". Invalid rows get a transparent
            // colour whatever their util returned.
            boolean is_valid = true;
            if (value.equals("--")) {
                is_valid = false;
                color = Color.TRANSPARENT;
            }
            shareBean.setColor(color);
            shareBean.setStandard(standard);
            // Value and unit are wrapped in parentheses with a leading space. For example, body
            // fat 20.5 gives " (20.5%)", and a missing percent metric gives " (--%)".
            shareBean.setValue(" (" + value + unit_str + ")");
            shareBean.setValid(is_valid);
            list.add(shareBean);
        }
        // Releases the TypedArray after every icon id has been read.
        a.recycle();
        return list;
    }

    /**
     * 初始化分享内容
     */
    private synchronized void initShard() {
        //获取所有截屏的Bitmap
        if (bitmapList == null) {
            // Holding the activity lock means this reset can't run while a worker is still drawing
            // into bitmapList or assigning picbitMap.
            bitmapList = new ArrayList<>();
        } else {
            bitmapList.clear();
        }
        // The previous image is recycled before a new one is built, so each request starts from
        // null.
        if (picbitMap != null) {
            picbitMap.recycle();
        }
        picbitMap = null;
        if (mSavePath == null)
            mSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        createPicture();
    }

    /**
     * 截取分享区域和二维码区域，拼成一张图片
     */
    private void createPicture() {
        // Drawing the views and composing the bitmap run off the calling thread. The worker waits
        // for the same lock as initShard, so captures run one at a time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (ShareBroadActivity.this) {
                    bitmapList.clear();
                    // The share card is captured before the code strip, which puts the card on top
                    // in the composite.
                    screenshot(cl_share);
                    screenshot(ll_code);
                    picbitMap = compoundBitmap(bitmapList);
                    // The second of delay separates the capture from delivery, and MyHandler reads
                    // shareType only then.
                    if (picbitMap != null) mHandler.sendEmptyMessageDelayed(CREATESUCCESS, 1000);
                }
            }
        }).start();
    }

    /**
     * 截图
     */
    private void screenshot(View v) {
        // RGB_565 has no alpha channel, so transparent areas of the view are not kept in the
        // piece.
        Bitmap mBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas mCanvas = new Canvas(mBitmap);
        v.draw(mCanvas);
        if (mBitmap != null) bitmapList.add(mBitmap);
    }

    /**
     * 将截图拼成一张图
     *
     * @param bitmaps 多张图
     * @return 合并后图
     */
    private Bitmap compoundBitmap(List<Bitmap> bitmaps) {
        Paint paint;//画笔
        // The list must not be empty, because the first piece sets the starting height and width.
        int h = bitmaps.get(0).getHeight();//高度
        int w = bitmaps.get(0).getWidth();//宽度
        paint = new Paint();
        //计算高度和宽度
        for (int i = 1; i < bitmaps.size(); i++) {
            if (w < bitmaps.get(i).getWidth()) {
                w = bitmaps.get(i).getWidth();
            }
            h += bitmaps.get(i).getHeight();
        }
        // The white fill shows behind pieces narrower than the widest one, since every piece is
        // drawn at x = 0.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);//创建图片
        Canvas canvas = new Canvas(bitmap);//画布
        canvas.drawColor(getResources().getColor(R.color.public_white));
        canvas.drawBitmap(bitmaps.get(0), 0, 0, paint);
        // After drawing the first piece, top already points below it. With the example sizes, the
        // strip is drawn at y = 1600.
        int top = bitmaps.get(0).getHeight();
        for (int i = 1; i < bitmaps.size(); i++) {
            // From the third piece on, the previous piece's height is added before drawing, so
            // each piece lands directly under the one above.
            if (i != 1) {
                top = bitmaps.get(i - 1).getHeight() + top;
            }
            canvas.drawBitmap(bitmaps.get(i), 0, top, paint);
        }
        return bitmap;
    }

    private void initPermissions() {
        // Without write permission, the save runs only from the permission callback. The
        // callback's argument is ignored.
        if (!CheckStorageWritePermissionUtils.checkPermissionIsOk(this)) {
            new CheckStorageWritePermissionUtils(this).
                    checkPermissions(ss -> onPermissionsOk());
        } else {
            onPermissionsOk();
        }
    }

    private void onPermissionsOk() {
        // Saves picbitMap as a PNG named by the current time in milliseconds, in the Pictures
        // directory, and reports the outcome with a toast.
        ShareSaveUtils.saveImage(this, mSavePath, System.currentTimeMillis() + ".png", picbitMap, new ShareSaveUtils.OnSaveListener() {
            @Override
            public void onSuccess() {
                MyToast.makeText(ShareBroadActivity.this
                        , getResources().getString(R.string.save_success), Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure() {
                MyToast.makeText(ShareBroadActivity.this
                        , getResources().getString(R.string.save_failer), Toast.LENGTH_SHORT);
            }
        });

    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only the success message from createPicture triggers sharing. shareType decides the
            // destination.
            if (msg.what == CREATESUCCESS) {
                switch (shareType) {
                    // WeChat and Facebook shares run only when their app is installed. Otherwise a
                    // toast tells the user.
                    case WECHAT:
                        if (ThirdLoginShare.getInstance().isWXAppInstalled()) {
                            ThirdLoginShare.getInstance().wxBitmapShare(picbitMap, 0);
                        } else {
                            MyToast.makeText(ShareBroadActivity.this, getResources().getString(R.string.not_install_wechat_tips), Toast.LENGTH_SHORT);
                        }
                        break;
                    case FACEBOOK:
                        if (ThirdLoginShare.getInstance().isFacebookInstalled(ShareBroadActivity.this)) {
                            ThirdLoginShare.getInstance().fbBitmapShare(picbitMap, ShareBroadActivity.this);
                        } else {
                            MyToast.makeText(ShareBroadActivity.this, getResources().getString(R.string.not_install_facebook_tips), Toast.LENGTH_SHORT);
                        }
                        break;
                    // Local saving goes through the storage permission check first.
                    case DOWNLOCAL:
                        initPermissions();
                        break;
                    // shareType 0, and any other value, opens the system share sheet, but only
                    // once an image exists.
                    default:
                        if (picbitMap != null) {
                            Intent intent = SystemShareUtils.getSystemShareImageIntent(ShareBroadActivity.this
                                    , getString(R.string.app_name)
                                    , picbitMap
                                    , mSavePath);
                            startActivity(intent);
                        }
                        break;
                }
            }
        }
    }


    /**
     * Only forwards to the superclass, and no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
