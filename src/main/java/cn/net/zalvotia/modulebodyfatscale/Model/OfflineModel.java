/*
 * Builds the offline body-fat records into groups keyed by Tools.longtoDate of their creation
 * time, then hands the groups to the base model under OFFlineData. The constructor does all of
 * this at once. It copies MainModel's confirmed offline list and looks up each record's user
 * through DBHelper. Each record then joins the first group whose date matches, or starts a new
 * one. Records with no sub-user id or no stored user are left out. removeOfflineRecord passes a
 * record to deleteBabyData and drops it from the copied list, but the groups already sent are not
 * rebuilt.
 */
package cn.net.zalvotia.modulebodyfatscale.Model;

import cn.net.zalvotia.modulebodyfatscale.Bean.OfflineListBean;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class OfflineModel extends ModelBase{
    private List<BodyFatRecord> mBodyFatRecords;

    /**
     * Groups keep the order in which their first record appears, and each group's time is that
     * first record's creation time.
     */
    private List<OfflineListBean> mOfflineListBeans =new ArrayList<>();

    public static int OFFlineData=1;

    public OfflineModel(BaseModel baseModel) {
        super(baseModel);

        getAllOfflineRecord();
    }

    private void getAllOfflineRecord() {
        List<BodyFatRecord> affirmOfflineList = MainModel.getAffirmOfflineList();

        if (null != affirmOfflineList && ! affirmOfflineList.isEmpty()) {
            // A copy, so removals made here leave the list that MainModel returned unchanged.
            mBodyFatRecords  =  new ArrayList<>(affirmOfflineList);
        }else {
            mBodyFatRecords=new ArrayList<>();
        }
        User user = null;
        for (BodyFatRecord record : mBodyFatRecords) {

            Long subUserId = record.getSubUserId();
            if (subUserId == null) {
                continue;
            }
            // Queries the database only when no user is cached yet or the cached user's id differs
            // from this record's.
            if(user==null || user.getSubUserId()!=(subUserId)){
                user = DBHelper.getInstance().findUserId(record.getSubUserId());
            }

            if (user == null) {
                continue;
            }

            if (mOfflineListBeans.isEmpty()) {
                OfflineListBean bean = new OfflineListBean();
                bean.setTime(record.getCreateTime());
                bean.addBodyFatRecords(record, user);

                bean.setTime_str(Tools.longtostr(record.getCreateTime()));
                mOfflineListBeans.add(bean);
                continue;
            }

            boolean isadd = false;
            for (OfflineListBean bean : mOfflineListBeans) {
                if (Tools.longtoDate(bean.getTime()).equals(Tools.longtoDate(record.getCreateTime()))) {

                    bean.addBodyFatRecords(record, user);

                    isadd = true;
                    break;
                }
            }

            if(!isadd) {

                OfflineListBean bean = new OfflineListBean();
                bean.setTime(record.getCreateTime());
                bean.addBodyFatRecords(record, user);
                bean.setTime_str(Tools.longtostr(record.getCreateTime()));
                mOfflineListBeans.add(bean);
            }
        }

        // Sent even when no group was built, so the listener gets an empty list rather than
        // nothing.
        baseModel.showData(OFFlineData,mOfflineListBeans);
    }

    public void removeOfflineRecord(BodyFatRecord bodyFatRecord){
        DBHelper.getInstance().getBodyFat().deleteBabyData(bodyFatRecord);

        mBodyFatRecords.remove(bodyFatRecord);
    }

    public void saveOfflineRecord(){

    }
}
