/*
 * Shows one stored height and body-fat measurement, chosen by the creation time passed in the
 * starting intent. initView finds the time label and gives the list a vertical layout. initData
 * uses those views: it loads the current user and the matching record, then fills the list from
 * it. The createTime field carries that time on to the share action.
 */
package com.solretro.moduleweightheightscale.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.view.Menu;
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

public class RecordDetailActivity extends BaseActivity {
    private TextView tv_time;
    private RecyclerView main_rl;
    private User mUser;
    private Typeface typeface;
    private MainAdapter mainAdapter;
    private long createTime;

    @Override
    protected int getLayoutId() {
        return R.layout.hbfs_activity_record_detail;
    }

    @Override
    protected void initView() {
        tv_time = findViewById(R.id.tv_time);
        main_rl = findViewById(R.id.main_rl);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        main_rl.setLayoutManager(layoutManager);
        setTitle(getString(R.string.hbfs_history_title_1), getResources().getColor(R.color.blackTextColor), getResources().getColor(R.color.public_white));

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives 0. That value is still used as the time to show and as the lookup
        // key.
        createTime = intent.getLongExtra(HBFSConfig.TIME, 0);

        mUser = DBHelper.getInstance().findUserId(SPHBFS.getInstance().getUserId());
        // With no stored user, the method stops before setting the time label or the list, so the
        // screen shows only its title.
        if (mUser == null) {
            return;
        }
        tv_time.setText(TimeUtils.getTimeMinuteAll(createTime));
        // The record is matched on three keys together: the user's sub-user id, the inherited
        // mDevice's id and the exact creation time. A null result leaves the list without an
        // adapter.
        HeightBodyFatRecord itemOne = DBHelper.getInstance().getDbHeightBodyFatHelper().getDatabyId(mUser.getSubUserId(), mDevice.getDeviceId(), createTime);
        if (itemOne != null) {
            typeface = Typeface.createFromAsset(getAssets(), "Oswald-Light-TTF.sfd.ttf");
            HealthStatusUtils healthStatusUtils = new HealthStatusUtils(this);
            // If building the rows throws, the trace is printed and no adapter is set, so the list
            // stays empty.
            try {
                mainAdapter = new MainAdapter(this, Theme_color, healthStatusUtils.getDataList(itemOne, mUser), typeface);
                main_rl.setAdapter(mainAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.public_toolbar_menu, menu);
        item = menu.findItem(R.id.img_public_right);
        item.setIcon(R.drawable.baby_scale_share_bt);

        return true;
    }

    @Override
    protected void onClickRight() {
        Intent intent = new Intent(this, ShareRecordActivity.class);
        // Passes the same time under the same key, so the share screen gets the time this screen
        // was opened with.
        intent.putExtra(HBFSConfig.TIME, createTime);
        startActivity(intent);
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }
}
