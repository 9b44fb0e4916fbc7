/*
 * Keeps customization records unique per cid, vid and pid combination. Lookups go by primary id
 * when the given object has one and otherwise by that triple. Saving updates the row found for the
 * triple, or inserts a new one when there is none.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.CustomizeInfo;
import com.normevik.greendaolib.dao.CustomizeInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBCustomizeHelper extends BaseDBHelper<CustomizeInfoDao> {
    public DBCustomizeHelper(CustomizeInfoDao dao) {
        super(dao);
    }

    /**
     * 通过id获取定制数据
     *
     * @param customizeInfo 定制信息
     * @return 定制信息
     */
    public CustomizeInfo getCustomizeInfoById(CustomizeInfo customizeInfo) {
        Long id = customizeInfo.getId();
        // A null or zero id counts as unsaved, so the lookup falls back to the cid, vid and pid
        // fields.
        if (id != null && id != 0) {
            return mDBHelper.load(id);
        }
        return getCustomizeInfo(customizeInfo.getCid(), customizeInfo.getVid(), customizeInfo.getPid());
    }

    /**
     * 通过cid、vid、pid获取定制数据
     *
     * @param cid 客户id
     * @param vid 生产商id
     * @param pid 产品id
     * @return 定制信息
     */
    public CustomizeInfo getCustomizeInfo(int cid, int vid, int pid) {
        QueryBuilder<CustomizeInfo> queryBuilder = mDBHelper.queryBuilder();
        queryBuilder.where(CustomizeInfoDao.Properties.Cid.eq(cid),
                CustomizeInfoDao.Properties.Vid.eq(vid),
                CustomizeInfoDao.Properties.Pid.eq(pid));
        // count runs a separate query before list; when several rows share the triple, the first
        // one listed is returned.
        if (queryBuilder.count() <= 0) {
            return null;
        }
        return queryBuilder.list().get(0);
    }

    /**
     * 设置定制数据
     *
     * @param customizeInfo
     */
    public void setCustomizeInfo(CustomizeInfo customizeInfo) {
        CustomizeInfo customize_info = getCustomizeInfo(customizeInfo.getCid(),
                customizeInfo.getVid(),
                customizeInfo.getPid());
        if (customize_info != null) {//修改
            // Copies the stored id into the caller's object so update targets the existing row;
            // the argument is changed in place.
            customizeInfo.setId(customize_info.getId());
            //修改
            mDBHelper.update(customizeInfo);
        } else {//添加
            mDBHelper.insert(customizeInfo);
        }
    }

    /**
     * 设置定制数据
     *
     * @param list
     */
    public void setCustomizeInfo(List<CustomizeInfo> list) {
        // Each item is saved on its own, with no shared transaction; a null list throws
        // NullPointerException.
        for (CustomizeInfo customizeInfo : list) {
            setCustomizeInfo(customizeInfo);
        }
    }
}
