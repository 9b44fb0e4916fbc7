/*
 * Shows the stored member's records from the open device as a list of time-and-weight lines. Each
 * line opens RecordDetailActivity with that record's creation time. The first record's values
 * appear as rows built by HealthStatusUtils. Before the base onCreate runs, the device id from the
 * launching intent is stored, and the main member is stored when the saved member cannot be found;
 * initData then reads both back from SPHBFS.
 */
package com.solretro.moduleweightheightscale.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solretro.moduleweightheightscale.Adapter.MainAdapter;
import com.solretro.moduleweightheightscale.R;
import com.solretro.moduleweightheightscale.Util.HBFSConfig;
import com.solretro.moduleweightheightscale.Util.HealthStatusUtils;
import com.solretro.moduleweightheightscale.Util.SPHBFS;
import com.normevik.greendaolib.bean.HeightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The weight-height scale's main screen (AppStart type 38): the member's latest record with its
 * values, and the member's records, each opening its detail.
 */
public class HBFSMainActivity extends BaseActivity {
    private TextView tv_time;
    private RecyclerView main_rl;
    private ListView lv_record;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // The device and member are known before the base screen reads them.
        SPHBFS.getInstance().setDeviceId(getIntent().getLongExtra("device_id", -1));
        // When no saved member matches, the main member is stored instead. If there is none
        // either, the id stays as it was and initData stops before loading records.
        User user = DBHelper.getInstance().findUserId(SPHBFS.getInstance().getUserId());
        if (user == null) {
            user = DBHelper.getInstance().findUserMain();
            if (user != null) {
                SPHBFS.getInstance().setUserId(user.getSubUserId());
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hbfs_activity_main;
    }

    @Override
    protected void initView() {
        tv_time = findViewById(R.id.tv_time);
        main_rl = findViewById(R.id.main_rl);
        lv_record = findViewById(R.id.lv_record);
        main_rl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        // The title is shown in white on the theme colour before any check, so it appears even
        // with no member or device.
        setTitle(getIntent().getStringExtra("device_name"), getResources().getColor(R.color.public_white), Theme_color);
        User user = DBHelper.getInstance().findUserId(SPHBFS.getInstance().getUserId());
        if (user == null || mDevice == null) {
            return;
        }
        List<HeightBodyFatRecord> records = DBHelper.getInstance().getDbHeightBodyFatHelper()
                .getRecords(user.getSubUserId(), mDevice.getDeviceId());
        // Each line is the creation time to the minute, then two spaces, then the raw weight
        // without a unit.
        List<String> times = new ArrayList<>();
        for (HeightBodyFatRecord record : records) {
            times.add(TimeUtils.getTimeMinuteAll(record.getCreateTime()) + "  " + record.getWeight());
        }
        lv_record.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, times));
        // The position indexes straight into records because times was built from it in the same
        // order.
        lv_record.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, RecordDetailActivity.class);
            intent.putExtra(HBFSConfig.TIME, records.get(position).getCreateTime());
            startActivity(intent);
        });
        // With no records, only the no-record text is shown and the values list gets no adapter.
        if (records.isEmpty()) {
            tv_time.setText(getString(R.string.hbfs_no_record));
            return;
        }
        // The first entry is taken as the latest, so this depends on getRecords returning the
        // newest record first.
        HeightBodyFatRecord latest = records.get(0);
        tv_time.setText(TimeUtils.getTimeMinuteAll(latest.getCreateTime()));
        // A missing font asset, or any exception from getDataList such as an unparsable weight, is
        // only logged and leaves the values list without rows.
        try {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Oswald-Light-TTF.sfd.ttf");
            main_rl.setAdapter(new MainAdapter(this, Theme_color, new HealthStatusUtils(this).getDataList(latest, user), typeface));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClickRight() {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
