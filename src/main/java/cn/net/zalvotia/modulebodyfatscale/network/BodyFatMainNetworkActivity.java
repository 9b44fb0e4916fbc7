/*
 * Creation first stores the device id from the intent in SPbodyfat, then builds the measure page
 * and two models that report back through showData. showData moves to the UI thread and dispatches
 * on the tag: the member, reload requests, offline-record fetches, the unclaimed count that opens
 * the claim dialog, and records that showRecord draws. The two bottom tabs share the main_fl
 * container. The measure page is hidden while NetworkMeFragment is attached, and the fragment is
 * removed again when the measure tab is tapped. A member change made in that fragment comes back
 * through refreshFromFragment.
 */
package cn.net.zalvotia.modulebodyfatscale.network;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Adapter.TestResultAdapter;
import cn.net.zalvotia.modulebodyfatscale.Bean.TwoRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Dialog.ClaimDataDialong;
import cn.net.zalvotia.modulebodyfatscale.Model.BaseModel;
import cn.net.zalvotia.modulebodyfatscale.Model.MainModelNetwork;
import cn.net.zalvotia.modulebodyfatscale.Model.TestModel;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.ConfigUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.databinding.ActivityBodyfatMainBinding;
import cn.net.zalvotia.modulebodyfatscale.databinding.FragmentTestBinding;
import cn.net.zalvotia.modulebodyfatscale.imp.ToRefreshActivity;
import cn.net.zalvotia.modulebodyfatscale.network.Base.NetworkBaseActivity;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import java.util.ArrayList;

/**
 * Main screen of the network body-fat scale, opened from its desktop shortcut: the scale sends its
 * measurements to the server, this screen takes them (claimed ones kept for their member,
 * unclaimed ones offered to a member) and shows the member's latest result; the "personal" tab is
 * the "me" page (NetworkMeFragment: member, settings, theme, reminders, desktop shortcut).
 */
public class BodyFatMainNetworkActivity extends NetworkBaseActivity implements BaseModel, ToRefreshActivity {
    /**
     * Root layout; its mainFl container holds both the measure page and the me fragment.
     */
    private ActivityBodyfatMainBinding binding;
    private FragmentTestBinding testBinding;
    private TestResultAdapter resultAdapter;
    private MainModelNetwork networkModel;
    private TestModel testModel;
    /**
     * Member whose results are shown. It is null until GET_USER or a member change, and showRecord
     * then falls back to the stored sub-user id.
     */
    private User mUser;
    /**
     * Non-null only while the personal tab's fragment is attached.
     */
    private NetworkMeFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SPbodyfat is set up and given the device id before super.onCreate, so it is ready for
        // whatever the base class runs. The id is 0 when the intent has no device_id, and initData
        // later hands the same deviceid to MainModelNetwork.
        SPbodyfat.init(getApplicationContext());
        deviceid = getIntent().getLongExtra("device_id", 0);
        SPbodyfat.getInstance().setDeviceId(deviceid);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // No layout resource id; the screen's view is the binding root built in getLayoutView.
        return 0;
    }

    @Override
    protected View getLayoutView() {
        binding = ActivityBodyfatMainBinding.inflate(getLayoutInflater());
        // attachToParent is true, so the measure page becomes a child of mainFl and the tab
        // listeners show or hide it as a whole.
        testBinding = FragmentTestBinding.inflate(getLayoutInflater(), binding.mainFl, true);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("device_name");
        mTvTopTitle.setText(name == null ? "" : name);
        title_back.setImageResource(R.mipmap.body_fat_back_bt);
        resultAdapter = new TestResultAdapter(this);
        // Starts with an empty list so the adapter has something to count before the first record
        // arrives.
        resultAdapter.setList(new ArrayList<>());
        testBinding.mainRl.setLayoutManager(new LinearLayoutManager(this));
        testBinding.mainRl.setAdapter(resultAdapter);
    }

    @Override
    protected void initData() {
        networkModel = new MainModelNetwork(this, deviceid);
        testModel = new TestModel(this, true);
    }

    @Override
    protected void initListener() {
        // commitNow removes the fragment at once, so clearing meFragment right after keeps the
        // field in step with what is attached. Tapping again with no fragment only shows the
        // measure page.
        binding.bottom.tabBottomMeasureLl.setOnClickListener(v -> {
            if (meFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(meFragment).commitNow();
                meFragment = null;
            }
            testBinding.getRoot().setVisibility(View.VISIBLE);
        });
        binding.bottom.tabBottomPersonalLl.setOnClickListener(v -> {
            // The fragment is made once and kept while its tab is shown. It is handed this
            // activity so that member changes reach refreshFromFragment.
            if (meFragment == null) {
                meFragment = new NetworkMeFragment();
                meFragment.setToRefreshActivity(this);
                getSupportFragmentManager().beginTransaction().add(R.id.main_fl, meFragment).commitNow();
            }
            testBinding.getRoot().setVisibility(View.GONE);
        });
    }

    /**
     * The "me" page changed the member (711): their latest record is shown.
     */
    @Override
    public void refreshFromFragment(int tag, androidx.fragment.app.Fragment fragment, Object data) {
        // Any other tag, or data that is not a User, is ignored. On a match the member is replaced
        // before the reload, so showRecord uses the new member.
        if (tag == ConfigUtil.REFRESH_USER && data instanceof User) {
            mUser = (User) data;
            testModel.getNewTwoData();
        }
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }

    @Override
    public void showData(int tag, Object obj) {
        // Model callbacks may arrive off the main thread, so every case runs on the UI thread,
        // where it may touch views.
        runOnUiThread(() -> {
            switch (tag) {
                case ConfigUtil.GET_USER:
                    mUser = (User) obj;
                    break;
                // A finished history download and a list of claimed offline records both lead to
                // the same reload of the latest data.
                case ConfigUtil.HISTORY_DOWN_SUCCESS:
                case ConfigUtil.AFFIRM_OFF_LINE_LIST:
                    testModel.getNewTwoData();
                    break;
                // obj is the number of unclaimed records; the claim dialog opens only when it is
                // above zero.
                case ConfigUtil.NO_AFFIRM_OFF_LINE_LIST:
                    if ((Integer) obj > 0) {
                        showClaim();
                    }
                    break;
                case ConfigUtil.TO_REQUEST_OFF_LINE_RECORD:
                    networkModel.getAllOfflineData(deviceid);
                    break;
                // Only the current record of the pair is shown.
                case TestModel.HISTORY_DATA:
                    showRecord(((TwoRecordBean) obj).getCurBean());
                    break;
                case TestModel.REFRESH_UI:
                    showRecord((BodyFatRecord) obj);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void downDataSuccess() {
    }

    private void showRecord(BodyFatRecord record) {
        // Without a record or a member, nothing changes on screen.
        User user = mUser != null ? mUser : DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
        if (record == null || user == null) {
            return;
        }
        try {
            // HealthStatusUtils gets the member plus the record's weight, unit and decimals before
            // getDataList builds the adapter's rows.
            cn.net.zalvotia.modulebodyfatscale.Util.HealthStatusUtils util = new cn.net.zalvotia.modulebodyfatscale.Util.HealthStatusUtils(this);
            util.setWeight(user, record.getWeight(), record.getWeightUnit(), record.getWeightPoint());
            resultAdapter.setList(util.getDataList(record, user));
            resultAdapter.notifyDataSetChanged();
            // The big figure is the weight with the unit text appended directly, with no space.
            testBinding.mainTv.setText(record.getWeight() + cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil.getWeightUnitStr(record.getWeightUnit()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showClaim() {
        // The dialog uses the theme colour and reports the chosen member id. Ids with no DB user
        // are ignored, and adding a member or cancelling does nothing here.
        ClaimDataDialong.newInstance().setColor(Theme_color).setOnClickListener(new ClaimDataDialong.OnDialogListener() {
            @Override
            public void confirm(long selectId) {
                User member = DBHelper.getInstance().findUserId(selectId);
                if (member != null) {
                    // Once the records are claimed for the member, the callback shows the sync
                    // toast and reloads, so the claimed result appears.
                    BodyFatMainActivity.claimOfflineRecords(deviceid, member, () -> {
                        Toast.makeText(BodyFatMainNetworkActivity.this, R.string.body_fat_scale_sync, Toast.LENGTH_SHORT).show();
                        testModel.getNewTwoData();
                    });
                }
            }

            @Override
            public void addUser() {
            }

            @Override
            public void cancel() {
            }
        }).show(getSupportFragmentManager(), "claim");
    }
}
