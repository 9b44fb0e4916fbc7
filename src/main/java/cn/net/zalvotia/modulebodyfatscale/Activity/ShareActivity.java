/*
 * Builds a shareable summary of one stored body-fat measurement and hands it to the system share
 * sheet as one image. initData reads the current sub-user, the bound device and the record whose
 * id comes from the launching intent, then fills the header, the weight gauge and a list of metric
 * rows built by getList. Once the layout is drawn, initShard starts a worker thread that
 * screenshots the content area and the code strip, stacks them with compoundBitmap into picbitMap,
 * and messages MyHandler. The handler then opens the share intent on the main thread. The
 * isCreating flag keeps a second capture from starting while one is still using bitmapList and
 * picbitMap.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Adapter.ShareAdapter;
import cn.net.zalvotia.wifibodyfatscale.Bean.ShareBean;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.ValueShowUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BFRUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BMIUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BmrUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BodyAgeUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BodyWaterRateUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BoneMassUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.MuscleRateUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.ProteinRateUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.SubcutaneousFatRateUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.VFIUtil;
import cn.net.zalvotia.modulecustomize.CustomizeInfoUtils;

import com.solretro.libsystemshare.SystemShareUtils;
import com.solretro.moduleuser.utils.UserModeThree;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {

    private Handler mHandler;
    private User user;
    private RecyclerView weight_rl;
    private BodyFatRecord bodyFatRecord;
    private ConstraintLayout cl_share;
    private TextView user_tv;
    private TextView tv_time;
    private TextView weight_tv_value;
    private TextView tv_about_device;
    private ImageView title_right_two;
    private RoundBgTextView user_iv;
    private ScheduleGradeView_Body weight_sg_standard;
    private LinearLayout ll_code;

    /**
     * Holds the per-view screenshots of one capture, in drawing order: content first, then the
     * code strip. It is cleared at the start of each capture.
     */
    private List<Bitmap> bitmapList;
    /**
     * Composed share image. It is written by the capture thread, read by the handler, and recycled
     * before the next capture.
     */
    private Bitmap picbitMap;
    /**
     * Directory passed to the share helper. It is resolved once, on the first capture, and then
     * reused.
     */
    private String mSavePath;
    /**
     * Message code the capture thread sends to MyHandler once a composed image exists.
     */
    private final int CREATESUCCESS = 200;
    // Set while a capture thread is building the share image.
    private volatile boolean isCreating = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bodyfat_share;
    }

    @Override
    protected void initView() {
        user_iv = (RoundBgTextView) findViewById(R.id.user_iv);
        user_tv = (TextView) findViewById(R.id.user_tv);
        tv_time = (TextView) findViewById(R.id.tv_time);
        weight_tv_value = (TextView) findViewById(R.id.weight_tv_value);
        weight_sg_standard = (ScheduleGradeView_Body) findViewById(R.id.weight_sg_standard);
        weight_rl = (RecyclerView) findViewById(R.id.weight_rl);
        tv_about_device = (TextView) findViewById(R.id.tv_about_device);
        cl_share = (ConstraintLayout) findViewById(R.id.cl_share);
        ll_code = (LinearLayout) findViewById(R.id.ll_code);

        weight_rl.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        title_right_two = this.findViewById(R.id.title_right_two);
        if (title_right_two != null) {
            title_right_two.setImageResource(R.drawable.cid_000e_home_share_vs_ic);
            title_right_two.setVisibility(View.VISIBLE);
            title_right_two.setOnClickListener(this);
        }
    }

    /**
     * Each lookup below returns early on a missing user, device or record. The views then stay
     * unfilled and the automatic share posted at the end is never scheduled.
     */
    @Override
    protected void initData() {
        // The WeakReference is read back at once, so mHandler keeps the handler reachable. It is
        // created here on the main thread, so its messages are handled on the main looper.
        mHandler = (Handler) new WeakReference(new MyHandler()).get();
        setThemetopbar(true, ContextCompat.getColor(this, R.color.theme_green), this.getResources().getString(R.string.body_fat_scale_data_share), ContextCompat.getColor(this, R.color.public_white), R.drawable.body_fat_home_share_ic);
        user = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
        if (user == null) {
            return;
        }
        Device device = DBHelper.getInstance().findDevice(SPbodyfat.getInstance().getDeviceId());
        if (device == null) {
            return;
        }
        // A missing extra yields id 0, which the lookup treats like any other id.
        long shareId = getIntent().getLongExtra("share_data_id", 0);
        bodyFatRecord = DBHelper.getInstance().getBodyFat().getDataById(user.getSubUserId(), device.getDeviceId(), shareId);
        if (bodyFatRecord == null) {
            return;
        }

        CustomizeInfo info = DBHelper.getInstance().getCustomize().getCustomizeInfo(device.getType(), device.getVid(), device.getPid());
        String deviceName = DeviceTypeUtils.getDeviceBindName(this, device.getType());
        if (info != null && !TextUtils.isEmpty(info.getName())) {
            deviceName = CustomizeInfoUtils.getInstance(this).getDeviceBindNameByClient(info.getCid(), info.getName());
        }
        // Line breaks in the device name are removed so the name fits on one line in the footer
        // text.
        deviceName = deviceName.replace("\n", "");
        tv_about_device.setText(com.normevik.modulebase.utils.TextUtils.setTitleText(this, deviceName, getResources().getColor(R.color.blackTextColor), 14, getResources().getString(R.string.body_fat_scale_scan_down, getResources().getString(R.string.app_name))));
        String weightUnitStr = UnitUtil.weightUnitToString(bodyFatRecord.getWeightUnit());
        try {
            AvatarUtils.showAvatar(this, user_iv, 50, user.getPhoto(), user.getSex(), TimeUtils.getAge(user.getBirthday()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        user_tv.setText(user.getNickname());
        tv_time.setText(TimeUtils.getTimeMinuteAll(bodyFatRecord.getCreateTime(), "-"));
        // The weight is converted to kilograms for the gauge and for the colour lookup. The text
        // shown beside it keeps the record's own value and unit.
        String weightValue11 = AllUnitUtils.getWeightToKg(bodyFatRecord.getWeightUnit(), bodyFatRecord.getWeight(), bodyFatRecord.getWeightPoint());
        float weightValue = Float.parseFloat(weightValue11);
        List<ScheduleViewBean> weightViewBeans = ScheduleViewBeanUtil.getInstance().getWeight(this, new ArrayList<>(), null, user, bodyFatRecord.getWeightUnit(), getResources().getStringArray(R.array.weight_status));
        weight_sg_standard.setList(weightViewBeans);
        weight_sg_standard.setValue(weightValue);
        int weightColor = ScheduleViewBeanUtil.getInstance().getColor(this, weightValue, weightViewBeans);
        weight_tv_value.setTextColor(weightColor);
        weight_tv_value.setText(com.normevik.modulebase.utils.TextUtils.setTextbignadsmall(this, bodyFatRecord.getWeight(), weightColor, 35, weightUnitStr));
        // Exceptions from the metric builders, including number parsing in the bone-mass row, are
        // caught here. In that case the list is left without an adapter and the rest of the screen
        // still shows.
        try {
            ShareAdapter shareAdapter = new ShareAdapter(ShareActivity.this, getList(weightValue, bodyFatRecord.getWeightUnit(), weightUnitStr));
            weight_rl.setAdapter(shareAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The capture is deferred to the view's message queue, so it runs after layout. screenshot
        // sizes its bitmaps from getWidth and getHeight, and Bitmap.createBitmap rejects a zero
        // size.
        ll_code.post(() -> initShard());
    }

    /**
     * Back closes the screen, and the second title icon opens the history calendar in comparison
     * mode. Every other id, title_right included, starts a new share capture.
     */
    @Override
    protected void onclickEvent(int id) {
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.title_right_two) {
            Intent intent = new Intent(this, HistoryCalendarActivity.class);
            intent.putExtra("enter_vs_mode", true);
            // The record's create time goes under both extras, and only when a nonzero time is
            // known.
            if (bodyFatRecord != null && bodyFatRecord.getCreateTime() != 0) {
                intent.putExtra("shijan", bodyFatRecord.getCreateTime());
                intent.putExtra("share_data_id", bodyFatRecord.getCreateTime());
            }

            startActivity(intent);
        } else if (id == R.id.title_right) {
            initShard();
        } else {
            initShard();
        }
    }

    /**
     * 是否是孕妇模式
     */
    private boolean isPregnantMode() {
        if (UserModeThree.getUserModeType(user.getModeType()) == 3) {
            return true;
        }
        return bodyFatRecord.getDataMode() != null && bodyFatRecord.getDataMode() == 3;
    }

    /**
     * 准备分享列表
     */
    private List<ShareBean> getList(float weightValue, int weightUnit, String weightUnitStr) throws Exception {
        String[] names = getResources().getStringArray(R.array.share_type_name);
        TypedArray icons = getResources().obtainTypedArray(R.array.share_type);
        List<ShareBean> shareList = new ArrayList<>();
        boolean isPregnant = isPregnantMode();

        for (int i = 0; i < names.length; i++) {
            if (isPregnant) {
                if (i != 0) {
                    continue;
                }
            }
            int color;
            String value = "--";
            // Defaults for each row: a "--" value, no status text and a percent unit. Branches
            // that show a different unit override it.
            String standard = "";
            String unit = "%";
            ShareBean bean = new ShareBean();
            bean.setName(names[i]);
            bean.setIcon(icons.getResourceId(i, -1));
            float realValue;
            float[] floats;
            int status;
            switch (i) {
                case 0:
                    realValue = BMIUtil.INSTANCE.getRealValue(bodyFatRecord.getBmi());
                    value = BMIUtil.INSTANCE.getShowValue(realValue);
                    floats = BMIUtil.INSTANCE.getSectionArea(user);
                    status = BMIUtil.INSTANCE.getStatus(realValue, floats);
                    color = BMIUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BMIUtil.INSTANCE.getShowStatusStr(this, value, status);
                    unit = "";
                    break;
                case 1:
                    realValue = BFRUtil.INSTANCE.getRealValue(bodyFatRecord.getBfr());
                    value = BFRUtil.INSTANCE.getShowValue(realValue);
                    floats = BFRUtil.INSTANCE.getSectionArea(user);
                    status = BFRUtil.INSTANCE.getStatus(realValue, floats);
                    color = BFRUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BFRUtil.INSTANCE.getShowStatusStr(this, value, status);
                    break;
                case 2:
                    realValue = MuscleRateUtil.INSTANCE.getRealValue(bodyFatRecord.getRom());
                    value = MuscleRateUtil.INSTANCE.getShowValue(realValue);
                    floats = MuscleRateUtil.INSTANCE.getSectionArea(user.getSex());
                    status = MuscleRateUtil.INSTANCE.getStatus(realValue, floats);
                    color = MuscleRateUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = MuscleRateUtil.INSTANCE.getShowStatusStr(this, value, status);
                    break;
                case 3:
                    realValue = BodyWaterRateUtil.INSTANCE.getRealValue(bodyFatRecord.getVwc());
                    value = BodyWaterRateUtil.INSTANCE.getShowValue(realValue);
                    floats = BodyWaterRateUtil.INSTANCE.getSectionArea(user.getSex());
                    status = BodyWaterRateUtil.INSTANCE.getStatus(realValue, floats);
                    color = BodyWaterRateUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BodyWaterRateUtil.INSTANCE.getShowStatusStr(this, value, status);
                    break;
                case 4:
                    // Bone mass is converted to kilograms so it is compared against sections
                    // derived from the kilogram body weight. The displayed value and unit stay in
                    // the record's own unit.
                    String bmValue = bodyFatRecord.getBm() != null ? bodyFatRecord.getBm() : "";
                    value = bmValue;
                    if (ValueShowUtil.isNullValue(bmValue)) {
                        value = "--";
                    }
                    float bm = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, bmValue, bodyFatRecord.getWeightPoint()));
                    floats = BoneMassUtil.INSTANCE.getSectionArea(user.getSex(), weightValue);
                    status = BoneMassUtil.INSTANCE.getStatus(bm, floats);
                    color = BoneMassUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BoneMassUtil.INSTANCE.getShowStatusStr(this, value, status);
                    unit = weightUnitStr;
                    break;
                case 5:
                    realValue = BmrUtil.INSTANCE.getRealValue(bodyFatRecord.getBmr());
                    value = BmrUtil.INSTANCE.getShowValue((int) realValue);
                    floats = BmrUtil.INSTANCE.getSectionArea(user, weightValue);
                    // Unlike the percent metrics, BMR is graded on the raw record value, with null
                    // treated as 0, rather than on realValue. Body age and the visceral index do
                    // the same.
                    status = BmrUtil.INSTANCE.getStatus(bodyFatRecord.getBmr() != null ? bodyFatRecord.getBmr() : 0, floats);
                    color = BmrUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BmrUtil.INSTANCE.getShowStatusStr(this, value, status);
                    unit = "kcal";
                    break;
                case 6:
                    realValue = ProteinRateUtil.INSTANCE.getRealValue(bodyFatRecord.getPp());
                    value = ProteinRateUtil.INSTANCE.getShowValue(realValue);
                    floats = ProteinRateUtil.INSTANCE.getSectionArea(user.getSex());
                    status = ProteinRateUtil.INSTANCE.getStatus(realValue, floats);
                    color = ProteinRateUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = ProteinRateUtil.INSTANCE.getShowStatusStr(this, value, status);
                    break;
                case 7:
                    realValue = BodyAgeUtil.INSTANCE.getRealValue(bodyFatRecord.getBodyAge());
                    value = BodyAgeUtil.INSTANCE.getShowValue((int) realValue);
                    floats = BodyAgeUtil.INSTANCE.getSectionArea(user);
                    status = BodyAgeUtil.INSTANCE.getStatus(bodyFatRecord.getBodyAge() != null ? bodyFatRecord.getBodyAge() : 0, floats);
                    color = BodyAgeUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = BodyAgeUtil.INSTANCE.getShowStatusStr(this, value, status);
                    unit = "";
                    break;
                case 8:
                    realValue = VFIUtil.INSTANCE.getRealValue(bodyFatRecord.getUvi());
                    value = VFIUtil.INSTANCE.getShowValue((int) realValue);
                    floats = VFIUtil.INSTANCE.getSectionArea();
                    status = VFIUtil.INSTANCE.getStatus(bodyFatRecord.getUvi() != null ? bodyFatRecord.getUvi() : 0, floats);
                    color = VFIUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = VFIUtil.INSTANCE.getShowStatusStr(this, value, status);
                    unit = "";
                    break;
                case 9:
                    realValue = SubcutaneousFatRateUtil.INSTANCE.getRealValue(bodyFatRecord.getSfr());
                    value = SubcutaneousFatRateUtil.INSTANCE.getShowValue(realValue);
                    floats = SubcutaneousFatRateUtil.INSTANCE.getSectionArea(user.getSex());
                    status = SubcutaneousFatRateUtil.INSTANCE.getStatus(realValue, floats);
                    color = SubcutaneousFatRateUtil.INSTANCE.getCurStatusColor(this, value, status);
                    standard = SubcutaneousFatRateUtil.INSTANCE.getShowStatusStr(this, value, status);
                    break;
                // Indexes past 9 get black with no unit. Their value stays "--", so the check
                // below then sets the colour to 0.
                default:
                    color = Color.BLACK;
                    unit = "";
                    break;
            }
            // Any row without a reading gets colour 0, which as an ARGB int is fully transparent.
            if (value.equals("--")) {
                color = 0;
            }
            bean.setColor(color);
            bean.setStandard(standard);
            // The value is wrapped with its unit. For example, a body-fat value of 18.3 with unit
            // "%" becomes " (18.3%)", and a BMI of 22.5 with an empty unit becomes " (22.5)".
            bean.setValue(" (" + value + unit + ")");
            shareList.add(bean);
        }
        // The TypedArray is returned to the resource system once every icon id has been read.
        icons.recycle();
        return shareList;
    }


    /**
     * Both callers run on the main thread, so the check and set of isCreating do not race each
     * other. The capture thread clears the flag when it finishes.
     */
    private void initShard() {
        // A request is ignored while a previous capture is still running, since that thread
        // still uses the list and the composed image.
        if (isCreating) {
            return;
        }
        isCreating = true;
        if (bitmapList == null) {
            bitmapList = new ArrayList<>();
        } else {
            bitmapList.clear();
        }
        // The previous composite is recycled to release its pixel memory before a new one is
        // built.
        if (picbitMap != null) {
            picbitMap.recycle();
        }
        picbitMap = null;
        if (mSavePath == null) {
            File zalvotia = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            mSavePath = zalvotia.getPath();
        }
        createPicture();
    }

    /**
     * The worker thread takes the content area first and the code strip second, so the code strip
     * ends up below the content in the composite.
     */
    private void createPicture() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    screenshot(cl_share);
                    screenshot(ll_code);
                    picbitMap = compoundBitmap(bitmapList);

                    if (picbitMap != null) {
                        // Sharing is delayed by one second after the image is built. No message is
                        // sent if composing produced nothing.
                        mHandler.sendEmptyMessageDelayed(CREATESUCCESS, 1000);
                    }
                } finally {
                    // The flag is cleared in finally, so a capture that throws still allows later
                    // requests.
                    isCreating = false;
                }
            }
        }).start();
    }

    /**
     * Runs on the main looper, where starting the share activity takes place. It uses picbitMap
     * and mSavePath as set by the most recent capture.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CREATESUCCESS) {
                if (picbitMap != null) {
                    Intent mIntent = SystemShareUtils.getSystemShareImageIntent(ShareActivity.this, getString(R.string.app_name), picbitMap, mSavePath);
                    startActivity(mIntent);
                }

            }
        }
    }

    /**
     * 截屏
     *
     * @param view 需要截屏的view
     */
    private void screenshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (bitmap != null) {
            bitmapList.add(bitmap);
        }
    }

    /**
     * 合图
     */
    private Bitmap compoundBitmap(List<Bitmap> bitmaps) {
        Paint paint = new Paint();
        // 创建一个空的bitmap
        int width = bitmaps.get(0).getWidth();
        int height = bitmaps.get(0).getHeight();
        // For example, a 1080x1600 content shot and a 1080x300 code strip give a 1080x1900 image.
        for (int i = 1; i < bitmaps.size(); i++) {
            if (width < bitmaps.get(i).getWidth()) {
                width = bitmaps.get(i).getWidth();
            }
            height += bitmaps.get(i).getHeight();
        }
        // ARGB_8888 is used for the composite even though the inputs are RGB_565.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(getResources().getColor(R.color.public_white));
        canvas.drawBitmap(bitmaps.get(0), 0, 0, paint);
        // The second bitmap starts right under the first, at y 1600 in the example. Each later one
        // adds the height of the one before it, so a third would start at 1900.
        int bitmapY = bitmaps.get(0).getHeight();
        for (int i = 1; i < bitmaps.size(); i++) {
            if (i != 1) {
                bitmapY = bitmaps.get(i - 1).getHeight() + bitmapY;
            }
            canvas.drawBitmap(bitmaps.get(i), 0, bitmapY, paint);
        }
        return bitmap;
    }

    /**
     * Delegates unchanged to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
