/*
 * Loads the current user and the latest records from the local database and reports each one
 * through baseModel.showData, tagged with one of the int codes below. requestDealBm41Info trims a
 * record's cached BM41 samples and posts them through Bm40HttpUtils with the user's height,
 * weight, age and sex. On a valid reply it saves the record locally and passes it to uploadRecord.
 * uploadRecord sends the record to the history service and, on success, writes back the server's
 * copy and any linked BM40 heart-rate data. Results and failures reach the caller only as showData
 * codes.
 */
package cn.net.zalvotia.modulebodyfatscale.Model;

import android.text.TextUtils;

import cn.net.zalvotia.modulebodyfatscale.Bean.AddHistoryBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.BM41CacheBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.TwoRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Util.HttpUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.google.gson.Gson;
import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.device.bm40.Bm40HttpUtils;
import com.normevik.httplib.device.bm40.bean.AddBm40Bean;
import com.normevik.httplib.device.bm40.bean.HttpBm40Bean;
import com.normevik.httplib.utils.JsonHelper;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.utils.UserDataHelper;

import java.util.ArrayList;
import java.util.List;

public class TestModel extends ModelBase {

  /**
   * Codes passed as the first argument of baseModel.showData, which tell the listener what the
   * payload is.
   */
  public final static int USERDATA = 10;
  public final static int HISTORY_DATA = 11;
  public final static int HISTORY_SECOND_DATA = 14;
  public final static int NULLDATA = 15;
  public static final int HIED_HISTORY_SECOND_DATA = 16;

  public static final int REFRESH_UI = 20;

  public final static int SHOW_BM41_DATA_ERROR_DIALOG = 21;
  public final static int SHOW_NET_ERROR_DIALOG = 22;
  public static final int SHOW_BM41_RESPONSE_ERROR_DIALOG = 23;
  private User mUser;
  /**
   * Forwarded to getNewSecondData when the latest records are fetched.
   */
  private boolean iswifi;

  /**
   * Both lookups run synchronously, so the listener gets USERDATA and one record code before the
   * constructor returns.
   */
  public TestModel(BaseModel baseModel, boolean iswifi) {
    super(baseModel);
    this.iswifi = iswifi;
    getUserData();
    getNewTwoData();
  }

  private void getUserData() {
    long dataSubUserId = SPbodyfat.getInstance().getDataSubUserId();
    // USERDATA is sent only when a user with the stored sub-user id exists; otherwise nothing is
    // reported.
    mUser = DBHelper.getInstance().findUserId(dataSubUserId);
    if (mUser != null) {
      baseModel.showData(USERDATA, mUser);
    }
  }

  public void getNewTwoData() {
    List<BodyFatRecord> list = DBHelper.getInstance().getBodyFat()
        .getNewSecondData(SPbodyfat.getInstance().getDataSubUserId(),
            SPbodyfat.getInstance().getDeviceId(), iswifi);
    // Zero records send NULLDATA, and one record sends a TwoRecordBean whose second entry is null.
    // Two or more send the first two in the order returned, so a list of five yields entries 0 and
    // 1.
    if (list == null || list.isEmpty()) {
      baseModel.showData(NULLDATA, null);
    } else if (list.size() == 1) {
      baseModel.showData(HISTORY_DATA, new TwoRecordBean(list.get(0),null));
    }else if(list.size()>1){
      int size = list.size();
      baseModel.showData(HISTORY_DATA, new TwoRecordBean(list.get(0),list.get(1)));
    }
  }

  /**
   * Any exception thrown while the request is being prepared, including a parse error, is printed
   * and produces no showData call.
   */
  public void requestDealBm41Info(User mUser, BodyFatRecord bodyFatRecord, String bmUrl) {
    try {

      String bm40CacheData = bodyFatRecord.getBm40CacheData();
      BM41CacheBean bean = new Gson().fromJson(bm40CacheData, BM41CacheBean.class);
      ArrayList<String> cacheDataList = bean.getCacheDataList();
      //如果缓存数据小于3072 则不走http 请求
      if (cacheDataList.size() < 3072) {
        baseModel.showData(SHOW_BM41_DATA_ERROR_DIALOG, bodyFatRecord);
        return;
      }
      // With 3100 samples, subList(3072, 3100).clear() removes the last 28 from the list itself
      // and leaves 3072.
      if (cacheDataList.size() > 3072) {
        cacheDataList.subList(3072, cacheDataList.size()).clear();
      }
      String cacheData = new Gson().toJson(cacheDataList);
      // The record's cached data becomes the JSON array followed by "_" and the count, ending in
      // "_3072"; the request itself gets only the plain JSON.
      String cacheDataSize = cacheData + "_" + cacheDataList.size();
      bodyFatRecord.setBm40CacheData(cacheDataSize);

      // Created on first use and reused by later calls.
      if (bm40HttpUtils == null) {
        bm40HttpUtils = new Bm40HttpUtils();
      }
      // Height in cm and weight in kg come back as strings and are truncated to int, so "170.8"
      // would be sent as 170.
      String height = AllUnitUtils
          .getHeightToCm(Integer.parseInt(mUser.getHeightUnit()), mUser.getHeight(), 1);
      String weight = AllUnitUtils
          .getWeightToKg(bodyFatRecord.getWeightUnit(), bodyFatRecord.getWeight(),
              bodyFatRecord.getWeightPoint());
      // -1 marks a missing reading, which is sent as an empty string.
      String htRate = bean.getHeartRate() == -1 ? "" : String.valueOf(bean.getHeartRate());
      String htSpo = bean.getSpo() == -1 ? "" : String.valueOf(bean.getSpo());
      bm40HttpUtils.saveData(bodyFatRecord.getAppUserId(), bodyFatRecord.getSubUserId(),
          SP.getInstance().getToken(), bodyFatRecord.getDeviceId(),
          TimeUtils.getAge(mUser.getBirthday()),
          mUser.getSex(), (int) Float.parseFloat(height), (int) Float.parseFloat(weight),
          bmUrl, cacheData, "FEFEFEFEFEFEFEFE", cacheDataList.size(),
          htRate, htSpo, new OnHttpListener<AddBm40Bean>() {

            @Override
            public void onSuccess(AddBm40Bean homePage) {

              // On code 200 with a reply missing any vital value, the reply JSON is stored in the
              // record and SHOW_BM41_RESPONSE_ERROR_DIALOG is sent. Otherwise the record goes to
              // addBabyData and is uploaded with that JSON. Any other code, like onFailed, sends
              // SHOW_NET_ERROR_DIALOG.
              if (homePage.getCode() == 200) {
                HttpBm40Bean data = homePage.getData();
                boolean invalidData = data == null || isInvalidData(data);
                if (invalidData) {
                  String json = new Gson().toJson(homePage.getData(), HttpBm40Bean.class);
                  bodyFatRecord.setBm40CacheData(json);
                  baseModel.showData(SHOW_BM41_RESPONSE_ERROR_DIALOG, bodyFatRecord);
                } else {
                  String json = new Gson().toJson(homePage.getData(), HttpBm40Bean.class);
                  DBHelper.getInstance().getBodyFat().addBabyData(bodyFatRecord);
                  // Uploads for the user loaded in the constructor, not the mUser argument of this
                  // method.
                  uploadRecord(TestModel.this.mUser, bodyFatRecord, json);
                }
              } else {
                baseModel.showData(SHOW_NET_ERROR_DIALOG, bodyFatRecord);
              }

            }

            @Override
            public void onFailed(AddBm40Bean reponse) {
              baseModel.showData(SHOW_NET_ERROR_DIALOG, bodyFatRecord);
            }
          }
      );

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * True when spo, htrate, dbp or sbp is empty or parses to 0. A value that is not an integer,
   * such as "72.5", throws NumberFormatException, which is printed, and the method then returns
   * false.
   */
  private boolean isInvalidData(HttpBm40Bean data) {

    try {
      if (TextUtils.isEmpty(data.getSpo()) || TextUtils.isEmpty(data.getHtrate())
          || TextUtils.isEmpty(data.getDbp()) || TextUtils.isEmpty(data.getSbp())) {
        return true;
      }
      if (
          Integer.parseInt(data.getSpo()) == 0 ||
              Integer.parseInt(data.getHtrate()) == 0
              || Integer.parseInt(data.getDbp()) == 0 || Integer
              .parseInt(data.getSbp()) == 0
      ) {
        return true;
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return false;
  }

  private Bm40HttpUtils bm40HttpUtils;

  public void uploadRecord(User user, BodyFatRecord bodyFatRecord, String bm40CacheData) {
    L.i("上传记录:" + JsonHelper.toJsonString(bodyFatRecord));
    // An empty payload sends REFRESH_UI with the local record at once; the upload below still
    // runs.
    if (TextUtils.isEmpty(bm40CacheData)) {
      baseModel.showData(REFRESH_UI, bodyFatRecord);
    }
        HttpUtil.getHttpUtil()
            .addHistoryRecord(user, SPbodyfat.getInstance().getDeviceId(), bodyFatRecord,
                SP.getInstance().getToken(), bm40CacheData,
                new HttpUtil.ResultCallback<AddHistoryBean>() {
                  @Override
                  public void onSuccess(AddHistoryBean entity) {
                    // If the reply carries no record, the callback ends without any refresh.
                    if (entity.getData() == null) {
                      return;
                    }
                    if (entity.getData() == null) {
                      return;
                    }
                    // The returned record goes to updateBabyDataId and saveUserBodyFat and is sent
                    // with REFRESH_UI. A linked BM40 row found locally is then saved through
                    // saveHeartRateSpoBo.
                    DBHelper.getInstance().getBodyFat().updateBabyDataId(entity.getData());
                    UserDataHelper.getInstance()
                        .saveUserBodyFat(entity.getData(), user);
                    L.i("上传记录成功");
                    baseModel.showData(REFRESH_UI, entity.getData());
                    Long bm40Id = entity.getData().getBm40Id();
                    if (bm40Id != null) {
                      BM40Data data = DBHelper.getInstance().getDbBm40Helper().getData(bm40Id);
                      if (data != null) {
                        UserDataHelper.getInstance().saveHeartRateSpoBo(data, user);
                      }
                    }
                  }

                  @Override
                  public void onFailed() {
                    // On failure the UI is still refreshed, using the local record.
                    baseModel.showData(REFRESH_UI, bodyFatRecord);
                  }
                });
      }


}
