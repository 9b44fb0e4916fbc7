/*
 * Shows the scale status text and animation, the live weight, the current user and a grid of
 * metrics for that user's latest record. The activity drives it: refreshUser stores the user and
 * asks TestModel for the newest records, and the model's answers come back through showData and
 * the handler to uiHandlerMessage, which calls showRecord to fill the grid, weight and time or
 * show the no-data view. lastRecord holds whatever showRecord last received, and getRecordId,
 * getLastWeight, refreshWeightUnit and tosaveData all read it. tosaveData needs a user already set
 * by refreshUser, and it ends by asking the model for the records again.
 */
package zalvotia.net.modulebroadcastscale.Fragment;

import zalvotia.net.modulebroadcastscale.Adapter.main.BroadCastMainAdapter;
import zalvotia.net.modulebroadcastscale.Adapter.main.ExtensionsKt;
import zalvotia.net.modulebroadcastscale.Adapter.main.MainGridLayoutManager;
import zalvotia.net.modulebroadcastscale.Adapter.main.MainItemBean;
import zalvotia.net.modulebroadcastscale.Bean.TwoRecordBean;
import zalvotia.net.modulebroadcastscale.Model.BaseModel;
import zalvotia.net.modulebroadcastscale.Model.TestModel;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.ArithmeticUtils;
import zalvotia.net.modulebroadcastscale.Util.BroadCastScaleHelper;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.Tools;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;
import zalvotia.net.modulebroadcastscale.View.AnimationTextView;
import zalvotia.net.modulebroadcastscale.infantmode.InfantModeUtil;

import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.widget.RoundBgTextView;

import java.util.ArrayList;

/**
 * The measure tab: the scale status, the weight being measured, the current user and the metrics
 * of the user's latest record. tosaveData completes a measured record (body composition from its
 * impedance), stores it and uploads it.
 */
public class TestFragment extends BaseFragment implements BaseModel {

    private AnimationTextView testStatus;
    private TextView testWeight;
    private TextView testWeightUnit;
    private TextView testUserTv;
    private RoundBgTextView testUserIv;
    private TextView resultTimeTv;
    private View mainNodataLl;
    /**
     * The adapter's own list: showRecord clears and refills this same instance and never replaces
     * it.
     */
    private final ArrayList<MainItemBean> dataList = new ArrayList<>();
    private BroadCastMainAdapter mainAdapter;
    private TestModel testModel;
    private User user;
    /**
     * The record last passed to showRecord; null until one arrives, or after the model reports
     * none.
     */
    private BodyFatRecord lastRecord;

    public TestFragment() {
        LayoutId = R.layout.fragment_bodyfat_broad_test;
    }

    @Override
    protected void findView(View view) {
        testStatus = view.findViewById(R.id.test_status);
        testWeight = view.findViewById(R.id.test_weight);
        testWeightUnit = view.findViewById(R.id.test_weightunit);
        testUserTv = view.findViewById(R.id.test_user_tv);
        testUserIv = view.findViewById(R.id.test_user_iv);
        resultTimeTv = view.findViewById(R.id.result_time_tv);
        mainNodataLl = view.findViewById(R.id.main_nodata_ll);
        view.findViewById(R.id.test_user_ll).setOnClickListener(this);
        RecyclerView mainRl = view.findViewById(R.id.main_rl);
        mainAdapter = new BroadCastMainAdapter(dataList, 3, Typeface.DEFAULT);
        mainRl.setLayoutManager(new MainGridLayoutManager(view.getContext(), 3, mainAdapter));
        mainRl.setAdapter(mainAdapter);
    }

    @Override
    protected void initData() {
        // The model reports back only through showData on this fragment.
        testModel = new TestModel(this);
        // At start lastRecord is normally still null, so this call draws nothing.
        refreshWeightUnit();
    }

    @Override
    protected void OnclickEvent(int id) {
        if (id == R.id.test_user_ll && toRefreshActivity != null) {
            toRefreshActivity.refreshfromFragment(710, this, null);
        }
    }

    @Override
    public void showData(int what, Object obj) {
        // Results are posted to the handler, so views are only touched inside uiHandlerMessage on
        // the handler's thread.
        Message msg = mHandler.obtainMessage(what, obj);
        mHandler.sendMessage(msg);
    }

    @Override
    public void downDataSuccess() {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case TestModel.USERDATA:
                refreshUser((User) msg.obj, false);
                break;
            case TestModel.HISTORYDATA:
                // Of the two records in the bean, only the current one is shown.
                showRecord(((TwoRecordBean) msg.obj).getCurBean());
                break;
            case TestModel.NULLDATA:
                showRecord(null);
                break;
        }
    }

    private void showRecord(BodyFatRecord record) {
        lastRecord = record;
        dataList.clear();
        // With a record but no user, the grid is cleared while the weight and time keep their old
        // text.
        if (record != null && user != null) {
            dataList.addAll(ExtensionsKt.toMainItemBeanList(record, mContext, user, InfantModeUtil.checkOnlyWeight(record), false, null, true));
            resultTimeTv.setText(Tools.longtostr(record.getCreateTime()));
            testWeight.setText(record.getWeight());
            testWeightUnit.setText(UnitUtil.weightUnitToString(record.getWeightUnit()));
        }
        // The no-data view follows the record alone, whether or not a user is set.
        mainNodataLl.setVisibility(record == null ? View.VISIBLE : View.GONE);
        // the order the user picked in the sort row
        mainAdapter.applyPersistedSort();
        // Runs only for a real record while the fragment is attached to an activity.
        if (record != null && getActivity() != null) {
            BroadCastScaleHelper.INSTANCE.checkOneMonthDialog(getActivity(), record);
        }
    }

    /**
     * The createTime of the user's latest record, -1 when there is none.
     */
    public long getRecordId() {
        // The create time serves as the id, e.g. a record created at 1000 ms returns 1000.
        return lastRecord == null ? -1 : lastRecord.getCreateTime();
    }

    public User getUser() {
        return user;
    }

    /**
     * Kg of the user's latest record, 0 when there is none.
     */
    public float getLastWeight() {
        // Returns 0 for no record or an empty weight string.
        if (lastRecord == null || TextUtils.isEmpty(lastRecord.getWeight())) {
            return 0;
        }
        // Converts the stored weight string from its own unit into kg.
        return UnitUtil.getKg(lastRecord.getWeight(), lastRecord.getWeightUnit());
    }

    public void refreshUser(User user, boolean refresh) {
        // A null user is ignored, and the previous user stays.
        if (user == null) {
            return;
        }
        this.user = user;
        // Before findView the views are null: the user is stored, but no records are requested.
        if (testUserTv != null) {
            testUserTv.setText(user.getNickname());
            testUserIv.setText(TextUtils.isEmpty(user.getNickname()) ? "" : user.getNickname().substring(0, 1));
            refreRecordUi();
        }
    }

    /**
     * @param value    the weight shown ("-" in front for a negative reading)
     * @param unitText the weight's unit
     */
    public void refreshWeight(String value, String unitText) {
        // The live reading replaces the record's weight on screen until showRecord runs again.
        testWeight.setText(value);
        testWeightUnit.setText(unitText);
    }

    public void refreshBleTatus(String status) {
        if (testStatus != null) {
            testStatus.setText(status);
        }
    }

    public void setRefreshtatusAnima(boolean anim) {
        // Does nothing before the view exists.
        if (testStatus == null) {
            return;
        }
        if (anim) {
            testStatus.startAnim();
        } else {
            testStatus.stopAnim();
        }
    }

    public void setTest_statusOnclick(View.OnClickListener listener) {
        if (testStatus != null) {
            testStatus.setOnClickListener(listener);
        }
    }

    public void startTestAnima() {
        // Hides the no-data view once a measurement starts.
        if (mainNodataLl != null) {
            mainNodataLl.setVisibility(View.GONE);
        }
    }

    public void stopTestAnima() {
        // Only stops the status animation; the status text stays as it was.
        setRefreshtatusAnima(false);
    }

    /**
     * The scale stopped advertising.
     */
    public void disconnect() {
        // Puts back the scanning text with the animation running.
        refreshBleTatus(getString(R.string.broad_body_fat_scale_scaning_tips));
        setRefreshtatusAnima(true);
    }

    public void refreRecordUi() {
        if (testModel != null) {
            testModel.getNewTwoData();
        }
    }

    public void refreshWeightUnit() {
        // Rebuilds the grid and the weight text from the same record, so a changed unit setting
        // shows up.
        if (lastRecord != null) {
            showRecord(lastRecord);
        }
    }

    @Override
    public void changeTheme(int color) {
        mainAdapter.setThemeColor(color);
    }

    /**
     * Completes a measured record for the current user (body composition from its impedance and
     * the user's sex, age and height), stores it and uploads it.
     */
    public void tosaveData(BodyFatRecord record) {
        // Without a user the record is neither stored nor uploaded.
        if (user == null) {
            return;
        }
        // After the reload, this create time is what getRecordId returns.
        record.setCreateTime(System.currentTimeMillis());
        record.setSubUserId(user.getSubUserId());
        record.setAppUserId(SP.getInstance().getAppUserId());
        record.setDeviceId(SPBroadCastBodyFat.getInstance().getDeviceId());
        // Every record saved here is flagged 1 as offline.
        record.setIsofflineRecord(1);
        // A missing decimal point defaults to one place, e.g. "65.3".
        if (record.getWeightPoint() == null) {
            record.setWeightPoint(1);
        }
        // This kg value is rounded to whole kg for the body-fat call, e.g. 65.6 gives 66.
        float kg = UnitUtil.getKg(record.getWeight(), record.getWeightUnit());
        // A null adc counts as 0; 0 or below and 65535 skip body composition, so the record keeps
        // only its weight.
        int adc = record.getAdc() == null ? 0 : record.getAdc().intValue();
        if (adc > 0 && adc != 65535) {
            // Any failure while reading age, height or algorithm is printed, and storing still
            // goes on.
            try {
                int age = TimeUtils.getAge(user.getBirthday());
                // Height is converted to cm with one decimal place and then parsed back into a
                // float.
                float height = Float.parseFloat(AllUnitUtils.getHeightToCm(heightUnit(user), user.getHeight(), 1));
                // An empty algorithm means 0; text that is not a number throws into the catch.
                int algorithm = TextUtils.isEmpty(record.getDeviceAlgorithm()) ? 0 : Integer.parseInt(record.getDeviceAlgorithm());
                ArithmeticUtils.getInstance().getBodyFat(record, algorithm, user.getSex(), age, height, Math.round(kg), adc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The record is stored locally before it is uploaded.
        DBHelper.getInstance().getBodyFat().addBabyData(record);
        testModel.uploadRecord(user, record);
        // how the new weight stands against the member's goal, next to the record before it
        if (getActivity() != null) {
            // lastRecord still holds the earlier record here, because refreRecordUi runs
            // afterwards.
            BroadCastScaleHelper.INSTANCE.showGoalStatusDialog(getActivity(), user, record, lastRecord);
        }
        // Reloads the records, so showRecord replaces lastRecord with the new record.
        refreRecordUi();
    }

    private static int heightUnit(User user) {
        try {
            // Text such as "1.0" gives 1.
            return Float.valueOf(user.getHeightUnit()).intValue();
        } catch (Exception e) {
            // A null or unparsable unit gives 0.
            return 0;
        }
    }
}
