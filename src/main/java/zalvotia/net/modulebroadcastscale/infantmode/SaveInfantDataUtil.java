/*
 * Turns an infant-mode weighing into a weight-only BodyFatRecord for the user, stores it locally,
 * uploads it through the view model when one is given, then broadcasts a refresh. changeToHttpBean
 * copies a stored record into the form the upload takes. The local write comes first, so the
 * record is kept even when there is no view model to upload it.
 */
package zalvotia.net.modulebroadcastscale.infantmode;

import zalvotia.net.modulebroadcastscale.Util.ModeUtils;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.bodyFatScale.bean.HttpBodyFatBean;
import com.normevik.modulebase.config.BroadcastConfig;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.UnitUtils;

/**
 * Stores the infant's weight (weight only) for the user and uploads it.
 */
public class SaveInfantDataUtil {

    public static void saveData(Activity context, User user, WeightMeasureBean bean, InfantModeViewModel viewModel) {
        // A null user or a negative weight saves nothing; a weight of zero is still stored.
        if (user == null || bean.getWeight() < 0) {
            return;
        }
        BodyFatRecord record = new BodyFatRecord();
        // The weight is kept as text with the bean's decimal places, as produced by
        // UnitUtils.getHoldDecimalNotRounding.
        String weight = UnitUtils.getHoldDecimalNotRounding(bean.getPoint(), bean.getWeight());
        // For unit 4 the text goes through AllUnitUtils.getWeightToUnit(6, 4, ...) before storing,
        // while the record still gets the bean's own unit and point.
        if (bean.getUnit() == 4) {
            weight = AllUnitUtils.getWeightToUnit(6, 4, weight, bean.getPoint());
        }
        record.setWeight(weight);
        record.setWeightUnit(bean.getUnit());
        record.setWeightPoint(bean.getPoint());
        record.setDataMode(ModeUtils.MODE_WEIGHT);
        record.setDataFrom(0);
        record.setDeviceId(SPBroadCastBodyFat.getInstance().getDeviceId());
        record.setSubUserId(user.getSubUserId());
        record.setAppUserId(user.getAppUserId());
        record.setIsofflineRecord(0);
        record.setSource(0L);
        // The creation time is the moment of saving in epoch milliseconds, not the time of the
        // weighing.
        record.setCreateTime(System.currentTimeMillis());
        DBHelper.getInstance().getBodyFat().addBabyData(record);
        if (viewModel != null) {
            viewModel.uploadRecord(record);
        }
        // Sent after the database write, so receivers of REFRESH_DEVICE_DATA read the new record.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BroadcastConfig.REFRESH_DEVICE_DATA));
    }

    /**
     * The record as the history API takes it.
     */
    public static HttpBodyFatBean changeToHttpBean(BodyFatRecord record) {
        HttpBodyFatBean bean = new HttpBodyFatBean();
        bean.setWeight(record.getWeight());
        bean.setWeightUnit(record.getWeightUnit());
        bean.setWeightPoint(record.getWeightPoint());
        // A null mode or source becomes "0"; both are sent to the API as text, so a stored 2 goes
        // out as "2".
        bean.setDataMode((record.getDataMode() == null ? 0 : record.getDataMode()) + "");
        bean.setDataFrom((record.getDataFrom() == null ? 0 : record.getDataFrom()) + "");
        bean.setDeviceId(record.getDeviceId());
        bean.setSubUserId(record.getSubUserId());
        bean.setAppUserId(record.getAppUserId());
        bean.setIsofflineRecord(record.getIsofflineRecord());
        bean.setSource(record.getSource());
        bean.setCreateTime(record.getCreateTime());
        bean.setBodyFatId(record.getBodyFatId());
        return bean;
    }
}
