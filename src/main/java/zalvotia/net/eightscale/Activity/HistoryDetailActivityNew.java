/*
 * Shows one stored body-fat measurement for the current sub-user and the saved device, picked by
 * the record id in the launching intent. initView finds the time label and the list, and initData
 * relies on it having run. initData loads the user, device and record, writes the measured time
 * and hands the record to setDeatailAdapter, which lays out its values as a three-column grid. The
 * record id is kept for the share screen and, when the record has a non-zero body fat rate, for
 * the report screen.
 */
package zalvotia.net.eightscale.Activity;

import zalvotia.net.eightscale.Adapter.main.EightElectrodesMainAdapter;
import zalvotia.net.eightscale.Adapter.main.ExtensionsKt;
import zalvotia.net.eightscale.Adapter.main.MainGridLayoutManager;
import zalvotia.net.eightscale.BaseConfig;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;
import zalvotia.net.eightscale.Utils.DualExtensionKt;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.TimeUtils;

public class HistoryDetailActivityNew extends BaseActivity {
    private Typeface typeface;
    private TextView tv_time;
    private RecyclerView history_detail_rv;
    /**
     * Record to show, or 0 when the intent carries no RECORD_ID extra; it is passed unchanged to
     * the share and report screens.
     */
    private long recordId;
    private User mUser;
    private MenuItem item;
    private MenuItem item2;
    /**
     * Stays null when the user, device or record lookup fails, which onClickOther treats as having
     * no data.
     */
    private EightBodyFatRecord eightBodyFatRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eight_body_fat_history_detail_new;
    }


    @Override
    protected void initView() {
        tv_time = findViewById(R.id.tv_time);
        history_detail_rv = findViewById(R.id.history_detail_rv);

        // Placeholder manager; setDeatailAdapter replaces it with a three-column grid, so it
        // remains only if no record loads or the adapter fails to build.
        history_detail_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        setTitle(getResources().getString(R.string.eight_body_fat_scale_tab_record), 0, getResources().getColor(R.color.public_white));
        typeface = Typeface.createFromAsset(this.getAssets(), "Oswald-Light-TTF.sfd.ttf");
        recordId = getIntent().getLongExtra(BaseConfig.RECORD_ID, 0);
        mUser = DBHelper.getInstance().findUserId(SPEightbodyfat.getInstance().getCurrenSubUserId());
        Device mDevice = DBHelper.getInstance().findDevice(SPEightbodyfat.getInstance().getDeviceId());
        // If the sub-user or device saved in preferences is not found, nothing is loaded and the
        // screen keeps its layout defaults.
        if (mDevice != null && mUser != null) {
            eightBodyFatRecord = DBHelper.getInstance().getEightBodyFat().getOneData(mUser.getSubUserId(), SPEightbodyfat.getInstance().getDeviceId(), recordId);
            if (eightBodyFatRecord != null) {
                tv_time.setText(TimeUtils.getTimeMinuteAll(eightBodyFatRecord.getCreateTime(), "/"));
                // A failure while building the grid items is only printed, leaving the time label
                // set and the list empty.
                try {
                    setDeatailAdapter(eightBodyFatRecord,DualExtensionKt.isDual(mDevice));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Converts the record into grid items for the current user, with isDual taken from the device
     * and the last three arguments fixed at false, null and false. The items are shown in a grid
     * of span count 3, and the grid manager takes over from the vertical placeholder.
     */
    private void setDeatailAdapter(EightBodyFatRecord record, boolean isDual) {
        EightElectrodesMainAdapter detailAdapter = new EightElectrodesMainAdapter(ExtensionsKt.toMainItemBeanList(record, this,
                mUser,
                isDual,
                false,
                null,
                false
        ), 3, typeface);
        MainGridLayoutManager manager = new MainGridLayoutManager(this, 3, detailAdapter);
        history_detail_rv.setLayoutManager(manager);
        history_detail_rv.setAdapter(detailAdapter);

    }


    @Override
    protected void onClickRight() {
        // Opens the share screen for recordId even if the record could not be loaded.
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra(BaseConfig.SHARE_DATA_ID, recordId);
        startActivity(intent);
    }


    @Override
    protected void onClickOther() {
        super.onClickOther();
        // A missing record or a null or zero body fat rate counts as no measurement and shows a
        // toast instead of the report.
        if ((eightBodyFatRecord == null || eightBodyFatRecord.getBfr() == null || eightBodyFatRecord.getBfr() == 0f)) {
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
