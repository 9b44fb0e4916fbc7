/*
 * Main page for a Wi-Fi body fat scale. It checks the device and picks the current member; refresh
 * then sends two independent requests. One fetches the member's records, which are stored locally
 * and listed. The other fetches the scale's unclaimed offline records, whose weights are rescaled
 * and kept in mOffline. Tapping claim takes the first offline record through member selection, a
 * body-fat calculation for that member, an optional weight-difference confirmation and an upload;
 * a successful upload calls refresh again. Failed requests change nothing on screen.
 */
package cn.net.zalvotia.wifibodyfatscale.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.AppStart;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.wifibodyfatscale.Bean.HistoryBean;
import cn.net.zalvotia.wifibodyfatscale.Dialog.ClaimDataDialong;
import cn.net.zalvotia.wifibodyfatscale.Dialog.DiffDataDialog;
import cn.net.zalvotia.wifibodyfatscale.Fragment.AlarmClockFragment;
import cn.net.zalvotia.wifibodyfatscale.R;
import cn.net.zalvotia.wifibodyfatscale.Util.ArithmeticUtils;
import cn.net.zalvotia.wifibodyfatscale.Util.HttpUtil;
import cn.net.zalvotia.wifibodyfatscale.Util.WifiSPbodyfat;

/**
 * Wi-Fi 体脂秤主页（AppStart 25）：当前成员在服务器上的记录（点一条分享），认领秤上传的未归属数据
 * （按成员算出各项；与成员上次体重相差较大时先确认），称重提醒。
 */
public class WifiBodyFatMainActivity extends BaseActivity {
    private LinearLayout ll_records;
    private TextView tv_claim;
    private long mDeviceId;
    private User mUser;
    /**
     * Replaced on each successful offline fetch. Its weights already hold display values, not the
     * raw numbers from the scale.
     */
    private final List<BodyFatRecord> mOffline = new ArrayList<>();

    @Override
    protected int setLayout() {
        // BaseActivity calls setLayout before initView and initData, so this is the earliest point
        // to set up the preferences they read.
        WifiSPbodyfat.getInstance().init(getApplicationContext());
        return R.layout.activity_wifi_bodyfat_main;
    }

    @Override
    protected void initView() {
        ll_records = findViewById(R.id.ll_records);
        tv_claim = findViewById(R.id.tv_claim);
        tv_claim.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The id is -1 when the extra is missing. An unknown device closes the page, and return
        // stops the remaining steps, because finish alone does not.
        mDeviceId = getIntent().getLongExtra("device_id", -1);
        if (DBHelper.getInstance().findDevice(mDeviceId) == null) {
            finish();
            return;
        }
        WifiSPbodyfat.getInstance().setDeviceeId(mDeviceId);
        // Restores the member chosen before. If none is stored, it falls back to the main user and
        // stores that choice.
        mUser = DBHelper.getInstance().findUserId(WifiSPbodyfat.getInstance().getDataSubUserId());
        if (mUser == null) {
            mUser = DBHelper.getInstance().findUserMain();
            WifiSPbodyfat.getInstance().setDataSubUserId(mUser.getSubUserId());
        }
        setThemetopbar(false, getResources().getColor(R.color.theme_green), mUser.getNickname(), getResources().getColor(R.color.public_white), 0);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_reminder, new AlarmClockFragment()).commit();
        refresh();
    }

    /**
     * 成员的记录（存入本机，分享页从本机读）与未归属的离线记录
     */
    private void refresh() {
        // The two requests are independent and may finish in either order. Each callback only
        // touches its own views.
        HttpUtil.getHttpUtil().getHistoryRecord(SP.getInstance().getAppUserId(), mUser.getSubUserId(), mDeviceId, 0,
                SP.getInstance().getToken(), new HttpUtil.ResultCallback<HistoryBean>() {
                    @Override
                    public void onSuccess(HistoryBean bean) {
                        // A null data list counts as empty, which also clears the rows already
                        // shown.
                        List<BodyFatRecord> list = bean.getData() == null ? new ArrayList<>() : bean.getData();
                        for (BodyFatRecord record : list) {
                            record.setIsofflineRecord(0);
                        }
                        DBHelper.getInstance().getBodyFat().addBabyData(list);
                        showRecords(list);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
        HttpUtil.getHttpUtil().getOfflineHistoryRecord(mUser, mDeviceId, 0, SP.getInstance().getToken(),
                new HttpUtil.ResultCallback<HistoryBean>() {
                    @Override
                    public void onSuccess(HistoryBean bean) {
                        // Cleared first so that repeated refreshes do not pile up records. The
                        // scaling below then runs once, on freshly fetched objects.
                        mOffline.clear();
                        if (bean.getData() != null) {
                            mOffline.addAll(bean.getData());
                        }
                        // 秤上传的是原始体重（如 723，一位小数即 72.3）
                        for (BodyFatRecord record : mOffline) {
                            float weightValue = (float) (Float.parseFloat(record.getWeight()) * Math.pow(10, 0 - record.getWeightPoint()));
                            // Unit 4 is formatted by UnitUtil.stLb; every other unit keeps the
                            // plain float text, for example "72.3".
                            record.setWeight(record.getWeightUnit() == 4 ? UnitUtil.stLb(weightValue) : weightValue + "");
                        }
                        // The claim button shows only while unclaimed records exist.
                        tv_claim.setVisibility(mOffline.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }

    private void showRecords(List<BodyFatRecord> list) {
        ll_records.removeAllViews();
        for (BodyFatRecord record : list) {
            TextView row = new TextView(this);
            row.setPadding(24, 24, 24, 24);
            row.setText(TimeUtils.getTimeMinuteAll(record.getCreateTime(), "-") + "  " + record.getWeight()
                    + UnitUtil.weightUnitToString(record.getWeightUnit()));
            // Opens the share page by its class name and passes the record's createTime as its id.
            row.setOnClickListener(v -> startActivity(new Intent().setClassName(this, "cn.net.zalvotia.wifibodyfatscale.Activity.ShareActivity")
                    .putExtra("share_data_id", record.getCreateTime())));
            ll_records.addView(row);
        }
    }

    @Override
    protected void onclickEvent(int id) {
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.tv_claim && !mOffline.isEmpty()) {
            claim(mOffline.get(0));
        }
    }

    /**
     * 把一条未归属的记录认领给选中的成员
     */
    private void claim(BodyFatRecord record) {
        ClaimDataDialong.newInstance().setOnClickListener(new ClaimDataDialong.OnDialogListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm(long selectsubid) {
                User member = DBHelper.getInstance().findUserId(selectsubid);
                // Any exception during the calculation, such as a non-numeric algorithm string or
                // a null member, is logged and ends the claim.
                try {
                    toMember(record, member);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Both weights go through UnitUtil.getKg before the difference is taken. A gap of
                // 2.5 asks for confirmation first. A gap of exactly 2 or less uploads directly,
                // and so does a member with no stored record.
                BodyFatRecord last = DBHelper.getInstance().getBodyFat().getNewData(selectsubid, mDeviceId);
                // 与成员上次体重相差 2kg 以上（四电极秤认人的界限）先确认
                if (last != null && Math.abs(UnitUtil.getKg(last.getWeight(), last.getWeightUnit())
                        - UnitUtil.getKg(record.getWeight(), record.getWeightUnit())) > 2f) {
                    DiffDataDialog.newInstance().initData(getString(R.string.body_fat_scale_wifi_diff_title),
                            getString(R.string.body_fat_scale_wifi_diff_content, member.getNickname(),
                                    last.getWeight() + UnitUtil.weightUnitToString(last.getWeightUnit()),
                                    record.getWeight() + UnitUtil.weightUnitToString(record.getWeightUnit())),
                            getString(R.string.cancel_bt), getString(R.string.ok_bt))
                            .setOnClickListener(new DiffDataDialog.OnDialogListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void confirm() {
                                    // Only confirm uploads; cancel leaves the record unclaimed.
                                    upload(selectsubid, record);
                                }

                                @Override
                                public void nextshow(boolean isShow) {
                                }
                            }).show(getSupportFragmentManager());
                } else {
                    upload(selectsubid, record);
                }
            }

            @Override
            public void addUser() {
                AppStart.addFamilyPeople(WifiBodyFatMainActivity.this, 25);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * 按成员的性别、身高、年龄与记录的体重、阻抗算出各项
     */
    private void toMember(BodyFatRecord record, User member) throws Exception {
        // The algorithm defaults to 1 when the record has none. The height passes through
        // SynHeightUnit with the target "cm", the weight through getKg, and the age is taken from
        // the birthday. upload then sends this same record object.
        ArithmeticUtils.getInstance().getBodyFat(record,
                record.getDeviceAlgorithm() == null ? 1 : Integer.parseInt(record.getDeviceAlgorithm()),
                member.getSex(),
                UnitUtil.SynHeightUnit(member.getHeightUnit(), "cm", member.getHeight()),
                UnitUtil.getKg(record.getWeight(), record.getWeightUnit()),
                Tools.getAge(member.getBirthday()), record.getAdc().intValue());
    }

    private void upload(long subUserId, BodyFatRecord record) {
        HttpUtil.getHttpUtil().updataHistoryBean(subUserId, record, new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                // Success runs refresh to reload both lists; failure leaves the page as it was.
                refresh();
            }

            @Override
            public void onFailed() {
            }
        });
    }
}
