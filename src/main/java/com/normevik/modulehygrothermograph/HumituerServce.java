/*
 * A bound Android service that syncs a device's temperature and humidity history: it pages records
 * down from the server or takes records buffered by the caller, stores them through DBHelper, then
 * fills each gap between neighbouring readings with one synthetic row per missing minute, and
 * finally builds chart series. Clients bind, take the service from HumitureBinder, and must call
 * setAddDataListener first, because every sync path calls the listener without a null check. Gap
 * filling and chart building run on new threads and report back through AddDataListener. The same
 * lineHashMap is handed to the chart helper and exposed through getLineHashMap, so both sides see
 * one map.
 */
package com.normevik.modulehygrothermograph;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.normevik.greendaolib.bean.TempHumidityNew;
import com.normevik.greendaolib.bean.TempHumidityWiFi;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.Thermometer.TempHumidityBean;
import com.normevik.httplib.device.Thermometer.ThermometerHttp;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.utils.UnitUtils;
import com.normevik.modulehygrothermograph.Utils.TempStatusUtils;
import com.normevik.modulehygrothermograph.View.GrapLineSildeUtils;
import com.normevik.modulehygrothermograph.View.GraphLineSlideBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class HumituerServce extends Service {
    /**
     * Device stamped onto every row built by createTempHumidity and used in chart queries; set by
     * getWiFiTypeOffLineRecord and setDeviceId.
     */
    private long deviceId;
    private HumitureBinder mBinder = new HumitureBinder();
    private GrapLineSildeUtils grapLineSildeUtils;
    private HashMap<Integer, List<GraphLineSlideBean>> lineHashMap;

    /**
     * Cutoff in seconds; only dealWifiRecord reads it, keeping readings strictly newer than it.
     */
    private long localMaxId;
    /**
     * Rows buffered by addDeviceOffLineRecord until syncDeviceOffLineRecordFinish; toCreateData
     * and toCreateDataNet reset it to null so the next batch starts empty.
     */
    private List<TempHumidityNew> offLineRecordList;

    private List<TempHumidityBean.TempHumidity> tempHumidityListWiFiOffline;

    private AddDataListener addDataListener;

    @Override
    protected void attachBaseContext(Context base) {
        // Applies the saved language before the base context is attached, so resources resolved by
        // this service follow the app setting.
        LanguageUtils.setDefaultLanguage(base,SP.getInstance().getLanguageId());
        super.attachBaseContext(base);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lineHashMap = new HashMap<>();
        tempHumidityListWiFiOffline = new ArrayList<>();
        grapLineSildeUtils = new GrapLineSildeUtils(this, lineHashMap, null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public class HumitureBinder extends Binder {
        public HumituerServce getService() {
            return HumituerServce.this;
        }
    }


    public void getWiFiTypeOffLineRecord(long deviceId, long maxId,long localId){
        this.deviceId = deviceId;
        this.localMaxId = localId;

        // Each page's last record id becomes the cursor for the next request; onFailure is empty,
        // so a failed request ends the chain with no listener callback.
        new ThermometerHttp().getNetworkData(SP.getInstance().getToken(),SP.getInstance().getAppUserId(), deviceId, maxId,new ThermometerHttp.OnHttpListener() {
            @Override
            public void success(TempHumidityBean.Data data) {
                if (data.getList() != null && data.getList().size() > 0){
                    // 总数超过一页时继续请求下一页
                    if (data.getTotal() > data.getPageSize()){
                        dealWiFiRecordNew(data.getList());
                        // The test compares the reported total with the page size, not with what
                        // was fetched so far, so paging stops only on a page whose total fits in
                        // one page or on an empty list.
                        int LastPosition = data.getList().size() - 1;
                        long maxId = data.getList().get(LastPosition).getId();
                        getWiFiTypeOffLineRecord(deviceId,maxId,localId);
                    }else {
                        dealWiFiRecordNew(data.getList());
                        // Only after the final page is stored does gap filling run over everything
                        // collected in the sort table.
                        toCreateDataNet();
                    }
                }else {
                    Log.e("HumitureSyn","刷新数据");
                    addDataListener.onNoDataFinish();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }




    /**
     * 添加 设备离线记录
     *
     * @param time      写入时间
     * @param id        wifi温湿度硬件id
     * @param humidity  湿度
     * @param temp      温度
     */
    public void addDeviceOffLineRecord(long time, long id, float humidity, float temp, int dataResource) {
        if (offLineRecordList == null){
            offLineRecordList = new ArrayList<>();
        }
        // Rows are only kept in memory here; nothing is written until
        // syncDeviceOffLineRecordFinish.
        offLineRecordList.add(createTempHumidity(time,id,humidity,temp,dataResource));
    }


    private String split1 = "_";
    /**
     * Each data string is "seconds_temp_humidity": for "120_23.5_45.0" the row gets createTime
     * 120000 ms, maxId 120, tempC 23.5, humidity 45.0 and source 1. A string with fewer than three
     * parts or a non-numeric part throws inside the HTTP callback.
     */
    private void dealWiFiRecordNew(List<TempHumidityBean.TempHumidity> submitListBeans) {
        List<TempHumidityWiFi> wiFiList;
        List<TempHumidityNew> tempHumiditiesNet = new ArrayList<>();
        wiFiList = new ArrayList<>();
        for (TempHumidityBean.TempHumidity submitListBean : submitListBeans) {
            TempHumidityWiFi tempHumidity = new TempHumidityWiFi();
            tempHumidity.setDeviceId(submitListBean.getDeviceId());
            tempHumidity.setMaxId(submitListBean.getId());
            wiFiList.add(tempHumidity);
            //处理传过来的DATA数据
            for (String s : submitListBean.getData()) {
                String[] split = s.split(split1);
                long time = Long.parseLong(split[0].trim()); //秒
                TempHumidityNew entity = createTempHumidity(time * 1000, time, Float.parseFloat(split[2].trim()),
                        Float.parseFloat(split[1].trim()),1);
                tempHumiditiesNet.add(entity);
            }
        }
        // The same rows go to the main table and to the sort table; toCreateDataNet later reads
        // the sort table to find gaps.
        DBHelper.getInstance().getDbTempHumidityWiFiHelper().addRecord(wiFiList);
        DBHelper.getInstance().getDBTempHumidityHelper().addTempHumidityRecord(tempHumiditiesNet);
        //排序入库
        DBHelper.getInstance().getDBTempHumidityHelperSort().addTempHumidityRecord(tempHumiditiesNet);
    }



    /**
     * Like dealWiFiRecordNew, but it keeps only readings whose seconds exceed localMaxId and runs
     * gap filling straight away instead of going through the sort table.
     */
    private void dealWifiRecord(List<TempHumidityBean.TempHumidity> submitListBeans) {
        List<TempHumidityNew> tempHumiditiesWifiSaveList = new ArrayList<>();
        List<TempHumidityWiFi> wiFiList = new ArrayList<>();
        //整理Wi-Fi 数据
        for (TempHumidityBean.TempHumidity submitListBean : submitListBeans) {
            TempHumidityWiFi tempHumidity = new TempHumidityWiFi();
            tempHumidity.setDeviceId(submitListBean.getDeviceId());
            tempHumidity.setMaxId(submitListBean.getId());

            wiFiList.add(tempHumidity);
            //处理传过来的DATA数据
            List<String> list = submitListBean.getData();
            // The filter lambda does the real work by side effect, and count() is the terminal
            // step that makes the stream run it for every string.
            list.stream().filter(s -> {
                boolean bo = false;
                String[] split = s.split("_");
                long time = Long.parseLong(split[0].trim()); //秒
                if(time>localMaxId){
                    TempHumidityNew entity = createTempHumidity(time * 1000, time, Float.parseFloat(split[2].trim()),
                            Float.parseFloat(split[1].trim()),1);
                    tempHumiditiesWifiSaveList.add(entity);
                    bo=true;
                }
                return bo;
            }).count();
        }
        DBHelper.getInstance().getDbTempHumidityWiFiHelper().addRecord(wiFiList);
        DBHelper.getInstance().getDBTempHumidityHelper().addTempHumidityRecord(tempHumiditiesWifiSaveList);
        try {
            toCreateDataNet();
            tempHumidityListWiFiOffline.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     *  同步完成
     */
    public void syncDeviceOffLineRecordFinish(){
        // Buffered rows are saved first, then passed on to have their gaps filled; with no buffer
        // the listener hears onNoDataFinish.
        if (offLineRecordList != null) {
            DBHelper.getInstance().getDBTempHumidityHelper().addTempHumidityRecord(offLineRecordList);
            try {
                Log.e("HumitureSync","数据同步成功");
                toCreateData(offLineRecordList);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            addDataListener.onNoDataFinish();
        }

    }



    /**
     *  创建数据
     * @throws Exception
     */
    public void toCreateData(List<TempHumidityNew> tempHumidityNews) throws Exception {
        // Works on a copy so the caller's list is not reordered, and clears the shared buffer so
        // new addDeviceOffLineRecord calls start a fresh batch.
        Log.e("HumitureSync","补充数据");
        if (tempHumidityNews == null || tempHumidityNews.isEmpty()){
            addDataListener.onNoDataFinish();
            return;
        }

        List<TempHumidityNew> tempHumidityList = new ArrayList<>();
        tempHumidityList.addAll(tempHumidityNews);
        offLineRecordList = null;
        Log.e("HumitureSync","补充数据" + tempHumidityList.size());

            System.setProperty("java.util.Arrays.useLegacyMergeSort","true");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Collections.sort(tempHumidityList, new Comparator<TempHumidityNew>() {
                            @Override
                            public int compare(TempHumidityNew o1, TempHumidityNew o2) {
                                // Sorts newest first, so element i+1 is always the next older
                                // reading.
                                if (o1.getCreateTime() > o2.getCreateTime()){
                                    return -1;
                                }else if (o1.getCreateTime() == o2.getCreateTime()){
                                    return 0;
                                }else{
                                    return 1;
                                }
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    List<TempHumidityNew> tempHumidities = new ArrayList<>();
                    for(int i = 0; i< tempHumidityList.size(); i++){
                        // Flushes at the top of the loop once a batch reaches 1000 rows, calling
                        // onFinish each time, so onFinish can fire several times per sync; one
                        // wide gap can push a batch past 1000 before the check.
                        if (tempHumidities.size() == 1000){
                            DBHelper.getInstance().getDBTempHumidityHelper().addTempHumidityRecord(tempHumidities);
                            tempHumidities.clear();
                            addDataListener.onFinish();
                        }
                        TempHumidityNew tempHumidity = tempHumidityList.get(i);
                        TempHumidityNew tempHumidityLast = i < tempHumidityNews.size() - 1 ? tempHumidityList.get(i + 1) : null;
                        if (tempHumidityLast != null){
                            // Both times are cut to whole seconds. For newTime 600000 and lastTime
                            // 300000, timeS is 300 and timeM is 5, so a runs 1 to 4 and adds rows
                            // at 540000, 480000, 420000 and 360000. Both endpoints are left out
                            // and each filler copies the older reading's values with source 0.
                            long newTime = tempHumidity.getCreateTime() / 1000 * 1000;
                            long lastTime = tempHumidityLast.getCreateTime() / 1000 * 1000;
                            long timeS = (newTime - lastTime) / 1000;
                            long timeM = timeS / 60;
                            for (int a = 1;a < timeM;a++){
                                TempHumidityNew tempHumidityAdd = createTempHumidity(newTime - 1000 * 60 * a, tempHumidity.getMaxId() - a,
                                        tempHumidityLast.getHumidity(), tempHumidityLast.getTempC(), 0);
                                tempHumidities.add(tempHumidityAdd);
                            }

                        }
                    }
                    // Writes whatever is left from the last partial batch, then signals
                    // completion.
                    DBHelper.getInstance().getDBTempHumidityHelper().addTempHumidityRecord(tempHumidities);
                    addDataListener.onFinish();
                }
            }).start();
    }

    public void toCreateDataNet() {
        offLineRecordList = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                //从排序表取出全部数据，补齐相邻两条记录之间缺失的分钟数据
                List<TempHumidityNew> tempHumidityList= DBHelper.getInstance().getDBTempHumidityHelperSort().getAllList();
                if (tempHumidityList.isEmpty()){
                    addDataListener.onNoDataFinish();
                    return;
                }
                Log.e("HumitureSync","取出来的数据"+tempHumidityList.size());
                List<TempHumidityNew> tempHumidities = new ArrayList<>();
                for(int i = 0; i< tempHumidityList.size(); i++){
                    if (tempHumidities.size() == 1000){
                        DBHelper.getInstance().getDBTempHumidityHelper().addTempHumidityRecord(tempHumidities);
                        tempHumidities.clear();
                        addDataListener.onFinish();
                    }
                    TempHumidityNew tempHumidity = tempHumidityList.get(i);
                    TempHumidityNew tempHumidityLast = i < tempHumidityList.size() - 1 ? tempHumidityList.get(i + 1) : null;
                    if (tempHumidityLast != null){
                        long newTime1 = tempHumidity.getCreateTime();
                        long lastTime = tempHumidityLast.getCreateTime();
                        long timeS = (newTime1 - lastTime);
                        // No truncation to seconds here: a 150000 ms gap gives timeM 2, so one row
                        // is added at newTime1 minus 60000.
                        long timeM = timeS / 60000;
                        for (int a = 1;a < timeM;a++){
                            TempHumidityNew tempHumidityAdd = createTempHumidity(newTime1 - 1000 * 60 * a, tempHumidity.getMaxId() - a,
                                    tempHumidityLast.getHumidity(), tempHumidityLast.getTempC(), 0);
                            tempHumidities.add(tempHumidityAdd);
                        }

                    }
                }
                DBHelper.getInstance().getDBTempHumidityHelper().addTempHumidityRecord(tempHumidities);
                //删除排序表指定设备的数据
                DBHelper.getInstance().getDBTempHumidityHelperSort().deleteAllData(tempHumidityList.get(0).getDeviceId());
                Log.e("HumitureSync","创建出来的数据"+tempHumidities.size());
                addDataListener.onFinish();
            }
        }).start();
    }

    /**
     * 创建图表数据
     */
    public void toCreateLineChartRecord() {
        Log.e("HumitureSync","数据同步完成创建图表");
        // The window covers the last 62 days in milliseconds, 62 times 86400000.
        long endTime = System.currentTimeMillis();
        // 最近62天的分钟数据
        long startTime =  endTime - 62L * 86400000L;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    List<TempHumidityNew> tempHumidityList = DBHelper.getInstance().getDBTempHumidityHelper().getMinRecordByMonth(deviceId, endTime, startTime);

                    if (tempHumidityList == null || tempHumidityList.isEmpty()) {
                        // With no minute data it returns without any listener callback.
                        return;
                    }
                    // Day series uses a 2-minute step in slot 0; the listener is asked to redraw
                    // before the week series in slot 1 is built with a 20-minute step.
                    grapLineSildeUtils.CreateDay(tempHumidityList,1000 * 60 * 2, 0);
                    addDataListener.toRefreshLine();
                    Log.e("HumitureSync","创建图表完成");
                    grapLineSildeUtils.CreateWeek(tempHumidityList, 1000 * 60 * 20, 1);
                    // 最近744天的小时数据
                    long hourStartTime = System.currentTimeMillis() - 744L * 86400000L;
                    // Month and year series use hourly records from the last 744 days, with 2-hour
                    // and 12-hour steps in slots 2 and 3.
                    List<TempHumidityNew> tempHumidities_hour = DBHelper.getInstance().getDBTempHumidityHelper().getHourRecord(deviceId, hourStartTime);
                    if (tempHumidities_hour == null || tempHumidities_hour.isEmpty()) {

                    } else {
                        grapLineSildeUtils.CreateMonth(tempHumidities_hour, 1000 * 60 * 60 * 2, 2);
                        grapLineSildeUtils.CreateYear(tempHumidities_hour, 1000 * 60 * 60 * 12, 3);
                    }

                    tempHumidityList.clear();
                    tempHumidities_hour.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


    /**
     * Uses the service's deviceId field, not the source record's. The row's myKey is deviceId
     * joined to the minute string, so all readings from one device and minute share a key.
     * createTime is then replaced by that minute parsed back, which drops seconds; if the parse
     * fails the raw time stays.
     */
    private TempHumidityNew createTempHumidity(long createTime, long maxId, float humidity, float tempC, int dataResource ){
        TempHumidityNew tempHumidityNew = new TempHumidityNew(); // 分钟的
        tempHumidityNew.setMaxId(maxId);
        tempHumidityNew.setDeviceId(deviceId);
        tempHumidityNew.setCreateTime(createTime);
        tempHumidityNew.setHumidity(humidity);
        tempHumidityNew.setTempC(tempC);
        // Fahrenheit is derived from the Celsius value, so both units are stored on each row.
        tempHumidityNew.setTempF(UnitUtils.CToFOne(tempC));
        tempHumidityNew.setTimeHour(TimeUtils.getTimeHourAll(createTime));
        String timeMinuteAll = TimeUtils.getTimeMinuteAll(createTime);
        tempHumidityNew.setMyKey(deviceId + timeMinuteAll);
        try {
            tempHumidityNew.setCreateTime(TempStatusUtils.strdateTolong(timeMinuteAll, "yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tempHumidityNew;
    }


    /**
     * Returns the live map shared with the chart helper, so later chart builds and onDestroy
     * change what the caller holds.
     */
    public HashMap<Integer, List<GraphLineSlideBean>> getLineHashMap(){
        return lineHashMap;
    }

    public void setAddDataListener(AddDataListener addDataListener) {
        this.addDataListener = addDataListener;
    }

    /**
     * Callbacks from gap filling and chart building arrive on the worker threads started here, so
     * listeners must move UI work to the main thread themselves.
     */
    public interface AddDataListener{
        void onFinish();

        void onNoDataFinish();

        void toRefreshLine();
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
        Log.e("HumitureSync","连接服务dsd");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lineHashMap != null){
            // Empties the shared map, which any client still holding it from getLineHashMap will
            // also see.
            lineHashMap.clear();
        }
        Log.e("HumitureSync","解绑服务dsd");
    }

}
