/*
 * Builds the chart data for one body-composition metric so it can be drawn as a scheduled status
 * bar. The constructor keeps a Context, a weight unit and the User. getList then picks one
 * ScheduleViewBeanUtil builder by metric index and hands it a new empty list, the readings and a
 * status-label array read through that Context.
 */
package com.normevik.elink.utils;

import android.content.Context;

import com.normevik.elink.R;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;

import java.util.ArrayList;
import java.util.List;

public class UserDataBodyfatUtil {
    private final int WEIGHT = 0;
    private Context mContext;
    private int weightUnit;
    private User user;

    /**
     * The Context is kept only to read label arrays from resources in getList, so it must stay
     * valid for as long as this object is used.
     */
    public UserDataBodyfatUtil(Context context, int weightUnit, User user) {
        mContext = context;
        this.weightUnit = weightUnit;
        this.user = user;

    }


    /**
     * testId runs from 0 to 10, and each value chooses exactly one builder whose list is returned
     * directly. A fresh empty list is created on every call, so results never build up across
     * calls. Any exception a builder throws passes on to the caller.
     */
    public List<ScheduleViewBean> getList(int testId, int weightUnit, float[] weights) throws Exception {
        List<ScheduleViewBean> list = new ArrayList<>();
        // The argument replaces the unit given to the constructor, so the stored value holds only
        // until the first call.
        this.weightUnit = weightUnit;
        switch (testId) {
            //体重
            case 0:
                // Weight and BMI (case 1) read the same frame_weight_status labels.
                return ScheduleViewBeanUtil.getInstance().getWeight(mContext, list, weights, user, weightUnit, mContext.getResources().getStringArray(R.array.frame_weight_status));
            //BMI
            case 1:
                return ScheduleViewBeanUtil.getInstance().getBmi(mContext, list, weights, mContext.getResources().getStringArray(R.array.frame_weight_status), user);
            //脂肪率
            case 2:
                return ScheduleViewBeanUtil.getInstance().getBfrList(mContext, list, weights, user, mContext.getResources().getStringArray(R.array.frame_bfr_status));
            //肌肉量
            case 3:
                return ScheduleViewBeanUtil.getInstance().getMR(mContext, list, weights, user, mContext.getResources().getStringArray(R.array.frame_rom_status));
            //水分 WATER
            case 4:
                return ScheduleViewBeanUtil.getInstance().getWater(mContext, list, weights, user, mContext.getResources().getStringArray(R.array.frame_rom_status));
            //骨量  BM
            case 5:
                // Besides weight, bone mass is the only metric whose builder receives the weight
                // unit.
                return ScheduleViewBeanUtil.getInstance().getBm(mContext,list,weights,user,0, weightUnit, mContext.getResources().getStringArray(R.array.frame_rom_status));
            //基础代谢 BMR
            case 6:
                return ScheduleViewBeanUtil.getInstance().getBmr(mContext,list,weights,user,0,mContext.getResources().getStringArray(R.array.frame_bfr_status));
            case 7:
                return ScheduleViewBeanUtil.getInstance().getProteinRate(mContext,list,weights,user,mContext.getResources().getStringArray(R.array.frame_rom_status));


            case 8:
                return ScheduleViewBeanUtil.getInstance().getBodyAge(mContext,list,weights,user,mContext.getResources().getStringArray(R.array.frame_bodyage_status));
            case 9:
                // Visceral fat is the only builder called without the User.
                return ScheduleViewBeanUtil.getInstance().getVisceralFatIndex(mContext,list,weights,mContext.getResources().getStringArray(R.array.frame_visceralfat_status));
            case 10:
                return ScheduleViewBeanUtil.getInstance().getSubcutaneousFat(mContext,list,weights,user,mContext.getResources().getStringArray(R.array.frame_Subcutaneousfat_status));
            default:
        }
        // An index outside 0 to 10, negative ones included, falls through to here, so callers must
        // handle a null list.
        return null;
    }


}
