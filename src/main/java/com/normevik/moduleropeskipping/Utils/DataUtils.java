package com.normevik.moduleropeskipping.Utils;

import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.RopeSkipChallenge;
import com.normevik.greendaolib.bean.RopeSkipRecord;
import com.normevik.greendaolib.bean.RopeSkipStatistics;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.RopeSkip.Bean.ChallengeData;
import com.normevik.httplib.device.RopeSkip.Bean.RopeSkipBean;
import com.normevik.httplib.device.RopeSkip.RopeSkipHttpUtils;
import com.normevik.httplib.utils.JsonHelper;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.moduleropeskipping.Bean.RecordIdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataUtils {
    private static DataUtils dataUtils;
    private User mUser;
    private Device mDevice;
    private RopeSkipHttpUtils ropeSkipHttpUtils;
    private RopeSkipStatistics ropeSkipStatistics;
    private List<RopeSkipRecord> ropeSkipRecords;
    private int jumpMaxJump;
    private String token;
    private RopeSkipChallenge ropeSkipChallenge;
    private DataListener dataListener;

    private DataUtils(String token, Device mDevice, User mUser, DataListener dataListener) {
        this.token = token;
        this.mDevice = mDevice;
        this.mUser = mUser;
        this.dataListener = dataListener;
        ropeSkipHttpUtils = new RopeSkipHttpUtils();
    }


    /**
     * Only the first call creates the instance. Later calls are ignored until clearInstance, so a
     * new token, device or listener needs a clear first.
     */
    public static void init(String token, Device mDevice, User mUser, DataListener dataListener) {
        if (dataUtils == null) {
            synchronized (DataUtils.class) {
                if (dataUtils == null) {
                    dataUtils = new DataUtils(token, mDevice, mUser, dataListener);
                }
            }
        }
    }

    /**
     * Null before init and after clearInstance.
     */
    public static DataUtils getInstance() {
        return dataUtils;
    }

    /**
     * 清除
     */
    public void clearInstance() {
        dataListener = null;
        dataUtils = null;
    }

    /**
     * 修改当前用户
     */
    public void setUser(User mUser) {
        // Only the user changes; device and token stay as given to init.
        this.mUser = mUser;
    }

    /**
     * 添加新数据
     *
     * @param ropeSkipRecord   新数据
     * @param allDetailJSON    细节
     * @param isChallengeAdded 挑战赛是否可以上传
     */
    public void AddNewData(RopeSkipRecord ropeSkipRecord, String allDetailJSON, boolean isChallengeAdded) {
        // Square brackets are stripped and the rest is split at 2000 characters across two fields.
        // For example, 2500 characters give 2000 in the first field and 500 in the second. Exactly
        // 2000 leaves the second field empty, and under 2000 the second field is left as it was.
        String allDetailJSON2 = allDetailJSON.replace("[", "").replace("]", "");
        if (allDetailJSON2.length() >= 2000) {
            ropeSkipRecord.setAllDetailJSON(allDetailJSON2.substring(0, 2000));
            ropeSkipRecord.setAllDetailJSON2(allDetailJSON2.substring(2000));
        } else {
            ropeSkipRecord.setAllDetailJSON(allDetailJSON2);
        }

        ropeSkipRecord.setDeviceId(mDevice.getDeviceId());
        ropeSkipRecord.setSubUserId(mUser.getSubUserId());
        ropeSkipRecord.setAppUserId(mUser.getAppUserId());
        // timeDay and timeMoth come from createTime and are the keys the day, week and month
        // statistics are grouped by.
        ropeSkipRecord.setTimeDay(TimeUtils.getTimeDayAll(ropeSkipRecord.getCreateTime()));
        ropeSkipRecord.setTimeMoth(TimeUtils.longtoYM(ropeSkipRecord.getCreateTime()));

        // The record and its day statistics are stored locally before the upload, so they show
        // even if the upload fails.
        DBHelper.getInstance().getDbRopeSkipHelper()
                .upDataRopeSkipRecord(ropeSkipRecord);
        toSaveStatisticsAdd(ropeSkipRecord);
        dataListener.onNeedRefreshUI();
        ropeSkipHttpUtils.AddHistory(ropeSkipRecord.getAppUserId(),
                token, ropeSkipRecord.getSubUserId(),
                ropeSkipRecord.getDeviceId(),
                0,
                ropeSkipRecord.getCreateTime(),
                ropeSkipRecord.getTotalNum(),
                ropeSkipRecord.getTotalTime(),
                ropeSkipRecord.getTotalCal(),
                ropeSkipRecord.getStopNum(),
                ropeSkipRecord.getAvgNum(),
                ropeSkipRecord.getMaxNum(),
                ropeSkipRecord.getMaxLoopNum(),
                ropeSkipRecord.getStopDetailJson(),
                ropeSkipRecord.getSkipModel(),
                ropeSkipRecord.getSkipModelValue(),
                ropeSkipRecord.getAllDetailJSON(),
                ropeSkipRecord.getAllDetailJSON2(),
                ropeSkipRecord.getVsModel(),
                ropeSkipRecord.getVsResult(), new RopeSkipHttpUtils.OnAddHistoryListener() {
                    @Override
                    public void onSuccess(long id) {
                        // The server id is stored on the record and saved again. delRopeSkip
                        // returns early without an id, so a record whose upload never succeeded
                        // cannot be deleted there.
                        ropeSkipRecord.setId(id);
                        DBHelper.getInstance().getDbRopeSkipHelper().upDataRopeSkipRecord(ropeSkipRecord);
                    }

                    @Override
                    public void onSuccess(RopeSkipBean ropeSkipBean) {

                    }

                    @Override
                    public void onFail() {

                    }
                });


        // A challenge entry is sent only for a versus record and only when the caller allows it.
        if (ropeSkipRecord.getVsModel() != 0) {
            if (isChallengeAdded) {
                toSaveChallengeData(ropeSkipRecord);
            }
        }
    }

    /**
     * 获取网络的数据
     */
    public void getNetData() {
        int ropeSkipRecordNewId = DBHelper.getInstance().getDbRopeSkipHelper()
                .getRopeSkipRecordNewId(mDevice.getDeviceId(), mUser.getSubUserId());
        // Resets the running day row and record list that toSaveStatisticsNetDB and the upload
        // callbacks share.
        ropeSkipStatistics = null;
        ropeSkipRecords = new ArrayList<>();
        ropeSkipHttpUtils.getHistory(mUser.getAppUserId(),
                mUser.getSubUserId(),
                token,
                mDevice.getDeviceId(),
                ropeSkipRecordNewId,
                new RopeSkipHttpUtils.OnGetHistoryListener() {
                    @Override
                    public void onSuccess(List<RopeSkipBean> list) {
                        // Work runs off the calling thread, and onNeedRefreshUI is called from
                        // this thread. Records are converted in list order while day rows
                        // accumulate.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (RopeSkipBean ropeSkipBean : list) {
                                    RopeSkipRecord ropeSkipRecord = netToLocal(ropeSkipBean);
                                    ropeSkipRecords.add(ropeSkipRecord);
                                    toSaveStatisticsNetDB(ropeSkipRecord, list.size());
                                }
                                // Saves the last day row, which no day change has flushed.
                                DBHelper.getInstance().getDbRopeSkipHelper()
                                        .upDataRopeSkipStatisticsDay(ropeSkipStatistics);
                                DBHelper.getInstance().getDbRopeSkipHelper()
                                        .upDataRopeSkipRecords(ropeSkipRecords);
                                dataListener.onNeedRefreshUI();
                            }
                        }).start();

                    }

                    @Override
                    public void onFail() {

                    }
                });
        // Runs right away, without waiting for the history request.
        getChallengeData();
    }

    /**
     * 获取挑战数据
     */
    private void getChallengeData() {
        ropeSkipHttpUtils.getChallengeData(mUser.getAppUserId(), token, mUser.getSubUserId(), new RopeSkipHttpUtils.OnGetChallengeListener() {
            @Override
            public void onSuccess(List<ChallengeData> list) {
                List<RopeSkipChallenge> ropeSkipChallengeList = new ArrayList<>();
                for (ChallengeData challengeData : list) {
                    RopeSkipChallenge ropeSkipChallenge = new RopeSkipChallenge();
                    ropeSkipChallenge.setId(challengeData.getId());
                    ropeSkipChallenge.setAppUserId(challengeData.getAppUserId());
                    ropeSkipChallenge.setSubUserId(challengeData.getSubUserId());
                    ropeSkipChallenge.setCreateTime(challengeData.getCreateTime());
                    ropeSkipChallenge.setNum(challengeData.getNum());
                    ropeSkipChallenge.setMedalClass(challengeData.getMedalClass());
                    // Every downloaded challenge is stored with service type 1, the same value
                    // used when uploading.
                    ropeSkipChallenge.setServiceType(1);
                    ropeSkipChallengeList.add(ropeSkipChallenge);
                }
                DBHelper.getInstance().getDbRopeSkipHelper().upRopeSkipChallenge(ropeSkipChallengeList);

            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 删除数据
     *
     * @param ropeSkipRecord         数据
     * @param selectTodayRopeData 当天的统计数据
     */
    public void delRopeSkip(RopeSkipRecord ropeSkipRecord, RopeSkipStatistics selectTodayRopeData) {
        delRopeSkip(ropeSkipRecord, selectTodayRopeData, null);
    }

    /**
     * 删除数据
     *
     * @param ropeSkipRecord         数据
     * @param selectTodayRopeData 当天的统计数据
     * @param onDelListener          监听
     */
    public void delRopeSkip(RopeSkipRecord ropeSkipRecord, RopeSkipStatistics
            selectTodayRopeData, OnDelListener onDelListener) {
        if (ropeSkipRecord.getId() == null) {
            return;
        }
        // The token is read from SP here, not the token given to init.
        ropeSkipHttpUtils.delHistory(ropeSkipRecord.getAppUserId(), SP.getInstance().getToken(),
                ropeSkipRecord.getId(), new RopeSkipHttpUtils.OnAddHistoryListener() {
                    @Override
                    public void onSuccess(long id) {
                        // Local removal and subtraction happen only after the server confirms. The
                        // passed statistics object is changed in place.
                        DBHelper.getInstance().getDbRopeSkipHelper().delDataRopeSkipRecord(ropeSkipRecord);
                        selectTodayRopeData.setCaloriesTotal(
                                selectTodayRopeData.getCaloriesTotal() - ropeSkipRecord.getTotalCal());
                        selectTodayRopeData.setJumpNumTotal(
                                selectTodayRopeData.getJumpNumTotal() - ropeSkipRecord.getTotalNum());
                        selectTodayRopeData.setTimeSecondTotal(
                                selectTodayRopeData.getTimeSecondTotal() - ropeSkipRecord.getTotalTime());
                        selectTodayRopeData.setSportNum(selectTodayRopeData.getSportNum() - 1);
                        // A day whose jump total reaches zero loses its row; otherwise the reduced
                        // totals are saved.
                        if (selectTodayRopeData.getJumpNumTotal() == 0) {
                            //删除统计数据
                            DBHelper.getInstance().getDbRopeSkipHelper()
                                    .delRopeSkipStatistics(selectTodayRopeData);
                        } else {
                            //更新统计数据
                            DBHelper.getInstance().getDbRopeSkipHelper()
                                    .upDataRopeSkipStatisticsDay(selectTodayRopeData);
                        }

                        dataListener.onNeedRefreshUI();
                        if (onDelListener != null) {
                            onDelListener.onSuccess();
                        }
                    }

                    @Override
                    public void onSuccess(RopeSkipBean ropeSkipBean) {

                    }

                    @Override
                    public void onFail() {
                        if (onDelListener != null) {
                            onDelListener.onFail();
                        }
                        // The UI is refreshed on failure as well.
                        dataListener.onNeedRefreshUI();
                    }
                });


    }

    /**
     * 获取最大值
     */
    public int getMaxJump() {
        return jumpMaxJump;
    }

    /** 添加离线数据
     * @param list          离线数据
     * @param caloriesUtils 卡路里计算
     */
    public void addOffHistory( List<RopeSkipRecord> list,  CaloriesUtils caloriesUtils) {
        ropeSkipStatistics = null;
        ropeSkipRecords = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RopeSkipRecord ropeSkipRecord = list.get(i);
            ropeSkipRecord.setDeviceId(mDevice.getDeviceId());
            ropeSkipRecord.setSubUserId(mUser.getSubUserId());
            ropeSkipRecord.setAppUserId(mUser.getAppUserId());
            ropeSkipRecord.setTimeDay(TimeUtils.getTimeDayAll(ropeSkipRecord.getCreateTime()));
            ropeSkipRecord.setTimeMoth(TimeUtils.longtoYM(ropeSkipRecord.getCreateTime()));
            // Calories are computed only when both average and total time are present, otherwise
            // set to 0.
            if (ropeSkipRecord.getAvgNum() != null && ropeSkipRecord.getTotalTime() != null) {
                ropeSkipRecord.setTotalCal(caloriesUtils.getAllCalories(ropeSkipRecord.getAvgNum(), ropeSkipRecord.getTotalTime()));
            } else {
                ropeSkipRecord.setTotalCal(0);
            }
            // Calls the private overload, which uploads first and saves when the whole batch has
            // returned.
            AddNewData(ropeSkipRecord, list.size());
        }
    }

    /**
     * 添加历史数据
     *
     * @param ropeSkipRecord 数据
     * @param listNum        总数量
     */
    private void AddNewData(RopeSkipRecord ropeSkipRecord, int listNum) {

        // Unlike the public AddNewData, nothing is saved before the upload. The local record is
        // rebuilt from the server's response, so it carries the server id.
        ropeSkipHttpUtils.AddHistory(ropeSkipRecord.getAppUserId(), token, ropeSkipRecord.getSubUserId(), ropeSkipRecord.getDeviceId(),
                0,
                ropeSkipRecord.getCreateTime(),
                ropeSkipRecord.getTotalNum(),
                ropeSkipRecord.getTotalTime(),
                ropeSkipRecord.getTotalCal(),
                ropeSkipRecord.getStopNum(),
                ropeSkipRecord.getAvgNum(),
                ropeSkipRecord.getMaxNum(),
                ropeSkipRecord.getMaxLoopNum(),
                ropeSkipRecord.getStopDetailJson(),
                ropeSkipRecord.getSkipModel(),
                ropeSkipRecord.getSkipModelValue(),
                ropeSkipRecord.getAllDetailJSON(),
                ropeSkipRecord.getAllDetailJSON2(),
                ropeSkipRecord.getVsModel(),
                ropeSkipRecord.getVsResult(), new RopeSkipHttpUtils.OnAddHistoryListener() {
                    @Override
                    public void onSuccess(RopeSkipBean ropeSkipBean) {
                        RopeSkipRecord ropeSkipRecord = netToLocal(ropeSkipBean);
                        toSaveStatisticsNetDB(ropeSkipRecord, listNum);
                        ropeSkipRecords.add(ropeSkipRecord);
                        // Records are written only once the number of successful uploads equals
                        // listNum. If any upload in the batch fails, the count never reaches it,
                        // so none of that batch is stored locally.
                        if (ropeSkipRecords.size() == listNum) {
                            if (ropeSkipStatistics != null) {
                                DBHelper.getInstance().getDbRopeSkipHelper().upDataRopeSkipStatisticsDay(ropeSkipStatistics);
                            }
                            DBHelper.getInstance().getDbRopeSkipHelper().upDataRopeSkipRecords(ropeSkipRecords);
                            dataListener.onNeedRefreshUI();
                        }
                    }

                    @Override
                    public void onSuccess(long id) {

                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * 获取月的集合
     *
     * @param jumpRopeGoalValue 跳绳目标
     * @return 集合
     */
    public List<RopeSkipStatistics> getMonthList(int jumpRopeGoalValue, List<RopeSkipStatistics> listTime) {
        // The maximum is reset per call. listTime is appended to, not cleared, and the same list
        // is returned.
        jumpMaxJump = 0;
        CreateRopeSkipStatistic(false, jumpRopeGoalValue, listTime, DBHelper.getInstance().getDbRopeSkipHelper()
                .getRopeSkipStatisticsGroupMonth(mDevice.getDeviceId(), mUser.getSubUserId()));
        return listTime;
    }


    /**
     * 获取周集合 在添加前
     *
     * @param jumpRopeGoalValue 跳绳目标
     * @return 集合
     */
    public List<RopeSkipStatistics> getWeekList(int jumpRopeGoalValue, List<RopeSkipStatistics> listTime) {
        // The maximum is reset per call. listTime is appended to, not cleared, and the same list
        // is returned.
        jumpMaxJump = 0;
        CreateRopeSkipStatistic(true, jumpRopeGoalValue, listTime, DBHelper.getInstance().getDbRopeSkipHelper()
                .getRopeSkipStatisticsGroupWeek(mDevice.getDeviceId(), mUser.getSubUserId()));
        return listTime;
    }


    /**
     * 网络数据转本地数据
     *
     * @param ropeSkipBean 网络数据
     * @return RopeSkipRecord
     */
    private RopeSkipRecord netToLocal(RopeSkipBean ropeSkipBean) {
        RopeSkipRecord ropeSkipRecord = new RopeSkipRecord();
        ropeSkipRecord.setCreateTime(ropeSkipBean.getUploadTime());
        ropeSkipRecord.setTimeDay(TimeUtils.getTimeDayAll(ropeSkipRecord.getCreateTime()));
        ropeSkipRecord.setTimeMoth(TimeUtils.longtoYM(ropeSkipRecord.getCreateTime()));
        ropeSkipRecord.setDeviceId(ropeSkipBean.getDeviceId());
        ropeSkipRecord.setSubUserId(ropeSkipBean.getSubUserId());
        ropeSkipRecord.setAppUserId(ropeSkipBean.getAppUserId());
        ropeSkipRecord.setId(ropeSkipBean.getId());
        ropeSkipRecord.setTotalTime(ropeSkipBean.getTotalTime());
        ropeSkipRecord.setTotalNum(ropeSkipBean.getTotalNum());
        ropeSkipRecord.setTotalCal(ropeSkipBean.getTotalCal());
        ropeSkipRecord.setStopNum(ropeSkipBean.getStopNum());
        ropeSkipRecord.setMaxLoopNum(ropeSkipBean.getMaxLoopNum());
        ropeSkipRecord.setMaxNum(ropeSkipBean.getMaxNum());
        ropeSkipRecord.setAvgNum(ropeSkipBean.getAvgNum());
        ropeSkipRecord.setSkipModel(ropeSkipBean.getSkipModel());
        ropeSkipRecord.setSkipModelValue(ropeSkipBean.getSkipModelValue());
        ropeSkipRecord.setStopDetailJson(ropeSkipBean.getStopDetailJson());
        ropeSkipRecord.setAllDetailJSON(ropeSkipBean.getAllDetailJSON());
        ropeSkipRecord.setAllDetailJSON2(ropeSkipBean.getAllDetailJSON2());
        ropeSkipRecord.setVsResult(ropeSkipBean.getVsResult());
        ropeSkipRecord.setVsModel(ropeSkipBean.getVsModel());
        return ropeSkipRecord;
    }

    /**
     * 网络数据统计并保存
     *
     * @param ropeSkipRecord 数据
     * @param isOneInfo      是否单条添加
     */
    private void toSaveStatisticsNetDB(RopeSkipRecord ropeSkipRecord, int isOneInfo) {
        if (ropeSkipStatistics != null) {
            //上下条不为一天时，翻页并保存
            if (!(ropeSkipStatistics.getTimeDay().equals(ropeSkipRecord.getTimeDay()))) {
                DBHelper.getInstance().getDbRopeSkipHelper().upDataRopeSkipStatisticsDay(ropeSkipStatistics);
                ropeSkipStatistics = DBHelper.getInstance().getDbRopeSkipHelper()
                        .getRopeSkipStatisticsByOneDay(ropeSkipRecord.getDeviceId(),
                                ropeSkipRecord.getSubUserId(), ropeSkipRecord.getTimeDay());

            }
        } else {
            ropeSkipStatistics = DBHelper.getInstance().getDbRopeSkipHelper()
                    .getRopeSkipStatisticsByOneDay(ropeSkipRecord.getDeviceId(),
                            ropeSkipRecord.getSubUserId(), ropeSkipRecord.getTimeDay());
        }
        ropeSkipStatistics = puStatistic(ropeSkipStatistics, ropeSkipRecord);
        // isOneInfo is the batch size. A single-record batch is saved here because there is no
        // later day change or final save for it.
        if (isOneInfo == 1) {
            DBHelper.getInstance().getDbRopeSkipHelper().upDataRopeSkipStatisticsDay(ropeSkipStatistics);
        }
    }

    /**
     * 存储挑战对战
     */
    private void toSaveChallengeData(RopeSkipRecord ropeSkipRecord) {
        // A stored entry for this user and versus model means the count is raised by one under its
        // id. Without one, a new entry starts at 1 with no id.
        ropeSkipChallenge = DBHelper.getInstance().getDbRopeSkipHelper()
                .getRopeSkipChallenge(ropeSkipRecord.getSubUserId(), ropeSkipRecord.getAppUserId(), ropeSkipRecord.getVsModel());
        Map<String, Object> challengeParams = new HashMap<>();
        challengeParams.put("appUserId", ropeSkipRecord.getAppUserId());
        challengeParams.put("token", token);
        challengeParams.put("subUserId", ropeSkipRecord.getSubUserId());
        challengeParams.put("serviceType", 1);
        challengeParams.put("medalClass", ropeSkipRecord.getVsModel());

        if (ropeSkipChallenge == null) {
            challengeParams.put("num", 1);
        } else {
            challengeParams.put("id", ropeSkipChallenge.getId());
            challengeParams.put("num", ropeSkipChallenge.getNum() + 1);
        }
        ropeSkipHttpUtils.addChallengeData(challengeParams, new RopeSkipHttpUtils.OnAddChallengeListener() {
            @Override
            public void onSuccess(ChallengeData challengeData) {
                if (ropeSkipChallenge == null) {
                    ropeSkipChallenge = new RopeSkipChallenge();
                    ropeSkipChallenge.setId(challengeData.getId());
                    ropeSkipChallenge.setAppUserId(challengeData.getAppUserId());
                    ropeSkipChallenge.setSubUserId(challengeData.getSubUserId());
                    ropeSkipChallenge.setCreateTime(challengeData.getCreateTime());
                    ropeSkipChallenge.setNum(challengeData.getNum());
                    ropeSkipChallenge.setMedalClass(challengeData.getMedalClass());
                    ropeSkipChallenge.setServiceType(1);
                } else {
                    // The count the server returns is stored, not the value sent.
                    ropeSkipChallenge.setNum(challengeData.getNum());
                }
                DBHelper.getInstance().getDbRopeSkipHelper().upRopeSkipChallenge(ropeSkipChallenge);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 添加时统计并保存
     *
     * @param ropeSkipRecord 数据
     */
    private void toSaveStatisticsAdd(RopeSkipRecord ropeSkipRecord) {
        RopeSkipStatistics ropeSkipStatistics;
        ropeSkipStatistics = DBHelper.getInstance().getDbRopeSkipHelper()
                .getRopeSkipStatisticsByOneDay(ropeSkipRecord.getDeviceId(),
                        ropeSkipRecord.getSubUserId(), ropeSkipRecord.getTimeDay());
        ropeSkipStatistics = puStatistic(ropeSkipStatistics, ropeSkipRecord);
        DBHelper.getInstance().getDbRopeSkipHelper()
                .upDataRopeSkipStatisticsDay(ropeSkipStatistics);
    }

    /**
     * 更新统计数据，在添加模式和网络获取模式下均可使用
     *
     * @param ropeSkipStatistics 此天对应的数据
     * @param ropeSkipRecord     数据
     * @return 更新后的数据
     */
    private RopeSkipStatistics puStatistic(RopeSkipStatistics ropeSkipStatistics, RopeSkipRecord ropeSkipRecord) {
        if (ropeSkipStatistics == null) {
            //未统计
            RopeSkipStatistics ropeSkipStatistics1 = new RopeSkipStatistics();
            RecordIdBean recordIdBean = new RecordIdBean();
            List<Long> data = new ArrayList<>();
            data.add(ropeSkipRecord.getCreateTime());
            recordIdBean.setData(data);
            // The id is the device id, day string and sub-user id run together. Device 7 and
            // sub-user 2 give "7", then the day, then "2".
            ropeSkipStatistics1.setId(ropeSkipRecord.getDeviceId()
                    + ropeSkipRecord.getTimeDay()
                    + ropeSkipRecord.getSubUserId());
            ropeSkipStatistics1.setRecordId(JsonHelper.toJsonString(recordIdBean));
            ropeSkipStatistics1.setTimeDay(ropeSkipRecord.getTimeDay());
            ropeSkipStatistics1.setTimeMoth(ropeSkipRecord.getTimeMoth());
            ropeSkipStatistics1.setDeviceId(ropeSkipRecord.getDeviceId());
            ropeSkipStatistics1.setSubUserId(ropeSkipRecord.getSubUserId());
            ropeSkipStatistics1.setCaloriesTotal(ropeSkipRecord.getTotalCal());
            ropeSkipStatistics1.setJumpNumTotal(ropeSkipRecord.getTotalNum());
            ropeSkipStatistics1.setTimeSecondTotal(ropeSkipRecord.getTotalTime());
            ropeSkipStatistics1.setTimeWeek(TimeUtils.getCurrentHowWeek(ropeSkipRecord.getCreateTime()));
            ropeSkipStatistics1.setSportNum(1);
            // If the day cannot be parsed, createTime stays unset but the row is still returned
            // and saved.
            try {
                ropeSkipStatistics1.setCreateTime(TimeUtils.strToLong(ropeSkipRecord.getTimeDay(), "yyyy-MM-dd"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ropeSkipStatistics = ropeSkipStatistics1;
        } else {
            //已统计
            RecordIdBean recordIdBean = JsonHelper.transToObject(ropeSkipStatistics.getRecordId(), RecordIdBean.class);
            // If the stored recordId cannot be read or has no list, the totals are still added,
            // but without the duplicate check.
            if (recordIdBean != null) {
                List<Long> data = recordIdBean.getData();
                if (data != null) {
                    // The recordId JSON lists the createTime of every record already counted for
                    // this day. A record seen again, for example after a re-download, returns the
                    // row unchanged so totals are not counted twice.
                    if (data.contains(ropeSkipRecord.getCreateTime())) {
                        return ropeSkipStatistics;
                    }
                    data.add(ropeSkipRecord.getCreateTime());
                }
            }
            ropeSkipStatistics.setRecordId(JsonHelper.toJsonString(recordIdBean));
            ropeSkipStatistics.setTimeWeek(TimeUtils.getCurrentHowWeek(ropeSkipRecord.getCreateTime()));
            ropeSkipStatistics.setCaloriesTotal(ropeSkipStatistics.getCaloriesTotal()
                    + ropeSkipRecord.getTotalCal());
            ropeSkipStatistics.setJumpNumTotal(ropeSkipStatistics.getJumpNumTotal()
                    + ropeSkipRecord.getTotalNum());
            ropeSkipStatistics.setTimeSecondTotal(ropeSkipStatistics.getTimeSecondTotal()
                    + ropeSkipRecord.getTotalTime());
            ropeSkipStatistics.setSportNum(ropeSkipStatistics.getSportNum() + 1);
        }
        return ropeSkipStatistics;
    }

    /**
     * 月，周数据组合
     *
     * @param isWeek            true 为周
     * @param jumpRopeGoalValue 跳绳目标
     * @param listTime          时间集合
     * @param date              日期集合
     */
    private void CreateRopeSkipStatistic(boolean isWeek, int jumpRopeGoalValue, List<RopeSkipStatistics> listTime, List<RopeSkipStatistics> date) {
        for (RopeSkipStatistics ropeSkipStatisticsLocal : date) {
            String title;
            List<RopeSkipStatistics> ropeSkipStatistics = new ArrayList<>();
            if (isWeek) {
                // A week key must contain a space; the title is the part after the first space.
                title = ropeSkipStatisticsLocal.getTimeWeek().split(" ")[1];
                ropeSkipStatistics = DBHelper.getInstance().getDbRopeSkipHelper()
                        .getRopeSkipStatisticsByTimeWeek(mDevice.getDeviceId(), mUser.getSubUserId(), ropeSkipStatisticsLocal.getTimeWeek());
            } else {
                title = ropeSkipStatisticsLocal.getTimeMoth();
                ropeSkipStatistics = DBHelper.getInstance().getDbRopeSkipHelper()
                        .getRopeSkipStatisticsByTimeMoth(mDevice.getDeviceId(), mUser.getSubUserId(), ropeSkipStatisticsLocal.getTimeMoth());
            }
            if (ropeSkipStatistics.isEmpty()) {
                return;
            }
            RopeSkipStatistics ropeSkipStatistics1 = new RopeSkipStatistics();
            ropeSkipStatistics1.setSportNum(0);
            ropeSkipStatistics1.setSportDay(0);
            ropeSkipStatistics1.setSportGaolNum(0);
            ropeSkipStatistics1.setCaloriesTotal(0);
            ropeSkipStatistics1.setJumpNumTotal(0);
            ropeSkipStatistics1.setTimeSecondTotal(0);
            String tempDay = "";
            for (int i = 0; i < ropeSkipStatistics.size(); i++) {
                // After the loop, createTime is that of the last row.
                ropeSkipStatistics1.setCreateTime(ropeSkipStatistics.get(i).getCreateTime());
                ropeSkipStatistics1.setCaloriesTotal(ropeSkipStatistics.get(i).getCaloriesTotal()
                        + ropeSkipStatistics1.getCaloriesTotal());
                ropeSkipStatistics1.setJumpNumTotal(ropeSkipStatistics.get(i).getJumpNumTotal()
                        + ropeSkipStatistics1.getJumpNumTotal());
                ropeSkipStatistics1.setTimeSecondTotal(ropeSkipStatistics.get(i).getTimeSecondTotal()
                        + ropeSkipStatistics1.getTimeSecondTotal());
                ropeSkipStatistics1.setSportNum(ropeSkipStatistics1.getSportNum()
                        + ropeSkipStatistics.get(i).getSportNum());
                // sportGaolNum counts day rows whose jump total reaches the goal.
                if (ropeSkipStatistics.get(i).getJumpNumTotal() >= jumpRopeGoalValue) {
                    ropeSkipStatistics1.setSportGaolNum(ropeSkipStatistics1.getSportGaolNum() + 1);
                }
                // A day is counted each time timeDay differs from the previous row, so days are
                // counted distinctly only when rows arrive grouped by day.
                if (!tempDay.equals(ropeSkipStatistics.get(i).getTimeDay())) {
                    tempDay = ropeSkipStatistics.get(i).getTimeDay();
                    ropeSkipStatistics1.setSportDay(ropeSkipStatistics1.getSportDay() + 1);
                }

            }
            ropeSkipStatistics1.setOther1(title);
            // Integer division: 2500 jumps over 3 days give 833.
            ropeSkipStatistics1.setAvgDayNum(ropeSkipStatistics1.getJumpNumTotal() / ropeSkipStatistics1.getSportDay());
            // Keeps the largest group total; on a tie the later group wins.
            if (jumpMaxJump <= ropeSkipStatistics1.getJumpNumTotal()) {
                jumpMaxJump = ropeSkipStatistics1.getJumpNumTotal();
            }
            listTime.add(ropeSkipStatistics1);
        }
    }

    public interface OnDelListener {
        void onSuccess();

        void onFail();
    }
}
