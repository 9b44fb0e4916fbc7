/*
 * Shows one stored body-fat record for the selected sub-user and device as a shareable card, then
 * turns that card into an image and sends it to WeChat, Facebook or local storage. initData reads
 * the user, device and record from the database and fills the header, the weight gauge and the
 * metric list. A click on a share button starts a worker thread that draws two on-screen views
 * into bitmaps, stacks them vertically and posts CREATESUCCESS to MyHandler. The handler reads
 * shareType, which the click sets just after starting the thread, to choose the destination.
 * bitmapList and picbitMap are shared by the click path, the worker thread and the handler.
 */
package cn.net.zalvotia.wifibodyfatscale.Activity;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulecustomize.CustomizeInfoUtils;
import cn.net.zalvotia.wifibodyfatscale.Adapter.ShareAdapter;
import cn.net.zalvotia.wifibodyfatscale.Bean.ShareBean;
import cn.net.zalvotia.wifibodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.wifibodyfatscale.Util.WifiSPbodyfat;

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

public class ShareActivity extends BaseActivity {
    private LinearLayout ll_code;
    private RoundBgTextView user_iv;
    private TextView user_tv;
    // weight
    private ScheduleGradeView_Body weight_sg_standard;
    private TextView weight_tv_value;
    private RecyclerView weight_rl;

    private TextView tv_about_device;
    private ImageView iv_download, iv_facebook, iv_wechat;
    /**
     * Destination codes stored in shareType; the handler's default branch does nothing, so the
     * initial 0 means no share action.
     */
    private final int WECHAT = 1;
    private final int FACEBOOK = 2;
    private final int DOWNLOCAL = 3;

    /**
     * Assigned in onclickEvent after the capture thread starts and read by MyHandler when
     * CREATESUCCESS arrives at least one second later.
     */
    private int shareType = 0;
    /**
     * The composed share image: recycled and cleared on every share click, rebuilt by the worker
     * thread, then passed to the share or save call.
     */
    private Bitmap picbitMap;
    /**
     * Captures appended by screenshot in call order, card first and code strip second;
     * compoundBitmap stacks them in that order.
     */
    private List<Bitmap> bitmapList;
    private ConstraintLayout cl_share;
    private Handler mHandler;
    private long recordId;
    private User user;
    private BodyFatRecord bodyFatRecord;
    /**
     * Resolved once, on the first share click, to the public Pictures directory and reused for
     * later saves.
     */
    private String mSavePath;
    /**
     * Message code the worker thread posts once the composed bitmap exists; MyHandler reacts to no
     * other code.
     */
    private final int CREATESUCCESS = 200;
    private Device device;

    @Override
    protected int setLayout() {
        return R.layout.activity_wifi_bodyfat_share;
    }

    /**
     * Binds the views and wires the three share icons to the shared onclickEvent dispatcher;
     * listeners are attached even if initData later returns early.
     */
    @Override
    protected void initView() {

        user_iv = (RoundBgTextView) findViewById(R.id.user_iv);
        user_tv = (TextView) findViewById(R.id.user_tv);

        weight_tv_value = (TextView) findViewById(R.id.weight_tv_value);
        weight_sg_standard = (ScheduleGradeView_Body) findViewById(R.id.weight_sg_standard);

        weight_rl = (RecyclerView) findViewById(R.id.weight_rl);
        tv_about_device = (TextView) findViewById(R.id.tv_about_device);
        cl_share = (ConstraintLayout) findViewById(R.id.cl_share);
        ll_code = (LinearLayout) findViewById(R.id.ll_code);


        // Vertical list that holds the metric rows built by getList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        weight_rl.setLayoutManager(linearLayoutManager);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        iv_facebook = (ImageView) findViewById(R.id.iv_facebook);
        iv_download = (ImageView) findViewById(R.id.iv_download);
        iv_download.setOnClickListener(this);
        iv_facebook.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
    }

    /**
     * Fills the card from the database in three dependent lookups: user, then device, then the
     * record scoped to both. A missing result at any step returns at once, leaving the card partly
     * empty while the share buttons stay active and will capture whatever is on screen.
     */
    @Override
    protected void initData() {
        // Share icons for platforms the build config disables are removed from the layout so they
        // cannot be clicked.
        if (!HelpAppConfig.SUPPORT_FACE_BOOK) {
            iv_facebook.setVisibility(View.GONE);
        }
        if (!HelpAppConfig.SUPPORT_WECHAT) {
            iv_wechat.setVisibility(View.GONE);
        }
        // get() is called at once, so the field holds an ordinary reference to the new handler;
        // because MyHandler is built with no Looper argument, it delivers on the thread that runs
        // initData.
        mHandler = new WeakReference<Handler>(new MyHandler()).get();
        setThemetopbar(false, getResources().getColor(R.color.theme_green), getResources().getString(R.string.body_fat_scale_wifi_data_share), getResources().getColor(R.color.public_white), 0);

        // The sub-user and device ids come from the scale's shared preferences, not from the
        // intent.
        user = DBHelper.getInstance().findUserId(WifiSPbodyfat.getInstance().getDataSubUserId());
        if (user == null) {
            return;
        }
        device = DBHelper.getInstance().findDevice(WifiSPbodyfat.getInstance().getDeviceeId());
        if (device == null) {
            return;
        }
        // The record id comes from the "share_data_id" extra, defaulting to 0 when absent; the
        // lookup also needs the sub-user and device ids.
        recordId = getIntent().getLongExtra("share_data_id", 0);
        bodyFatRecord = DBHelper.getInstance().getBodyFat().getDataById(user.getSubUserId(), device.getDeviceId(), recordId);
        if (bodyFatRecord == null) {
            return;
        }
        // A customized name from the database replaces the default bind name only when it is
        // non-empty; newlines are stripped before display.
        CustomizeInfo info = DBHelper.getInstance().getCustomize().getCustomizeInfo(device.getType(), device.getVid(), device.getPid());
        String nameB = DeviceTypeUtils.getDeviceBindName(this, device.getType());
        if (info != null && !TextUtils.isEmpty(info.getName())) {
            nameB = CustomizeInfoUtils.getInstance(this).getDeviceBindNameByClient(info.getCid(), info.getName());
        }
        tv_about_device.setText(com.normevik.modulebase.utils.TextUtils.setTitleText(this, nameB.replace("\n",""), getResources().getColor(R.color.blackTextColor), 14, getResources().getString(R.string.body_fat_scale_wifi_scan_down, getResources().getString(R.string.app_name))));
        String weightUnit = UnitUtil.weightUnitToString(bodyFatRecord.getWeightUnit());
        // Avatar errors are printed and swallowed so the name, weight and list below are still
        // filled.
        try {
            AvatarUtils.showAvatar(this, user_iv, 50, user.getPhoto(), user.getSex(), TimeUtils.getAge(user.getBirthday()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        user_tv.setText(com.normevik.modulebase.utils.TextUtils.setTitleText(this, user.getNickname(), getResources().getColor(R.color.public_white), 18, TimeUtils.getTimeMinuteAll(bodyFatRecord.getCreateTime(), "-")));
        //weight
        float weight = Float.parseFloat(AllUnitUtils.getWeightToKg(bodyFatRecord.getWeightUnit(), bodyFatRecord.getWeight(), bodyFatRecord.getWeightPoint()));
        // The gauge bands use the record's weight unit, while the position and colour use the
        // kilogram value parsed above; the large number further down shows the stored weight
        // string with its own unit label.
        List<ScheduleViewBean> weightList = ScheduleViewBeanUtil.getInstance().getWeight(this, new ArrayList<ScheduleViewBean>(), null, user, bodyFatRecord.getWeightUnit(), getResources().getStringArray(R.array.weight_status));
        weight_sg_standard.setList(weightList);
        weight_sg_standard.setValue(weight);
        // The colour of the band containing the weight tints both the gauge text and the large
        // weight value.
        int color = ScheduleViewBeanUtil.getInstance().getColor(this, weight, weightList);
        weight_tv_value.setTextColor(color);
        weight_tv_value.setText(com.normevik.modulebase.utils.TextUtils.setTextbignadsmall(this, bodyFatRecord.getWeight(), color, 35, weightUnit));
        // Any exception from getList, such as a parse failure on the muscle value, leaves the list
        // with no adapter; the rest of the card is still shown.
        try {
            ShareAdapter adapter = new ShareAdapter(this, getList(weight, bodyFatRecord.getWeightUnit(), weightUnit));
            weight_rl.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back closes the screen. Any other id shows the loader and starts the capture before
     * shareType is set, so an id outside the three icons still captures, keeping the previous
     * shareType.
     */
    @Override
    protected void onclickEvent(int id) {
        if (id == R.id.title_back) {
            finish();
            return;
        }
        showloading();
        initShard();
        if (id == R.id.iv_wechat) {
            shareType = WECHAT;
        } else if (id == R.id.iv_facebook) {
            shareType = FACEBOOK;
        } else if (id == R.id.iv_download) {
            shareType = DOWNLOCAL;
        }
    }

    /**
     * Builds one row for each name in share_type_name, with its icon taken from the share_type
     * array at the same index (-1 when absent). The index selects the metric: 0 getBmi, 1 getBfr,
     * 2 getRom, 3 getVwc, 4 getBm, 5 getBmr, 6 getPp, 7 getBodyAge, 8 getUvi, 9 getSfr; any index
     * from 10 up gets an empty value, no standard, colour 0 and counts as valid. Each metric's
     * colour and status label come from the band list that contains its value.
     */
    private List<ShareBean> getList(float weightKg, int weightUnit, String weightlUnitStr) throws Exception {
        String[] strings = getResources().getStringArray(R.array.share_type_name);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.share_type);
        List<ShareBean> shareBeans = new ArrayList<>();
        boolean isUse;
        for (int i = 0; i < strings.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.setName(strings[i]);
            shareBean.setIcon(typedArray.getResourceId(i, -1));
            // Each value starts empty and is built by concatenation, so a number prints in Java's
            // default form; a body-fat reading of 22.5 becomes "22.5%".
            String value = "";
            float standardTyp;
            String standard = "";
            int color = 0;
            switch (i) {
                case 0:
                    List<ScheduleViewBean> bmiList = ScheduleViewBeanUtil.getInstance().getBmi(this, new ArrayList<ScheduleViewBean>(), null, getResources().getStringArray(R.array.weight_status), user);
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getBmi(), bmiList);
                    standard = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getBmi(), bmiList);
                    value += bodyFatRecord.getBmi();
                    isUse = bodyFatRecord.getBmi() != 0;
                    break;
                case 1:
                    List<ScheduleViewBean> bfrList = ScheduleViewBeanUtil.getInstance().getBfrList(this, new ArrayList<ScheduleViewBean>(), null, user, getResources().getStringArray(R.array.bfr_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getBfr(), bfrList);
                    standard = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getBfr(), bfrList);
                    value += bodyFatRecord.getBfr() + "%";
                    isUse = bodyFatRecord.getBfr() != 0;
                    break;
                case 2:
                    List<ScheduleViewBean> romList = ScheduleViewBeanUtil.getInstance().getMR(this, new ArrayList<ScheduleViewBean>(), null, user, getResources().getStringArray(R.array.rom_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getRom(), romList);
                    standard = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getRom(), romList);
                    value += bodyFatRecord.getRom() + "%";
                    isUse = bodyFatRecord.getRom() != 0;
                    break;
                case 3:
                    List<ScheduleViewBean> vwcList = ScheduleViewBeanUtil.getInstance().getWater(this, new ArrayList<ScheduleViewBean>(), null, user, getResources().getStringArray(R.array.water_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getVwc(), vwcList);
                    standard = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getVwc(), vwcList);
                    value += bodyFatRecord.getVwc() + "%";
                    isUse = bodyFatRecord.getVwc() != 0;
                    break;
                case 4:
                    // getBm is a string in the record's unit; it is converted to kilograms for the
                    // band lookup, while the shown text keeps the stored string plus the unit
                    // label.
                    standardTyp = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, bodyFatRecord.getBm(), bodyFatRecord.getWeightPoint()));
                    List<ScheduleViewBean> bmList = ScheduleViewBeanUtil.getInstance().getBm(this, new ArrayList<ScheduleViewBean>(), null, user, weightKg, weightUnit, getResources().getStringArray(R.array.water_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, standardTyp, bmList);
                    standard = ScheduleViewBeanUtil.getInstance().getValue(standardTyp, bmList);
                    value += bodyFatRecord.getBm() + weightlUnitStr;

                    // Validity is an exact string comparison, so "0" marks the row invalid but
                    // "0.0" does not.
                    isUse = !bodyFatRecord.getBm().equals("0");
                    break;
                case 5:
                    List<ScheduleViewBean> bmrList = ScheduleViewBeanUtil.getInstance().getBmr(this, new ArrayList<ScheduleViewBean>(), null, user, weightKg, getResources().getStringArray(R.array.bfr_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getBmr(), bmrList);
                    standard = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getBmr(), bmrList);
                    // intValue truncates, so a reading of 1450.7 is shown as "1450kcal", while the
                    // colour and label still use the unrounded value.
                    value += bodyFatRecord.getBmr().intValue() + "kcal";
                    isUse = bodyFatRecord.getBmr() != 0;
                    break;
                case 6:

                    List<ScheduleViewBean> ppList = ScheduleViewBeanUtil.getInstance().getProteinRate(this, new ArrayList<ScheduleViewBean>(), null, user, getResources().getStringArray(R.array.rom_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getPp(), ppList);
                    standard = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getPp(), ppList);
                    value += bodyFatRecord.getPp() + "%";

                    isUse = bodyFatRecord.getPp() != 0;

                    break;
                case 7:
                    List<ScheduleViewBean> bodyAgeList = ScheduleViewBeanUtil.getInstance().getBodyAge(this, new ArrayList<ScheduleViewBean>(), null, user, getResources().getStringArray(R.array.bodyage_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getBodyAge(), bodyAgeList);
                    standard = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getBodyAge(), bodyAgeList);
                    value += bodyFatRecord.getBodyAge();

                    isUse = bodyFatRecord.getBodyAge() != 0;
                    break;
                case 8:

                    List<ScheduleViewBean> uviList = ScheduleViewBeanUtil.getInstance().getVisceralFatIndex(this, new ArrayList<ScheduleViewBean>(), null, getResources().getStringArray(R.array.visceralfat_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getUvi(), uviList);
                    standard = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getUvi(), uviList);
                    value += bodyFatRecord.getUvi();
                    isUse = bodyFatRecord.getUvi() != 0;

                    break;
                case 9:
                    List<ScheduleViewBean> sfrList = ScheduleViewBeanUtil.getInstance().getSubcutaneousFat(this, new ArrayList<ScheduleViewBean>(), null, user, getResources().getStringArray(R.array.Subcutaneousfat_status));
                    color = ScheduleViewBeanUtil.getInstance().getColor(this, bodyFatRecord.getSfr(), sfrList);
                    standard = ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getSfr(), sfrList);

                    value += bodyFatRecord.getSfr() + "%";
                    isUse = bodyFatRecord.getSfr() != 0;
                    break;
                default:
                    isUse = true;
                    break;
            }
            // A metric equal to zero is still added, with valid set to false, so the list length
            // always matches the name array.
            shareBean.setColor(color);
            shareBean.setStandard(standard);
            // The value is wrapped in a leading space and parentheses: 22.5% becomes " (22.5%)".
            shareBean.setValue(" (" + value + ")");
            shareBean.setValid(isUse);
            shareBeans.add(shareBean);
        }
        return shareBeans;
    }

    /**
     * Resets capture state before each share: empties the capture list, recycles the previous
     * composed image and clears it, then starts a fresh capture.
     */
    private void initShard() {
        if (bitmapList == null) {
            bitmapList = new ArrayList<>();
        } else {
            if (bitmapList.size() > 0) {
                bitmapList.clear();
            }
        }
        if (picbitMap != null) {
            picbitMap.recycle();
        }
        picbitMap = null;
        // External Pictures path is looked up only when no save path has been set yet.
        if (mSavePath == null) {
            mSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        }
        createPicture();
    }

    /**
     * 生成分享图片
     */
    private void createPicture() {
        // Runs the capture on a new thread: card first, then code strip, which sets the stacking
        // order. The success message is posted with a one-second delay, and only when a composed
        // bitmap exists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                screenshot(cl_share);
                screenshot(ll_code);
                picbitMap = compoundBitmap(bitmapList);
                if (picbitMap != null) {
                    mHandler.sendEmptyMessageDelayed(CREATESUCCESS, 1000);
                }
            }
        }).start();
    }

    /**
     * 截取控件图片
     */
    private void screenshot(View screenShootView) {
        // The bitmap takes the view's current laid-out size; a view measuring zero in either
        // direction makes createBitmap throw. RGB_565 stores no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(screenShootView.getWidth(), screenShootView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        screenShootView.draw(canvas);
        if (bitmap != null) {
            bitmapList.add(bitmap);
        }
    }

    /***
     * 拼接图片
     **/
    private Bitmap compoundBitmap(List<Bitmap> list) {
        // The canvas is as wide as the widest capture and as tall as all captures combined; a
        // 1080x1500 card plus a 1080x200 strip yields 1080x1700. An empty list makes get(0) throw.
        Paint paint = new Paint();

        int w = list.get(0).getWidth();
        int h = list.get(0).getHeight();

        for (int i = 1; i < list.size(); i++) {
            if (w < list.get(i).getWidth()) {
                w = list.get(i).getWidth();
            }
            h += list.get(i).getHeight();
        }
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The canvas is painted white first, so any capture narrower than the widest leaves white
        // space on its right.
        canvas.drawColor(getResources().getColor(R.color.public_white));
        canvas.drawBitmap(list.get(0), 0, 0, paint);

        // baseHeight is the y offset of the next capture: the first sits at 0 and the second
        // directly below it. From the third on, the previous capture's height is added first, so
        // each one starts where the one above ends.
        int baseHeight = list.get(0).getHeight();
        for (int i = 1; i < list.size(); i++) {
            if (i == 1) {
                canvas.drawBitmap(list.get(i), 0, baseHeight, paint);
            } else {
                baseHeight += list.get(i - 1).getHeight();
                canvas.drawBitmap(list.get(i), 0, baseHeight, paint);
            }
        }
        return output;
    }

    /**
     * Handles CREATESUCCESS by confirming creation, hiding the loader and dispatching on
     * shareType; messages with any other code do nothing.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CREATESUCCESS) {
                MyToast.makeText(ShareActivity.this, getString(R.string.body_fat_scale_wifi_create_pic_success), Toast.LENGTH_SHORT);
                hiedloading();
                switch (shareType) {
                    // WeChat sharing needs the app installed; otherwise the user only gets a
                    // notice and the image is not shared.
                    case WECHAT:
                        // 微信分享
                        if (ThirdLoginShare.getInstance().isWXAppInstalled()) {
                            ThirdLoginShare.getInstance().wxBitmapShare(picbitMap, 0);
                        } else {
                            MyToast.makeText(ShareActivity.this, getResources().getString(R.string.not_install_wechat_tips), Toast.LENGTH_SHORT);
                        }
                        break;
                    // Facebook sharing needs the app installed; otherwise the user only gets a
                    // notice and the image is not shared.
                    case FACEBOOK:
                        // FACEBOOK 分享
                        if (ThirdLoginShare.getInstance().isFacebookInstalled(ShareActivity.this)) {
                            ThirdLoginShare.getInstance().fbBitmapShare(picbitMap, ShareActivity.this);
                        } else {
                            MyToast.makeText(ShareActivity.this, getResources().getString(R.string.not_install_facebook_tips), Toast.LENGTH_SHORT);
                        }
                        break;
                    // Saving goes through a storage permission check before the file is written.
                    case DOWNLOCAL:
                        // 保存本地
                        initPermissions();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * When write permission is already granted, the image is saved at once; otherwise the
     * permission helper requests it and its callback goes straight to onPermissionsOk.
     */
    private void initPermissions() {
        if (!CheckStorageWritePermissionUtils.checkPermissionIsOk(this)) {
            new CheckStorageWritePermissionUtils(this).checkPermissions(granted -> onPermissionsOk());
        } else {
            onPermissionsOk();
        }
    }

    /**
     * The file name is the current time in milliseconds plus ".png", so each save gets its own
     * file unless two happen within the same millisecond. The listener reports success or failure
     * with a short toast.
     */
    private void onPermissionsOk() {
        ShareSaveUtils.saveImage(ShareActivity.this, mSavePath, System.currentTimeMillis() + ".png", picbitMap, new ShareSaveUtils.OnSaveListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(ShareActivity.this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure() {
                Toast.makeText(ShareActivity.this, getResources().getString(R.string.save_failer), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
