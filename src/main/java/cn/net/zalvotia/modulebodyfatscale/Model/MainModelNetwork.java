/*
 * Loads a body-fat device, its current sub user and that user's history, then fetches records the
 * scale stored offline and assigns them to users, reporting each stage to the BaseModel through
 * showData tags. The constructor registers push callbacks and runs inintData, which picks the
 * current user only when the device is found and then starts the online and offline fetches.
 * Offline records with no sub user are saved under sub user 1 as unmatched; those whose sub user
 * exists locally get their body composition computed, are saved, published in a static list and
 * uploaded. Counters and lists are reset on a background thread for each classification run, and
 * the selected user is shared with that thread.
 */
package cn.net.zalvotia.modulebodyfatscale.Model;

import zalvotia.net.ailipushlibrary.AliNotificaltionCallback;
import zalvotia.net.ailipushlibrary.AliPushMessageCallback;
import zalvotia.net.ailipushlibrary.AliPushUtils;

import cn.net.zalvotia.modulebodyfatscale.Bean.AffirmOfflineRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.HistoryBean;
import cn.net.zalvotia.modulebodyfatscale.Util.ArithmeticUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.ConfigUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.HttpUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.PregnantUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.HealthyStatusUtil;

import com.solretro.moduleuser.utils.UserModeThree;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.OnHttpListener;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.NumUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.UserDataHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainModelNetwork extends ModelBase {

    /**
     * saveUnit dereferences this, so it needs findDevice to have found the id.
     */
    private Device mDevice;
    private List<User> mUsers;
    private int noAffirmOffLineCount;
    private int affirmOffLineCount;
    /**
     * Chosen in getUserData and passed to toSaveNoAffirmData; it stays null when there are no
     * users or the device lookup failed.
     */
    private User user;
    private List<BodyFatRecord> affirmOfflineList;
    private long deviceId;

    public MainModelNetwork(BaseModel baseModel, long deviceId) {
        super(baseModel);
        this.deviceId = deviceId;
        // A push message reports TO_REQUEST_OFF_LINE_RECORD with 0 and a notification reports it
        // with 1, so the view can ask for a fresh offline fetch.
        WeakReference<mAliPushMessageCallback> aliPushMessageCallbackWeakReference = new WeakReference<>(new mAliPushMessageCallback());
        WeakReference<mAliNotificaltionCallback> notificaltionCallbackWeakReference = new WeakReference<>(new mAliNotificaltionCallback());
        AliPushUtils.getInstance().setAliPushMessageCallback(aliPushMessageCallbackWeakReference.get());
        AliPushUtils.getInstance().setAliNotificaltionCallback(notificaltionCallbackWeakReference.get());
        inintData(deviceId);
    }

    private void inintData(long deviceId){
        mDevice = DBHelper.getInstance().findDevice(deviceId);
        // The user is resolved only for a known device, but the online and offline fetches below
        // start either way.
        if (mDevice != null) {
            this.baseModel.showData(ConfigUtil.GET_DEVICES, mDevice);
            getUserData();
        }
        getAllData();
        getAllOfflineData(deviceId);
    }

    /**
     * 获取用户并对比是否有用户
     */
    public void getUserData(){
        mUsers = DBHelper.getInstance().findUser();
        // With no local users the method returns without any showData or downDataSuccess callback.
        if (mUsers == null || mUsers.size() == 0) {
            return;
        }
        // The stored sub user id is kept when it is set and still exists; otherwise the first user
        // becomes current. Example: users with sub ids 5 and 8 and a stored id of 8 select the
        // second user and store index 1, while a stored id of 9 that has no user falls back to 5
        // and index 0.
        if (SPbodyfat.getInstance().getDataSubUserId() != -1 && DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId()) != null) {
            for (int i = 0; i < mUsers.size(); i++) {
                if (mUsers.get(i).getSubUserId() == SPbodyfat.getInstance().getDataSubUserId()) {
                    user = mUsers.get(i);
                    SPbodyfat.getInstance().setUserBodyId(i);
                }
            }
        } else {
            SPbodyfat.getInstance().setDataSubUserId(mUsers.get(0).getSubUserId());
            user = mUsers.get(0);
            SPbodyfat.getInstance().setUserBodyId(0);
        }
        baseModel.showData(ConfigUtil.GET_USER,user);
        baseModel.downDataSuccess();
    }

    public void saveUnit(int unit) {
        mDevice.setUnit1(unit);
        DBHelper.getInstance().updateDevice(mDevice);
    }

    /**
     *请求离线数据
     * @param deviceId 设备ID
     */
    public void getAllOfflineData(long deviceId){
        L.i("请求离线历史记录:deviceId = "+deviceId);
        // A failed request classifies an empty list, which resets the counters and publishes an
        // empty static list but reports nothing; a success with null data changes nothing.
        HttpUtil.getHttpUtil().getOfflineHistoryRecord(deviceId,0,new OnHttpListener<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean data) {
                if (data.getData() != null) {
                    classifyOffLineRecord(data.getData());
                }
            }
            @Override
            public void onFailed(HistoryBean errorBean) {
                classifyOffLineRecord(new ArrayList<>());
            }
        });
    }

    /**
     * 获取在线历史记录
     */
    public void getAllData(){
        long userId = SP.getInstance().getAppUserId();
        long subuserId = SPbodyfat.getInstance().getDataSubUserId();
        BodyFatRecord lastData = DBHelper.getInstance().getBodyFat().getLastData(subuserId, deviceId, userId);
        // The id of the newest local record tells the server where to resume, and 0 asks for
        // everything when the database has no record for this user and device.
        long bodyfatId = lastData != null && lastData.getBodyFatId() != null ? lastData.getBodyFatId() : 0;
        /**
         * 最后一条数据的ID(bodyfatId),数据库没有数据时填0
         */
        HttpUtil.getHttpUtil().getHistoryRecord(subuserId, deviceId, (int) bodyfatId, new OnHttpListener<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean data) {
                // The database write runs off the callback thread. HISTORY_DOWN_SUCCESS is
                // reported even when the response carries no data, but a failed request reports
                // nothing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (data.getData() != null) {
                            List<BodyFatRecord> successData = data.getData();//有网络记录存储
                            for (int i = 0; i < successData.size(); i++) {
                                successData.get(i).setIsofflineRecord(ConfigUtil.NoOffLineRecord);
                            }
                            DBHelper.getInstance().getBodyFat().addBabyData(successData);
                        }
                        baseModel.showData(ConfigUtil.HISTORY_DOWN_SUCCESS, null);
                    }
                }).start();
            }

            @Override
            public void onFailed(HistoryBean errorBean) {

            }
        });
    }

    // 已认领的离线记录
    private static List<BodyFatRecord> sAffirmOfflineList;
    /**
     * Static, so it outlives this instance; it holds the matched records from the latest
     * classification and stays null until one runs or after clearAffirmOfflineList.
     */
    public static List<BodyFatRecord> getAffirmOfflineList() {
        return sAffirmOfflineList;
    }
    public static void clearAffirmOfflineList() {
        sAffirmOfflineList = null;
    }

    /***
     * 分配离线数据
     * @param offlinList List<BodyFatRecord>
     */
    private void classifyOffLineRecord(List<BodyFatRecord> offlinList){
        new Thread(new Runnable() {
            @Override
            public void run() {
                affirmOfflineList = new ArrayList<>();
                affirmOffLineCount = 0;
                noAffirmOffLineCount = 0;
                for (int i = 0; i <offlinList.size(); i++) {
                    BodyFatRecord record = offlinList.get(i);
                    // 重量转换
                    float weight = (float) (Float.parseFloat(record.getWeight()) * Math.pow(10, -record.getWeightPoint()));
                    String weightValue = String.valueOf(weight);
                    if (record.getWeightUnit() == 4) {
                        weightValue = UnitUtil.stLb(weight);
                    }
                    // A record without a sub user is counted as unmatched and stored under sub
                    // user 1 by toSaveNoAffirmData.
                    if (record.getSubUserId() == null || record.getSubUserId() == 0) {
                        noAffirmOffLineCount++;
                        toSaveNoAffirmData(record, user);
                    } else {
                        User mUser = DBHelper.getInstance().findUserId(record.getSubUserId());
                        // A record whose sub user has no local row is neither counted nor saved.
                        if (mUser != null) {
                            affirmOffLineCount++;

                            // A record whose computation throws is only logged and left out of the
                            // list, though it was already counted.
                            try {
                                BodyFatRecord saveRecord = toSaveAffirmData(record, weightValue, mUser);

                                affirmOfflineList.add(saveRecord);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                sAffirmOfflineList = affirmOfflineList;
                L.i("离线记录分配成功 匹配的数据: " + affirmOffLineCount+"    不能被匹配的数据 :"+noAffirmOffLineCount);
                // With unmatched records present, the matched ones are uploaded and the unmatched
                // total is then re-read from the database for this device. That total can include
                // records saved on earlier runs, so it may exceed this batch's count.
                if (noAffirmOffLineCount > 0) {
                    //存在无法匹配的数据，提交后立即更新
                    if (affirmOffLineCount > 0) {
                        updateAffirmData(affirmOfflineList, new OnSaveOfflineListener() {
                            @Override
                            public void onSuccess(int count) {
                                // count is the number of successful uploads so far, so with three
                                // matched records the callbacks see 1, 2 and 3, and the view is
                                // told only on the third.
                                if (count == affirmOffLineCount) {
                                    baseModel.showData(ConfigUtil.AFFIRM_OFF_LINE_LIST, affirmOffLineCount);
                                }

                            }
                        });
                    }
                    //存在无法匹配的数据
                    noAffirmOffLineCount = DBHelper.getInstance().getBodyFat().getAllofflineRecord(ConfigUtil.IsOfflineRecord_WIFI_NoAffirm,deviceId).size();
                    baseModel.showData(ConfigUtil.NO_AFFIRM_OFF_LINE_LIST, noAffirmOffLineCount);
                } else {
                    //所有被接受的数据更新
                    if (affirmOffLineCount > 0) {
                        updateAffirmData(affirmOfflineList, new OnSaveOfflineListener() {
                            @Override
                            public void onSuccess(int count) {
                                if (count == affirmOffLineCount) {
                                    baseModel.showData(ConfigUtil.AFFIRM_OFF_LINE_LIST, affirmOffLineCount);
                                }
                            }
                        });
                    }
                }

            }
        }).start();
    }

    private interface OnSaveOfflineListener {
        void onSuccess(int count);
    }

    //上传已认领的离线记录
    private void updateAffirmData(List<BodyFatRecord> affirmOfflineList, OnSaveOfflineListener listener) {
        // The counter is a one-element array so the anonymous upload callbacks can increment it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int[] count = {0};
                // An empty or null list returns without calling the listener.
                if (affirmOfflineList == null || affirmOfflineList.isEmpty()) {
                    return;
                }
                L.i("更新确认数据（自动认领）:" + affirmOfflineList.size());
                for (int i = 0; i < affirmOfflineList.size(); i++) {
                    BodyFatRecord bodyFatRecord = affirmOfflineList.get(i);
                    User user = DBHelper.getInstance().findUserId(bodyFatRecord.getSubUserId());
                    if (user != null) {
                        String weight = bodyFatRecord.getWeight();
                        AffirmOfflineRecordBean bean = new AffirmOfflineRecordBean();
                        bean.setBodyid(bodyFatRecord.getBodyFatId());
                        bean.setWeight(weight);
                        bean.setWeightUnit(UnitUtil.weightUnitToString(bodyFatRecord.getWeightUnit()));
                        bean.setName(user.getNickname());
                        bean.setTime(bodyFatRecord.getCreateTime());
                        bean.setIcon(user.getPhoto());
                        bean.setUser(user);

                        // For mode type 3 the record is trimmed to weight and BMI before it is
                        // uploaded.
                        int modeType = UserModeThree.getUserModeType(user.getModeType());
                        if (modeType == 3) {
                            PregnantUtils.keepWeightAndBmiOnly(bodyFatRecord, modeType);
                        }
                    }
                    // Every record is uploaded, even when its user is not found locally.
                    HttpUtil.getHttpUtil().updateHistoryBean(bodyFatRecord.getSubUserId(), bodyFatRecord, new HttpUtil.ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // Only after the server accepts a record is it marked as no longer
                            // offline, updated in the database and saved to the user's body-fat
                            // data; a failure leaves it marked offline and the count short.
                            bodyFatRecord.setIsofflineRecord(ConfigUtil.NoOffLineRecord);
                            DBHelper.getInstance().getBodyFat().updateBabyDataId(bodyFatRecord);
                            UserDataHelper.getInstance().saveUserBodyFat(bodyFatRecord, DBHelper.getInstance().findUserId(bodyFatRecord.getSubUserId().longValue()));
                            count[0]++;
                            if (listener != null) {
                                listener.onSuccess(count[0]);
                            }
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                }
            }
        }).start();
    }

    /***
     * 计算指定离线数据并保存到本地数据库,返回修改后的离线记录数据
     * @param record 需要修改的离线数据
     * @param weightValue 用户真实重量值
     * @param mUser 用户
     * @return 修改后返回离线数据
     */
    private BodyFatRecord toSaveAffirmData(BodyFatRecord record, String weightValue, User mUser) throws Exception {
        int weightUnit = record.getWeightUnit();
        int weightPoint = record.getWeightPoint();
        // The record's weight is replaced with the real weight string, but kg is still converted
        // from the original unit code.
        record.setWeight(weightValue);
        float kg = UnitUtil.getKg(record.getWeight(),weightUnit);
        //离线存储,已匹配用户
        record.setIsofflineRecord(ConfigUtil.IS_OFF_LINE_RECORD_WIFI_AFFIRM);
        // A missing algorithm defaults to 1, and a non-numeric value throws NumberFormatException,
        // which the caller catches.
        int algoType = record.getDeviceAlgorithm() == null ? 1 : Integer.parseInt(record.getDeviceAlgorithm());
        // Height goes to the algorithm in centimetres, whatever unit the user stored.
        int height = UnitUtil.SynHeightUnit(mUser.getHeightUnit(), "cm", mUser.getHeight());

        int offlineRecordAdc = record.getAdc().intValue();
        BodyFatRecord bodyFatRecord = ArithmeticUtils.getInstance().getBodyFat(record, algoType,
                mUser.getSex(),
                height, kg, Tools.getAge(mUser.getBirthday()),
                offlineRecordAdc);

        int dataMode = UserModeThree.getUserModeType(mUser.getModeType());
        // Mode 3 keeps only weight and BMI, saves and returns at once, so it skips the mode-1
        // offsets, dataMode, dataFrom and every derived field below.
        if (dataMode == 3) {
            PregnantUtils.keepWeightAndBmiOnly(bodyFatRecord, dataMode);
            DBHelper.getInstance().getBodyFat().addBabyData(bodyFatRecord);
            return bodyFatRecord;
        }else if(dataMode == 1){
            // Mode 1 subtracts fixed sex-specific amounts; a male bfr of 25.0 becomes 21.1, a
            // female one 21.5.
            if(mUser.getSex() == 1){//男
                bodyFatRecord.setBfr(bodyFatRecord.getBfr()-3.9f);
                bodyFatRecord.setRom(bodyFatRecord.getRom()-2.8f);
                bodyFatRecord.setVwc(bodyFatRecord.getVwc()-2.2f);
                bodyFatRecord.setUvi(bodyFatRecord.getUvi()-2.0f);
            }else {//女
                bodyFatRecord.setBfr(bodyFatRecord.getBfr()-3.5f);
                bodyFatRecord.setRom(bodyFatRecord.getRom()-2.6f);
                bodyFatRecord.setVwc(bodyFatRecord.getVwc()-2.0f);
                bodyFatRecord.setUvi(bodyFatRecord.getUvi()-2.0f);
            }
        }

        bodyFatRecord.setDataMode(dataMode);// 记录数据模式
        bodyFatRecord.setDataFrom(1);
        // 这里添加根据 身高，性别计算 标准 体重,体重控制,计算肥胖等级，与肥胖
        if (mUser.getHeightUnit() != null) {
            float stdWeight = HealthyStatusUtil.getStandardsWeightKg(mUser.getSex(), mUser.getHeight(), mUser.getHeightUnit());
            // Standard weight is computed in kg and converted back to the record's unit and
            // decimal count so it matches the stored weight.
            bodyFatRecord.setStandardWeight(UnitUtil.kgToOther(stdWeight,weightUnit,weightPoint));

            // 体重控制
            String weightControl = UnitUtil.kgToOther(HealthyStatusUtil.getWeightControl(mUser.getSex(), mUser.getHeight(), mUser.getHeightUnit(), kg, weightUnit), weightUnit, weightPoint);
            // Every minus sign is removed and a single leading one is added, so any weight to lose
            // is stored as "-x".
            if (weightControl.contains("-")){//减重的
                weightControl = weightControl.replace("-","");
                bodyFatRecord.setWeightControl("-"+weightControl);
            }else {
                bodyFatRecord.setWeightControl(weightControl);
            }
            int fatLevel = HealthyStatusUtil.obesityLevelsStatus(bodyFatRecord.getWeight(), weightUnit,stdWeight);
            bodyFatRecord.setFatLevel(fatLevel);

            // Obesity is actual weight as a whole percentage of standard weight, for example 72.5
            // kg against 65 kg gives 111.54, rounded to 112.
            bodyFatRecord.setObesity(NumUtils.getFloatRoundHalfUp(kg * 100 / stdWeight, 0));
        }


        // Lean and fat mass are derived only when the algorithm produced a body-fat rate, and both
        // are converted back to the record's unit.
        if (bodyFatRecord.getBfr() != null) {
            // 去脂体重 - weightWithoutFat
            bodyFatRecord.setWeightWithoutFat(UnitUtil.kgToOther(HealthyStatusUtil.getWeightWithout(bodyFatRecord.getBfr(), kg)
                    , weightUnit, weightPoint));

            // 脂肪重量 - fatMass
            float fatMassKg = HealthyStatusUtil.getFatMass(kg, bodyFatRecord.getBfr());
            bodyFatRecord.setFatMass(UnitUtil.kgToOther(fatMassKg, weightUnit, weightPoint));

        }

        //肌肉量 - musleMass
        if (bodyFatRecord.getRom() != null) {
            float muscleMassKg = HealthyStatusUtil.getMuscleMass(kg, bodyFatRecord.getRom());
            bodyFatRecord.setMusleMass(UnitUtil.kgToOther(muscleMassKg, weightUnit, weightPoint));
        }

        // 蛋白质含量 - proteinMass
        if (bodyFatRecord.getPp() != null) {
            float proteinKg = HealthyStatusUtil.getProteinMass(kg, bodyFatRecord.getPp());
            bodyFatRecord.setProteinMass(UnitUtil.kgToOther(proteinKg, weightUnit, weightPoint));
        }

        // The same object is saved and returned, so the upload later sends these computed values.
        DBHelper.getInstance().getBodyFat().addBabyData(bodyFatRecord);

        return bodyFatRecord;


    }

    /***
     * 无法匹配用户的离线记录，将user重置为默认用户1
     * @param model 未匹配的离线数据
     * @param user 当前用户
     */
    private void toSaveNoAffirmData(BodyFatRecord model, User user) {
        // Unit code 4 is formatted by UnitUtil.stLb; any other unit is printed with weightPoint
        // decimals, so "725" with point 1 becomes "72.5".
        if (model.getWeightUnit()==4){
            model.setWeight(UnitUtil.stLb((float) (Float.parseFloat(model.getWeight())*Math.pow(10,-model.getWeightPoint()))));
        }else {
            try {
                model.setWeight(String.format("%." + model.getWeightPoint()+ "f",Float.parseFloat(model.getWeight())*Math.pow(10,-model.getWeightPoint())));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Unmatched records are stored under sub user 1 and flagged as unmatched so the unmatched
        // count query finds them.
        model.setSubUserId(1L);
        model.setWeightUnit(model.getWeightUnit());
        //离线存储,未匹配用户
        model.setIsofflineRecord(ConfigUtil.IsOfflineRecord_WIFI_NoAffirm);
        // The trimming depends on the current user's mode, not on the record, because the record
        // has no user.
        if (user != null) {
            int dataMode = UserModeThree.getUserModeType(user.getModeType());
            if (dataMode == 3) {
                PregnantUtils.keepWeightAndBmiOnly(model, dataMode);
            }
        }
        DBHelper.getInstance().getBodyFat().addBabyData(model);
    }

    private class mAliPushMessageCallback implements AliPushMessageCallback {
        @Override
        public void onPushMessage(String message) {
            baseModel.showData(ConfigUtil.TO_REQUEST_OFF_LINE_RECORD, 0);  //消息
        }

    }
    private class mAliNotificaltionCallback implements AliNotificaltionCallback {
        @Override
        public void onAliNotification() {
            baseModel.showData(ConfigUtil.TO_REQUEST_OFF_LINE_RECORD, 1);  //通知
        }

        @Override
        public void onAliNotification(String title, String summary, Map<String, String> map) {

        }

        @Override
        public void onNotificationOpened(String data) {


        }

    }

}
