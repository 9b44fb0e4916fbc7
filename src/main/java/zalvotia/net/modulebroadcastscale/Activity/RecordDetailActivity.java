/*
 * Shows one stored body-fat measurement for the current sub-user and device as a three-column grid
 * of metric tiles. The record is picked by the "share_data_id" extra. initView builds the grid and
 * the report button. initData loads the user and the record, sets the title bar, and refills the
 * list the adapter was built with. From here the screen can open the full report, keyed by the
 * record's creation time, or the share screen, keyed by the record id.
 */
package zalvotia.net.modulebroadcastscale.Activity;

import zalvotia.net.modulebroadcastscale.Adapter.TestResultAdapter;
import zalvotia.net.modulebroadcastscale.Adapter.main.BroadCastMainAdapter;
import zalvotia.net.modulebroadcastscale.Adapter.main.ExtensionsKt;
import zalvotia.net.modulebroadcastscale.Adapter.main.MainGridLayoutManager;
import zalvotia.net.modulebroadcastscale.Adapter.main.MainItemBean;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.HealthStatusUtils;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.Tools;
import zalvotia.net.modulebroadcastscale.infantmode.InfantModeUtil;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.MyToast;

import java.util.ArrayList;

public class RecordDetailActivity extends BaseActivity {
    private Typeface typeface;
    private HealthStatusUtils healthStatusUtils;
    private boolean isCanShow;
    private BroadCastMainAdapter mainAdapter;
    /**
     * Final and never reassigned: the same instance handed to the adapter at construction is
     * cleared and refilled in initData instead of being replaced.
     */
    private final ArrayList<MainItemBean> dataList = new ArrayList<>();
    private RecyclerView history_detail_rv;
    private AppCompatImageView iv_his_report;
    private TestResultAdapter testResultAdapter;
    private User mUser;
    private BodyFatRecord bodyFatRecord;
    /**
     * Id from the "share_data_id" extra. It is 0 when the extra is absent, and onclickEvent treats
     * 0 as nothing to share.
     */
    private long recordId;

    @Override
    protected int setLayout() {
        return R.layout.activity_bodyfat_broad_record_detail;
    }

    @Override
    protected void initView() {
        iv_his_report = (AppCompatImageView) findViewById(R.id.iv_his_report);
        iv_his_report.setOnClickListener(v -> {
            // The report opens only when the record has a body-fat rate that is non-null and
            // non-zero. A null record, a null rate or a rate of 0 gets the "no data" toast
            // instead.
            if (bodyFatRecord != null && bodyFatRecord.getBfr() != null && bodyFatRecord.getBfr() != 0) {
                Intent intent = new Intent(this, ReportBodyFatActivity.class);
                // The report screen reads this key as a creation time, so createTime is sent here
                // rather than recordId.
                intent.putExtra("share_data_id", bodyFatRecord.getCreateTime());
                startActivity(intent);
            } else {
                MyToast.makeText(this, getString(R.string.broad_body_fat_scale_scale_report_no_data), Toast.LENGTH_SHORT);
            }
        });

        history_detail_rv = (RecyclerView) findViewById(R.id.history_detail_rv);
        // Typeface.createFromAsset throws if the asset file is missing, so this font file must
        // ship in the assets folder.
        typeface = Typeface.createFromAsset(getAssets(), "Oswald-Light-TTF.sfd.ttf");
        // Three columns are used here and by the grid layout manager, which also receives the
        // adapter.
        mainAdapter = new BroadCastMainAdapter(dataList, 3, typeface);
        MainGridLayoutManager gridLayoutManager = new MainGridLayoutManager(this, 3, mainAdapter);
        history_detail_rv.setLayoutManager(gridLayoutManager);
        history_detail_rv.getItemAnimator().setChangeDuration(300);
        history_detail_rv.getItemAnimator().setMoveDuration(300);
        history_detail_rv.setAdapter(mainAdapter);
    }


    @Override
    protected void initData() {
        recordId = getIntent().getLongExtra("share_data_id", 0);
        isCanShow = getIntent().getBooleanExtra("iscanshare", false);
        // The sub-user id saved in preferences picks the user. If no user matches, the grid stays
        // empty and the title bar is never set.
        mUser = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
        if (mUser != null) {
            bodyFatRecord = DBHelper.getInstance().getBodyFat().getDataById(mUser.getSubUserId(), SPBroadCastBodyFat.getInstance().getDeviceId(), recordId);
            // A record with an empty weight is treated as unusable: nothing is shown.
            if (bodyFatRecord != null && !TextUtils.isEmpty(bodyFatRecord.getWeight())) {
                // The title combines the history title with the record's creation time formatted
                // by Tools.longtostr. isCanShow comes from the "iscanshare" extra, which defaults
                // to false.
                setThemetopbar(isCanShow,
                        getResources().getColor(R.color.public_white),
                        com.normevik.modulebase.utils.TextUtils.setTitleText(this, getResources().getString(R.string.broad_body_fat_scale_history_title), getResources().getColor(R.color.black), 15, Tools.longtostr(bodyFatRecord.getCreateTime())),
                        getResources().getColor(R.color.font_2), R.mipmap.body_fat_share_ic2,
                        getResources().getColor(R.color.blackTextColor));
                dataList.clear();
                // Clearing first keeps the tiles from doubling if initData runs again. The
                // checkOnlyWeight result is handed to the list builder for this record.
                dataList.addAll(ExtensionsKt.toMainItemBeanList(bodyFatRecord, this, mUser, InfantModeUtil.checkOnlyWeight(bodyFatRecord), false, null, false));
                // Runs after the refill so the saved tile order applies to the new items. It needs
                // mainAdapter, which initView creates.
                mainAdapter.applyPersistedSort();
            }
        }


    }

    @Override
    protected void onclickEvent(int action) {
        if (action == R.id.title_back) {
            finish();
        } else if (action == R.id.title_right) {
            // The share screen opens only for a real id. A record opened without the extra leaves
            // the right button doing nothing.
            if (recordId != 0) {
                Intent intent = new Intent(this, ShareBroadActivity.class);
                intent.putExtra("share_data_id", recordId);
                startActivity(intent);
            }

        }
    }
}
