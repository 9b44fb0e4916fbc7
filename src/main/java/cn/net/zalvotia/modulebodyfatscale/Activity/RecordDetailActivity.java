/*
 * Shows one stored body-fat record as a three-column grid of measurement items. initData reads the
 * record id and share flag from the launching intent, looks up the current sub-user, then finds
 * the record for that sub-user and the saved device id. It then sets the title bar with the
 * record's time and refills the adapter's list. The report icon opens the full report keyed by the
 * record's creation time, while the title-bar share button opens the share screen keyed by the
 * record id.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Adapter.TestResultAdapter;
import cn.net.zalvotia.modulebodyfatscale.Adapter.main.ExtensionsKt;
import cn.net.zalvotia.modulebodyfatscale.Adapter.main.FourElectrodesMainAdapter;
import cn.net.zalvotia.modulebodyfatscale.Adapter.main.MainGridLayoutManager;
import cn.net.zalvotia.modulebodyfatscale.Adapter.main.MainItemBean;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.HealthStatusUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.config.BaseConfig;
import cn.net.zalvotia.modulebodyfatscale.infantmode.InfantModeUtil;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.TextUtils;

import java.util.ArrayList;

public class RecordDetailActivity extends BaseActivity {
    private RecyclerView history_detail_rv;
    private User mUser;

    //分享需要的参数
    private BodyFatRecord bodyFatRecord;
    /**
     * Defaults to 0 when the intent carries no id; the share button then does nothing.
     */
    private long recordId;
    /**
     * Passed to setThemetopbar as its first argument; false when the extra is absent.
     */
    private boolean isCanShow;
    /**
     * The grid adapter holds this same list instance, so initData clears and refills it in place
     * rather than replacing it.
     */
    private final ArrayList<MainItemBean> dataList = new ArrayList<>();
    private FourElectrodesMainAdapter mainAdapter;
    private HealthStatusUtils healthStatusUtils;
    private Typeface typeface;
    private TestResultAdapter testResultAdapter;
    private AppCompatImageView iv_his_report;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bodyfat_record_detail;
    }

    @Override
    protected void initView() {
        iv_his_report = (AppCompatImageView) findViewById(R.id.iv_his_report);
        iv_his_report.setOnClickListener(v -> {
            // The report needs a body-fat value: a null or zero bfr, or a record that was never
            // loaded, shows a toast instead.
            if (bodyFatRecord != null && bodyFatRecord.getBfr() != null && bodyFatRecord.getBfr() != 0) {
                Intent intent = new Intent(this, ReportBodyFatActivity.class);
                // The report screen finds the record by its creation time, not by the id used
                // elsewhere in this screen.
                intent.putExtra(BaseConfig.SHARE_DATA_ID, bodyFatRecord.getCreateTime());
                startActivity(intent);
            } else {
                MyToast.makeText(this, getString(R.string.body_fat_scale_scale_report_no_data), Toast.LENGTH_SHORT);
            }
        });
        history_detail_rv = findViewById(R.id.history_detail_rv);
        typeface = Typeface.createFromAsset(getAssets(), "Oswald-Light-TTF.sfd.ttf");
        // Adapter and layout manager both use 3 columns, and the manager also receives the
        // adapter.
        mainAdapter = new FourElectrodesMainAdapter(dataList, 3, typeface);
        MainGridLayoutManager manager = new MainGridLayoutManager(this, 3, mainAdapter);
        history_detail_rv.setLayoutManager(manager);
        history_detail_rv.getItemAnimator().setChangeDuration(300);
        history_detail_rv.getItemAnimator().setMoveDuration(300);
        history_detail_rv.setAdapter(mainAdapter);
    }

    @Override
    protected void initData() {
        recordId = getIntent().getLongExtra("share_data_id", 0);
        isCanShow = getIntent().getBooleanExtra("iscanshare", false);

        mUser = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());

        // Without a user the grid stays empty and no title bar is set.
        if (mUser == null) {
            return;
        }

        // The lookup is scoped to the sub-user and the stored device id, so an id that matches
        // nothing for them yields null and the same early return.
        bodyFatRecord = DBHelper.getInstance().getBodyFat().getDataById(mUser.getSubUserId(), SPbodyfat.getInstance().getDeviceId(), recordId);
        if (bodyFatRecord == null) {
            return;
        }
        setThemetopbar(isCanShow, getResources().getColor(R.color.public_white), TextUtils.setTitleText(this, getResources().getString(R.string.body_fat_scale_history_title), getResources().getColor(R.color.black), 15, Tools.longtostr(bodyFatRecord.getCreateTime())), getResources().getColor(R.color.font_2), R.mipmap.body_fat_share_ic2, getResources().getColor(R.color.blackTextColor));
        dataList.clear();
        // Whether the record holds only weight is passed in to shape the item list.
        dataList.addAll(ExtensionsKt.toMainItemBeanList(
                bodyFatRecord,
                this,
                mUser,
                InfantModeUtil.checkOnlyWeight(bodyFatRecord),
                false,
                null,
                false
        ));
        // Runs after the list is filled so the saved order applies to the new items.
        mainAdapter.applyPersistedSort();
    }


    @Override
    protected void onclickEvent(int vId) {
        if (vId == R.id.title_back) {
            finish();
        } else if (vId == R.id.title_right) {
            // 0 means no id arrived, so nothing is shared.
            if (recordId != 0) {
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("share_data_id", recordId);
                startActivity(intent);
            }
        }
    }
}
