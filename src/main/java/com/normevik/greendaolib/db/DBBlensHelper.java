/*
 * Keeps the food library and each member's custom foods in one table, told apart by IsCustom.
 * getNextCustomFoodId hands out the next negative id for a new custom food.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.BlensFood;
import com.normevik.greendaolib.dao.BlensFoodDao;

import java.util.List;

/**
 * 营养秤食物库;自定义食物的 foodId 为负数(-1, -2, ...),不与食物库的食物重号
 */
public class DBBlensHelper extends BaseDBHelper<BlensFoodDao> {

    public DBBlensHelper(BlensFoodDao dao) {
        super(dao);
    }

    public void addFood(BlensFood food) {
        mDBHelper.insertOrReplace(food);
    }

    public BlensFood getFoodByFoodId(long foodId) {
        // Null when no row has this foodId.
        List<BlensFood> list = mDBHelper.queryBuilder()
                .where(BlensFoodDao.Properties.FoodId.eq(foodId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean hasCustomFood(long subUserId, String name) {
        return mDBHelper.queryBuilder()
                .where(BlensFoodDao.Properties.SubUserId.eq(subUserId),
                        BlensFoodDao.Properties.IsCustom.eq(true),
                        BlensFoodDao.Properties.Name.eq(name))
                .count() > 0;
    }

    /**
     * Takes the smallest FoodId among the custom rows and goes one lower; the query is not limited
     * to subUserId. With no custom food, or a smallest id that is null or not negative, it starts
     * at -1. For example, custom ids -1 and -2 give -3.
     */
    public long getNextCustomFoodId(long subUserId) {
        List<BlensFood> list = mDBHelper.queryBuilder()
                .where(BlensFoodDao.Properties.IsCustom.eq(true))
                .orderAsc(BlensFoodDao.Properties.FoodId)
                .limit(1).list();
        if (list.isEmpty() || list.get(0).getFoodId() == null || list.get(0).getFoodId() >= 0) {
            return -1;
        }
        return list.get(0).getFoodId() - 1;
    }

    /**
     * The member's custom foods, newest first.
     */
    public List<BlensFood> getCustomFoods(long subUserId) {
        // An ascending sort on negative ids puts the latest id first: -3, -2, -1.
        return mDBHelper.queryBuilder()
                .where(BlensFoodDao.Properties.SubUserId.eq(subUserId),
                        BlensFoodDao.Properties.IsCustom.eq(true))
                .orderAsc(BlensFoodDao.Properties.FoodId)
                .list();
    }
}
