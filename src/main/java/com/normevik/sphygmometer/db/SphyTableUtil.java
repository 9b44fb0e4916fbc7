/*
 * Maps server blood pressure beans to SphyRecord database rows field by field, for a single bean,
 * a list, or a claim response.
 */
package com.normevik.sphygmometer.db;

import com.normevik.greendaolib.bean.SphyRecord;
import com.normevik.httplib.device.sphy.bean.HttpSphyClaimBean;
import com.normevik.httplib.device.sphy.bean.SphyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器的血压记录转为本地数据库的记录
 */
public class SphyTableUtil {

    public static SphyRecord getSphyRecord(SphyBean bean) {
        // The argument order must match SphyRecord's constructor: createTime first, then bpId.
        // SphyAddDataPresenter builds new rows in the same order with a null bpId.
        return new SphyRecord(bean.getCreateTime(), bean.getBpId(), bean.getAppUserId(), bean.getSubUserId(),
                bean.getDeviceId(), bean.getSys(), bean.getDia(), bean.getPul(), bean.getPoint(), bean.getUnit(),
                bean.getMedicine(), bean.getFeel());
    }

    public static List<SphyRecord> getSphyRecord(List<SphyBean> list) {
        List<SphyRecord> records = new ArrayList<>();
        // A null list gives an empty list, never null.
        if (list != null) {
            for (SphyBean bean : list) {
                records.add(getSphyRecord(bean));
            }
        }
        return records;
    }

    public static List<SphyRecord> getSphyClaimRecord(HttpSphyClaimBean bean) {
        // A response without data also gives an empty list; bean itself must not be null.
        return getSphyRecord(bean.getData() == null ? null : bean.getData().getList());
    }
}
