/*
 * Two rulers pick values in 0.1 steps: weight from 0 to 200 and body fat from 0 to 60. Each moves
 * its label as the user scrolls. On confirm, save looks up the user from the stored data sub user
 * id and builds a record from the ruler positions. It stores the record locally, flagged as
 * offline, then starts the upload. The screen closes without waiting. When the server returns a
 * record, the local row is updated and the offline flag is cleared. If no user matches, the screen
 * closes without RESULT_OK.
 */
package zalvotia.net.modulebroadcastscale.Activity;

import zalvotia.net.modulebroadcastscale.Bean.AddHistoryBean;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.HttpUtil;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.Tools;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;

import android.os.Bundle;
import android.widget.TextView;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.widget.RulerSelectView;

import java.util.Locale;

/**
 * A record entered by hand: weight and body fat rate picked on the two rulers, stored for the
 * current user at the current time and uploaded; the screen then closes with RESULT_OK.
 */
public class AddRecordActivity extends BaseLanguageActivity {
    private static final float WEIGHT_MIN = 0f;
    private static final float WEIGHT_STEP = 0.1f;
    private static final float BFR_MIN = 0f;
    private static final float BFR_STEP = 0.1f;

    private RulerSelectView weightRuler;
    private RulerSelectView bfrRuler;
    private int unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodyfat_broad_addrecord);
        // A negative stored unit is raised to 0 before it is shown or stored.
        unit = Math.max(SPBroadCastBodyFat.getInstance().getWeightUnit(), 0);
        weightRuler = findViewById(R.id.add_weight_rs);
        bfrRuler = findViewById(R.id.add_brf_rs);
        TextView weightValue = findViewById(R.id.add_weight_value_tv);
        TextView bfrValue = findViewById(R.id.add_bfr_value_tv);
        ((TextView) findViewById(R.id.add_weight_unit)).setText(UnitUtil.weightUnitToString(unit));
        ((TextView) findViewById(R.id.add_data_tv)).setText(Tools.longtostr(System.currentTimeMillis()));
        weightRuler.setRulerRangeCustom(WEIGHT_MIN, 200f, 10, 5, WEIGHT_STEP);
        bfrRuler.setRulerRangeCustom(BFR_MIN, 60f, 10, 5, BFR_STEP);
        weightRuler.setRulerSelectChangeListener((view, position, value) -> weightValue.setText(format(value)));
        bfrRuler.setRulerSelectChangeListener((view, position, value) -> bfrValue.setText(format(value)));
        weightRuler.setSelectedPosition(600);
        bfrRuler.setSelectedPosition(200);
        // Labels are filled with the same position formula that save uses, so the first values
        // shown match what is stored if nothing is moved.
        weightValue.setText(format(WEIGHT_MIN + weightRuler.getSelectedPosition() * WEIGHT_STEP));
        bfrValue.setText(format(BFR_MIN + bfrRuler.getSelectedPosition() * BFR_STEP));
        findViewById(R.id.add_confirm).setOnClickListener(v -> save());
    }

    private static String format(float value) {
        // Locale.US always writes a dot, so Float.parseFloat in save can read the text back in any
        // device locale.
        return String.format(Locale.US, "%.1f", value);
    }

    private void save() {
        User user = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
        // Without a user nothing is saved, and the caller gets the default cancelled result.
        if (user == null) {
            finish();
            return;
        }
        BodyFatRecord record = new BodyFatRecord();
        record.setCreateTime(System.currentTimeMillis());
        record.setSubUserId(user.getSubUserId());
        record.setAppUserId(SP.getInstance().getAppUserId());
        record.setDeviceId(SPBroadCastBodyFat.getInstance().getDeviceId());
        // Weight is stored as one-decimal text, which is why the point count at 779 is 1.
        record.setWeight(format(WEIGHT_MIN + weightRuler.getSelectedPosition() * WEIGHT_STEP));
        record.setWeightUnit(unit);
        record.setWeightPoint(1);
        // Formatting then parsing rounds the float product to one decimal, so position 233 stores
        // 23.3 even if the multiplication gives 23.300001.
        record.setBfr(Float.parseFloat(format(BFR_MIN + bfrRuler.getSelectedPosition() * BFR_STEP)));
        // The record stays marked offline until onSuccess clears the mark; onFailed leaves it set.
        record.setIsofflineRecord(1);
        record.setDataFrom(51);
        // Saving locally before the upload keeps the record even if the request fails.
        DBHelper.getInstance().getBodyFat().addBabyData(record);
        HttpUtil.getHttpUtil().addHistoryRecord(user, record.getDeviceId(), record, SP.getInstance().getToken(), new HttpUtil.ResultCallback<AddHistoryBean>() {
            @Override
            public void onSuccess(AddHistoryBean data) {
                // The record returned by the server replaces the local row, matched by id.
                if (data.getData() != null) {
                    data.getData().setIsofflineRecord(0);
                    DBHelper.getInstance().getBodyFat().updateBabyDataId(data.getData());
                }
            }

            @Override
            public void onFailed() {
            }
        });
        // Runs right after the upload starts, so the callback may arrive after the screen has
        // closed.
        setResult(RESULT_OK);
        finish();
    }
}
