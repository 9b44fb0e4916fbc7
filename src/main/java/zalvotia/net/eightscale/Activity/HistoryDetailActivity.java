/*
 * Shows one stored eight-electrode body-fat measurement for the current sub-user and the saved
 * device, picked by the record id in the launching intent. initView looks up the views, and
 * initData relies on it having run. initData then loads the user, device and record from the
 * database and fills in the measured time and the fat and muscle mass labels for each limb and the
 * trunk. When the record links to a BM40 entry, it also fills in the heart rate and blood oxygen
 * labels. The remaining values go to a three-column grid built by setDeatailAdapter. The record id
 * is kept so onClickRight and onClickOther can open the share and report screens for the same
 * record.
 */
package zalvotia.net.eightscale.Activity;

import zalvotia.net.eightscale.Adapter.main.EightElectrodesMainAdapter;
import zalvotia.net.eightscale.Adapter.main.ExtensionsKt;
import zalvotia.net.eightscale.Adapter.main.MainGridLayoutManager;
import zalvotia.net.eightscale.BaseConfig;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;
import zalvotia.net.eightscale.Utils.DualExtensionKt;
import zalvotia.net.eightscale.Utils.UnitUtil;
import zalvotia.net.eightscale.Utils.ValueShowUtil;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.TimeUtils;

public class HistoryDetailActivity extends BaseActivity {
    /**
     * Oswald Light font loaded in initData and handed to the grid adapter; it is null until
     * initData runs.
     */
    private Typeface typeface;
    private TextView fat_tv_bottom_l, fat_tv_bottom_r, fat_tv_center_r, fat_tv_top_l, fat_tv_top_r;
    private TextView muscle_tv_bottom_l, muscle_tv_bottom_r, muscle_tv_center_r, muscle_tv_top_l, muscle_tv_top_r;
    private TextView tv_time;
    private RecyclerView history_detail_rv;
    /**
     * Id of the record to show, or 0 when the intent carries no RECORD_ID extra; it is passed on
     * unchanged to the share and report screens.
     */
    private long recordId;
    private User mUser;
    private MenuItem item;
    private MenuItem item2;
    /**
     * Set in initData and left null when the user, device or record is not found, which
     * onClickOther treats as having no data.
     */
    private EightBodyFatRecord eightBodyFatRecord;
    private int color_2;

    /**
     * Views for the BM40 readings, made visible only when the record carries a positive BM40 id.
     */
    private Group groupBM41;
    private ImageView weight_iv;
    private TextView tv_left_center_hr, tv_left_center_bo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eight_body_fat_history_detail;
    }


    @Override
    protected void initView() {
        tv_time = findViewById(R.id.tv_time);
        fat_tv_top_r = findViewById(R.id.fat_tv_top_r);
        fat_tv_center_r = findViewById(R.id.fat_tv_center_r);
        fat_tv_top_l = findViewById(R.id.fat_tv_top_l);
        fat_tv_bottom_r = findViewById(R.id.fat_tv_bottom_r);
        fat_tv_bottom_l = findViewById(R.id.fat_tv_bottom_l);
        muscle_tv_top_r = findViewById(R.id.muscle_tv_top_r);
        muscle_tv_center_r = findViewById(R.id.muscle_tv_center_r);
        muscle_tv_top_l = findViewById(R.id.muscle_tv_top_l);
        muscle_tv_bottom_r = findViewById(R.id.muscle_tv_bottom_r);
        muscle_tv_bottom_l = findViewById(R.id.muscle_tv_bottom_l);
        history_detail_rv = findViewById(R.id.history_detail_rv);
        groupBM41 = findViewById(R.id.group_bm41);
        weight_iv = findViewById(R.id.iv_body);
        tv_left_center_hr = findViewById(R.id.tv_left_center_hr);
        tv_left_center_bo = findViewById(R.id.tv_left_center_bo);

        // The vertical list is a placeholder: setDeatailAdapter swaps in a three-column grid, so
        // this manager stays only if no record loads or building the adapter throws.
        history_detail_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        setTitle(getResources().getString(R.string.eight_body_fat_scale_tab_record), 0, getResources().getColor(R.color.public_white));
        typeface = Typeface.createFromAsset(this.getAssets(), "Oswald-Light-TTF.sfd.ttf");
        // The theme index saved in preferences selects one entry of the eight_theme_color array.
        color_2 = getResources().getIntArray(R.array.eight_theme_color)[SPEightbodyfat.getInstance().getThemeColor()];
        recordId = getIntent().getLongExtra(BaseConfig.RECORD_ID, 0);
        // The sub-user and device ids both come from saved preferences; if either lookup gives
        // null, no record is loaded and the layout keeps its default text.
        mUser = DBHelper.getInstance().findUserId(SPEightbodyfat.getInstance().getCurrenSubUserId());
        Device mDevice = DBHelper.getInstance().findDevice(SPEightbodyfat.getInstance().getDeviceId());
        if (mDevice != null && mUser != null) {
            // The lookup takes the sub-user, the saved device id and the record id together.
            EightBodyFatRecord eightBodyFatRecord = DBHelper.getInstance().getEightBodyFat().getOneData(mUser.getSubUserId(), SPEightbodyfat.getInstance().getDeviceId(), recordId);
            // Copied to the field so onClickOther can check it later; the local variable only
            // shadows the field.
            this.eightBodyFatRecord = eightBodyFatRecord;
            if (eightBodyFatRecord != null) {
                tv_time.setText(TimeUtils.getTimeMinuteAll(eightBodyFatRecord.getCreateTime()));

                // Every mass label below uses the unit stored with this record.
                String weightUnitString = UnitUtil.weightUnitToString(this.eightBodyFatRecord.getWeightUnit());
                // Each label joins the fat or muscle caption, one body-part value and the unit
                // through ValueShowUtil.
                fat_tv_top_r.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_fat, eightBodyFatRecord.getFatMassRightTop(), weightUnitString));
                fat_tv_top_l.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_fat, eightBodyFatRecord.getFatMassLeftTop(), weightUnitString));
                fat_tv_bottom_r.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_fat, eightBodyFatRecord.getFatMassRightBottom(), weightUnitString));
                fat_tv_bottom_l.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_fat, eightBodyFatRecord.getFatMassLeftBottom(), weightUnitString));
                fat_tv_center_r.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_fat, eightBodyFatRecord.getFatMassBody(), weightUnitString));

                muscle_tv_top_r.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_muscle, eightBodyFatRecord.getMusleMassRightTop(), weightUnitString));
                muscle_tv_top_l.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_muscle, eightBodyFatRecord.getMusleMassLeftTop(), weightUnitString));
                muscle_tv_bottom_r.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_muscle, eightBodyFatRecord.getMusleMassRightBottom(), weightUnitString));
                muscle_tv_bottom_l.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_muscle, eightBodyFatRecord.getMusleMassLeftBottom(), weightUnitString));
                muscle_tv_center_r.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_muscle, eightBodyFatRecord.getMusleMassBody(), weightUnitString));
                Long bm40Id = eightBodyFatRecord.getBm40Id();
                // A null or non-positive BM40 id means there is no linked reading; for example, 0
                // hides the group and shows the plain body image, while 5 shows the group and
                // loads BM40 entry 5.
                if (bm40Id != null && bm40Id > 0) {
                    groupBM41.setVisibility(View.VISIBLE);
                    weight_iv.setImageResource(R.drawable.ailink_005d_bm41_share_people);
                    BM40Data data = DBHelper.getInstance().getDbBm40Helper().getData(bm40Id);
                    // If the BM40 entry is missing, the group stays visible with whatever text the
                    // layout gives those labels.
                    if (data != null) {
                        tv_left_center_hr.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_heartRate_value_unit, data.getHtrate(), "bpm"));
                        tv_left_center_bo.setText(ValueShowUtil.getShowValueNoneEmptyUnit(this, R.string.eight_body_fat_scale_spo2_value_unit, data.getSpo(), "%"));
                    }
                } else {
                    weight_iv.setImageResource(R.mipmap.eight_body_fat_share_people);
                    groupBM41.setVisibility(View.GONE);
                }
                // Building the grid items can throw; the exception is only printed, leaving the
                // placeholder list and the labels already set.
                try {
                    setDeatailAdapter(eightBodyFatRecord, DualExtensionKt.isDual(mDevice));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns the record into grid items for the current user, with isDual taken from the device,
     * and shows them in a grid of span count 3 that replaces the vertical placeholder manager.
     * Both the adapter and the layout manager receive the span count 3, and the manager also
     * receives the adapter.
     */
    private void setDeatailAdapter(EightBodyFatRecord record, boolean isDual) {
        EightElectrodesMainAdapter detailAdapter = new EightElectrodesMainAdapter(ExtensionsKt.toMainItemBeanList(record, this,
                mUser,
                isDual,
                false,
                null
        ), 3, typeface);
        // The sort is applied before the adapter is attached to the list.
        detailAdapter.applyPersistedSort();
        MainGridLayoutManager manager = new MainGridLayoutManager(this, 3, detailAdapter);
        history_detail_rv.setLayoutManager(manager);
        history_detail_rv.setAdapter(detailAdapter);

    }


    @Override
    protected void onClickRight() {
        // Opens the share screen for recordId even when the record failed to load.
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra(BaseConfig.SHARE_DATA_ID, recordId);
        startActivity(intent);
    }


    @Override
    protected void onClickOther() {
        super.onClickOther();
        // A missing record or a null or zero body fat rate shows a toast instead of the report;
        // for example, a bfr of 0.0 shows the toast, while 18.5 opens the report for recordId.
        if (eightBodyFatRecord == null || eightBodyFatRecord.getBfr() == null || eightBodyFatRecord.getBfr() == 0f) {
            MyToast.makeText(this, getString(R.string.eight_body_fat_scale_report_no_data), Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(this, ReportBodyFatActivity.class);
            intent.putExtra(BaseConfig.SHARE_DATA_ID, recordId);
            startActivity(intent);
        }
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.public_toolbar_menu_two, menu);
        // Either item may be absent from the inflated menu, so each is checked before its icon is
        // set; returning true keeps the menu displayed.
        item = menu.findItem(R.id.img_public_right);
        if (item != null)
            item.setIcon(R.mipmap.eight_body_fat__history_share_ic);
        item2 = menu.findItem(R.id.img_public_right_1);
        if (item2 != null)
            item2.setIcon(R.mipmap.eight_body_fat_report_ic);
        return true;
    }
}
