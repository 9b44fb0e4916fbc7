/*
 * Turns one scale measurement into a finished body-composition record. It sends the user's profile
 * and the per-segment impedance readings to a remote calculation service through EightHttpUtils,
 * then writes the reply into the caller's EightBodyFatRecord. getAlgorithmsData starts the flow
 * and getCalculateBodyfatData builds the request; getEightOneDataBodyFatBean maps the reply and
 * initEightBodyFatRecord fills the record. When vId is 65535, fixOriginData then lets the non-zero
 * values the scale already measured override the calculated ones, also when the calculation
 * reports an error. The record is changed in place, and that same object is handed to
 * OnBodyFatDataForRecordListener.
 */
package zalvotia.net.eightscale.Utils;

import zalvotia.net.eightscale.Bean.EightOneDataBodyFatBean;
import zalvotia.net.eightscale.EightBodyFatBean;

import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.device.eightScale.EightHttpUtils;
import com.normevik.httplib.device.eightScale.oneEight.ReqOneEightBean;
import com.normevik.httplib.device.eightScale.oneEight.ReqOneEightItemBean;
import com.normevik.httplib.device.eightScale.oneEight.RespOneEightBean;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.NumUtils;

import java.math.BigDecimal;
import java.util.Locale;

public class AlgorithmsUnit {
    private static final String TAG = "AlgorithmsUnit";

    /**
     * Returns the one instance held by AlgorithmsHolder. The JVM creates it once, when the holder
     * class is first initialized, so every caller shares it. The class has no instance fields, so
     * the shared object carries no state between calls.
     */
    public static AlgorithmsUnit getInstance() {
        return AlgorithmsHolder.algorithmsUnit;
    }

    /**
     * 获取算法相关的八电极数据
     * @param sex 0：女   1：男
     * @param heightCm 身高CM
     * @param weight_kg 体重Kg
     * @param eightBodyFatBean 脂肪数据
     * @param eightBodyFatRecord 记录数据
     */
    public void getAlgorithmsData(int deviceCid, int AlgorithmsId,int vId,long userId, int sex, int heightCm, float weight_kg, int age,
                                  EightBodyFatBean eightBodyFatBean, EightBodyFatRecord eightBodyFatRecord, OnBodyFatDataForRecordListener listener){
        // Both branches send the same request and differ only in what happens to the record
        // afterwards. With any vId other than 65535 the record gets only calculated values, and an
        // error leaves it untouched. With 65535 the scale's own readings are merged back by
        // fixOriginData, both on success and on error.
        if (vId != 65535) {
            L.iw("算法计算数据:用户信息:sex=" + sex + ",heightCm=" + heightCm + ",weight_kg=" + weight_kg+",age="+age);
            // The result comes back through this listener from the EightHttpUtils callback, which
            // may run after getAlgorithmsData has returned. Callers should therefore read the
            // filled record in onNewRecord, not right after this call.
            getCalculateBodyfatData(AlgorithmsId,userId, sex, heightCm, weight_kg, age,eightBodyFatBean, new AlgorithmsUnit.OnOneEightBodyfatListener() {
                @Override
                public void onBodyFatData(EightOneDataBodyFatBean eightOneDataBodyFatBean) {
                    // With a null bean neither method of the caller's listener is called;
                    // getCalculateBodyfatData always passes a newly built bean here.
                    if (eightOneDataBodyFatBean != null) {
                        L.iw(eightOneDataBodyFatBean.toString());
                        initEightBodyFatRecord( sex, heightCm, weight_kg,eightBodyFatBean, eightBodyFatRecord, eightOneDataBodyFatBean);
                        if (listener != null) {
                            listener.onNewRecord(eightBodyFatRecord);
                        }
                    }
                }

                @Override
                public void onBodyFatDataError(int code, String message) {
                    L.e("体脂计算失败:" + message);

                    // On error the record goes back exactly as it came in, with none of the
                    // calculated values written.
                    if (listener != null) {
                        listener.onNewRecordErr(eightBodyFatRecord, code, message);
                    }

                }
            });
        } else {
            //存在缺失数据，请求算法补充
            L.iw("请求算法补充数据:" + eightBodyFatBean.toString() + "\n用户信息:sex=" + sex + ",heightCm=" + heightCm + ",weight_kg=" + weight_kg+",age="+age);
            getCalculateBodyfatData(AlgorithmsId,userId, sex, heightCm, weight_kg, age, eightBodyFatBean,new OnOneEightBodyfatListener() {
                @Override
                public void onBodyFatData(EightOneDataBodyFatBean eightOneDataBodyFatBean) {
                    if (eightOneDataBodyFatBean != null) {
                        // Order matters here. initEightBodyFatRecord writes every calculated field
                        // first, and fixOriginData then overwrites only the fields the scale
                        // measured, so the measured values win.
                        initEightBodyFatRecord( sex, heightCm, weight_kg,eightBodyFatBean, eightBodyFatRecord, eightOneDataBodyFatBean);
                        fixOriginData(deviceCid,eightBodyFatRecord, eightBodyFatBean);
                        L.iJson("算法补充后的数据:", eightBodyFatRecord);
                        if (listener != null) {
                            listener.onNewRecord(eightBodyFatRecord);
                        }

                    }
                }
                @Override
                public void onBodyFatDataError(int code, String message) {
                    L.e("体脂计算失败:" + message);
                    // Even without a calculation result, the scale's non-empty readings are copied
                    // into the record, so the listener receives whatever the device measured.
                    fixOriginData(deviceCid,eightBodyFatRecord, eightBodyFatBean);
                    if (listener != null) {
                        listener.onNewRecordErr(eightBodyFatRecord, code, message);
                    }
                }
            });

        }
    }

    /**
     * Copies each measured value from eightBodyFatBean onto the record unless notData treats it as
     * missing (null, blank or numeric zero). For example, a scale BMI of 22.4 replaces a
     * calculated 22.9, while a scale BMI of 0 keeps 22.9. For deviceCid 50 it first clears the
     * body score and the five Z20Khz segment values that initEightBodyFatRecord had set.
     */
    private void fixOriginData(int deviceCid,EightBodyFatRecord eightBodyFatRecord, EightBodyFatBean eightBodyFatBean) {
        if (deviceCid ==50){
            eightBodyFatRecord.setBodyScore(null);
            eightBodyFatRecord.setZ20KhzTrunkDeCode(null);
            eightBodyFatRecord.setZ20KhzRightArmDeCode(null);
            eightBodyFatRecord.setZ20KhzLeftLegDeCode(null);
            eightBodyFatRecord.setZ20KhzRightLegDeCode(null);
            eightBodyFatRecord.setZ20KhzLeftArmDeCode(null);
        }
        //原始数据有值时覆盖算法结果
        if (!notData(eightBodyFatBean.getBmi())) {
            eightBodyFatRecord.setBmi(eightBodyFatBean.getBmi());
        }
        if (!notData(eightBodyFatBean.getBfr())) {
            eightBodyFatRecord.setBfr(eightBodyFatBean.getBfr());
        }
        if (!notData(eightBodyFatBean.getRom())) {
            eightBodyFatRecord.setRom(eightBodyFatBean.getRom());
        }
        if (!notData(eightBodyFatBean.getFatMassLeftTop())) {
            eightBodyFatRecord.setFatMassLeftTop(eightBodyFatBean.getFatMassLeftTop());
        }
        if (!notData(eightBodyFatBean.getFatMassRightTop())) {
            eightBodyFatRecord.setFatMassRightTop(eightBodyFatBean.getFatMassRightTop());
        }
        if (!notData(eightBodyFatBean.getFatMassBody())) {
            eightBodyFatRecord.setFatMassBody(eightBodyFatBean.getFatMassBody());
        }
        if (!notData(eightBodyFatBean.getFatMassLeftBottom())) {
            eightBodyFatRecord.setFatMassLeftBottom(eightBodyFatBean.getFatMassLeftBottom());
        }
        if (!notData(eightBodyFatBean.getFatMassRightBottom())) {
            eightBodyFatRecord.setFatMassRightBottom(eightBodyFatBean.getFatMassRightBottom());
        }
        if (!notData(eightBodyFatBean.getMusleMassLeftTop())) {
            eightBodyFatRecord.setMusleMassLeftTop(eightBodyFatBean.getMusleMassLeftTop());
        }
        if (!notData(eightBodyFatBean.getMusleMassRightTop())) {
            eightBodyFatRecord.setMusleMassRightTop(eightBodyFatBean.getMusleMassRightTop());
        }
        if (!notData(eightBodyFatBean.getMusleMassBody())) {
            eightBodyFatRecord.setMusleMassBody(eightBodyFatBean.getMusleMassBody());
        }
        if (!notData(eightBodyFatBean.getMusleMassLeftBottom())) {
            eightBodyFatRecord.setMusleMassLeftBottom(eightBodyFatBean.getMusleMassLeftBottom());
        }
        if (!notData(eightBodyFatBean.getMusleMassRightBottom())) {
            eightBodyFatRecord.setMusleMassRightBottom(eightBodyFatBean.getMusleMassRightBottom());
        }
        if (!notData(eightBodyFatBean.getVwc())) {
            eightBodyFatRecord.setVwc(eightBodyFatBean.getVwc());
        }
        if (!notData(eightBodyFatBean.getBm())) {
            eightBodyFatRecord.setBm(eightBodyFatBean.getBm());
        }
        if (!notData(eightBodyFatBean.getBmr())) {
            eightBodyFatRecord.setBmr(eightBodyFatBean.getBmr());
        }
        if (!notData(eightBodyFatBean.getPp())) {
            eightBodyFatRecord.setPp(eightBodyFatBean.getPp());
        }
        if (!notData(eightBodyFatBean.getUvi())) {
            eightBodyFatRecord.setUvi(eightBodyFatBean.getUvi());
        }

        if (!notData(eightBodyFatBean.getSfr())) {
            eightBodyFatRecord.setSfr(eightBodyFatBean.getSfr());
        }
        if (!notData(eightBodyFatBean.getBodyAge())) {
            // Body age is cast to float for the record's setter.
            eightBodyFatRecord.setBodyAge((float) eightBodyFatBean.getBodyAge());
        }

        if (!notData(eightBodyFatBean.getSkeletalMuscleMass())) {
            eightBodyFatRecord.setSkeletalMuscleMass(eightBodyFatBean.getSkeletalMuscleMass());
        }


    }

    /**
     * 获取 oneEight 体重的体脂信息
     *
     * @param weight_kg  体重
     * @param heightCm   身高 cm
     * @param sex        1：男，0：女
     * @param userId     用户id
     * @param age        年龄
     * @param listener   回调
     */
    private void getCalculateBodyfatData(int AlgorithmsId, long userId, int sex, int heightCm, double weight_kg, int age, EightBodyFatBean bodyFatData, OnOneEightBodyfatListener listener) {
        // Profile values are all sent as text. AlgorithmsId goes into the request's vid, while the
        // arithmetic value read from bodyFatData below is only stored on the result bean.
        ReqOneEightBean reqOneEightBean = new ReqOneEightBean();
        reqOneEightBean.setClientUser(String.valueOf(userId));
        reqOneEightBean.setAge(String.valueOf(age));
        reqOneEightBean.setSex(String.valueOf(sex));
        reqOneEightBean.setHeightCm(String.valueOf(heightCm));
        reqOneEightBean.setWeightKg(String.valueOf(weight_kg));
        reqOneEightBean.setVid(AlgorithmsId);

        // A left-body ADC of -1 is replaced by the right-body ADC.
        reqOneEightBean.setZLeftBodyEnCode(String.valueOf(bodyFatData.getAdcLeftBody() == -1 ? bodyFatData.getAdcRightBody() : bodyFatData.getAdcLeftBody()));
        reqOneEightBean.setZLeftArmEnCode(String.valueOf(bodyFatData.getAdcLeftHand()));
        reqOneEightBean.setZLeftLegEnCode(String.valueOf(bodyFatData.getAdcLeftFoot()));
        reqOneEightBean.setZRightArmEnCode(String.valueOf(bodyFatData.getAdcRightHand()));
        reqOneEightBean.setZRightLegEnCode(String.valueOf(bodyFatData.getAdcRightFoot()));

        // Read before the request so that the callback can tag the result bean with the scale's
        // arithmetic value.
        int algorithmsId = bodyFatData.getArithmetic();
        EightHttpUtils.INSTANCE.getOneEightBodyData(reqOneEightBean, new OnHttpListener<RespOneEightBean>() {
            @Override
            public void onSuccess(RespOneEightBean response) {
                int code = response.getCode();
                // Success needs both code 0 and a data body. Even then, a body whose
                // is50kHzAdcValid() is false is reported as error -2, with the response message
                // and the data message joined by ':'.
                if (code == 0 && response.getData() != null) {
                    ReqOneEightItemBean data = response.getData();
                    EightOneDataBodyFatBean eightOneDataBodyFatBean = getEightOneDataBodyFatBean(algorithmsId, data);
                    // Replaces the weight copied from the reply in getEightOneDataBodyFatBean with
                    // the weight that was sent, so the result carries the local weight.
                    eightOneDataBodyFatBean.setWeightKg((float) weight_kg);
                    if (data.is50kHzAdcValid()) {
                        if (listener != null) {
                            listener.onBodyFatData(eightOneDataBodyFatBean);
                        }
                    } else {
                        if (listener != null) {
                            listener.onBodyFatDataError(-2, response.getMsg() + ":" + response.getData().getMessage());
                        }
                    }
                } else {
                    if (listener != null) {
                        // Any non-zero code, or code 0 with no data, reports the server's code, so
                        // a caller can receive code 0 here. When there is no data body, errMsg
                        // stays empty and the message ends in ':'.
                        String errMsg = "";
                        if (response.getData() != null) {
                            errMsg = response.getData().getMessage();
                        }
                        listener.onBodyFatDataError(code, response.getMsg() + ":" + errMsg);
                    }
                }
            }

            @Override
            public void onFailed(RespOneEightBean response) {
                // A transport failure is reported as -1 with a fixed message; the response object
                // is not read.
                if (listener != null) {
                    listener.onBodyFatDataError(-1, "获取数据失败");
                }
            }
        });

    }


    /**
     * oneEight 数据转换为 EightOneDataBodyFatBean 对象
     */
    public  EightOneDataBodyFatBean getEightOneDataBodyFatBean(int algorithmsId, ReqOneEightItemBean bodyFatData) {
        // Copies the reply into a new bean field by field. The bone mass is turned into text by
        // concatenation, and the mineral standard array is joined into one string by
        // DualExtensionKt.arrayToStr.
        EightOneDataBodyFatBean eightOneDataBodyFatBean = new EightOneDataBodyFatBean();
        eightOneDataBodyFatBean.setBodyScore(bodyFatData.getBodyScore());
        eightOneDataBodyFatBean.setWeightKg(bodyFatData.getWeightKg());
        eightOneDataBodyFatBean.setBmi(bodyFatData.getBMI());
        eightOneDataBodyFatBean.setBfr(bodyFatData.getBodyFatRate());
        eightOneDataBodyFatBean.setSfr(bodyFatData.getBodyFatSubCutRate());
        eightOneDataBodyFatBean.setUvi(bodyFatData.getVFAL());
        eightOneDataBodyFatBean.setRom(bodyFatData.getMuscleRate());
        eightOneDataBodyFatBean.setBmr(bodyFatData.getBMR());
        eightOneDataBodyFatBean.setBm(bodyFatData.getBoneKg() + "");
        eightOneDataBodyFatBean.setVwc(bodyFatData.getWaterRate());
        eightOneDataBodyFatBean.setBodyAge(bodyFatData.getBodyAge());
        eightOneDataBodyFatBean.setPp(bodyFatData.getProteinRate());
        eightOneDataBodyFatBean.setFatMassBody(bodyFatData.getBodyFatKgTrunk());
        eightOneDataBodyFatBean.setFatMassLeftTop(bodyFatData.getBodyFatKgLeftArm());
        eightOneDataBodyFatBean.setFatMassLeftBottom(bodyFatData.getBodyFatKgLeftLeg());
        eightOneDataBodyFatBean.setFatMassRightTop(bodyFatData.getBodyFatKgRightArm());
        eightOneDataBodyFatBean.setFatMassRightBottom(bodyFatData.getBodyFatKgRightLeg());
        eightOneDataBodyFatBean.setArithmetic(algorithmsId);
        eightOneDataBodyFatBean.setBhSkeletalMuscleKg(bodyFatData.getSkeletalMuscleKg());
        eightOneDataBodyFatBean.setMuscleMassRightTop(bodyFatData.getMuscleKgRightArm());
        eightOneDataBodyFatBean.setMuscleMassRightBottom(bodyFatData.getMuscleKgRightLeg());
        eightOneDataBodyFatBean.setMuscleMassLeftTop(bodyFatData.getMuscleKgLeftArm());
        eightOneDataBodyFatBean.setMuscleMassLeftBottom(bodyFatData.getMuscleKgLeftLeg());
        eightOneDataBodyFatBean.setMuscleMassBody(bodyFatData.getMuscleKgTrunk());
        // The same decoded impedance values fill both the adc* fields, which
        // initEightBodyFatRecord sums, and the z*DeCode fields, which it writes to the record's
        // Z20Khz fields.
        eightOneDataBodyFatBean.setAdcLeftHand(bodyFatData.getZLeftArmDeCode());
        eightOneDataBodyFatBean.setAdcRightHand(bodyFatData.getZRightArmDeCode());
        eightOneDataBodyFatBean.setAdcLeftFoot(bodyFatData.getZLeftLegDeCode());
        eightOneDataBodyFatBean.setAdcRightFoot(bodyFatData.getZRightLegDeCode());
        eightOneDataBodyFatBean.setAdcLeftBody(bodyFatData.getZLeftBodyDeCode());
        eightOneDataBodyFatBean.setMuscleKg(bodyFatData.getMuscleKg());
        eightOneDataBodyFatBean.setBodyFatKg(bodyFatData.getBodyFatKg());
        eightOneDataBodyFatBean.setBodyFatFreeMassKg(bodyFatData.getBodyFatFreeMassKg());
        eightOneDataBodyFatBean.setIdealWeightKg(bodyFatData.getIdealWeightKg());
        eightOneDataBodyFatBean.setBodyType(bodyFatData.getBodyType());

        eightOneDataBodyFatBean.setzLeftBodyDeCode(bodyFatData.getZLeftBodyDeCode());
        eightOneDataBodyFatBean.setzLeftArmDeCode(bodyFatData.getZLeftArmDeCode());
        eightOneDataBodyFatBean.setzLeftLegDeCode(bodyFatData.getZLeftLegDeCode());
        eightOneDataBodyFatBean.setzRightArmDeCode(bodyFatData.getZRightArmDeCode());
        eightOneDataBodyFatBean.setzRightLegDeCode(bodyFatData.getZRightLegDeCode());

        eightOneDataBodyFatBean.setMineralKg(bodyFatData.getMineralKg());
        //数组
        eightOneDataBodyFatBean.setMineralKgStand(DualExtensionKt.arrayToStr(bodyFatData.getMineralKgStd()));

        return eightOneDataBodyFatBean;
    }

    /**
     * 初始化记录
     * @param heightCm 身高
     * @param weightKg 体重
     * @param eightBodyFatBean 体脂数据
     */
    public void  initEightBodyFatRecord( int sex, int heightCm, float weightKg, EightBodyFatBean eightBodyFatBean, EightBodyFatRecord eightBodyFatRecord, EightOneDataBodyFatBean bodyFatData) {
        // A null bodyFatData leaves the record unchanged. Percentages and indexes are rounded to
        // one decimal by Adecimal. Masses are passed in kg to AllUnitUtils.getWeightKgToOther,
        // together with the weight unit and the decimal places read from eightBodyFatBean.
        if (bodyFatData != null) {
            int unit = eightBodyFatBean.getWeightUnit();
            int weightPoint = eightBodyFatBean.getWeightPoint();
            eightBodyFatRecord.setBodyScore(bodyFatData.getBodyScore());
             eightBodyFatRecord.setBmi(Adecimal(bodyFatData.getBmi()));
            eightBodyFatRecord.setBmr(bodyFatData.getBmr());
            eightBodyFatRecord.setUvi(bodyFatData.getUvi());
            //骨量
            eightBodyFatRecord.setBm(UnitUtil.KgtoOther(Float.parseFloat(bodyFatData.getBm()), eightBodyFatBean.getWeightUnit()));
            eightBodyFatRecord.setBfr(Adecimal(bodyFatData.getBfr()));
            eightBodyFatRecord.setVwc(Adecimal(bodyFatData.getVwc()));
            eightBodyFatRecord.setBodyAge((float) bodyFatData.getBodyAge());
            eightBodyFatRecord.setPp(Adecimal(bodyFatData.getPp()));
            eightBodyFatRecord.setSfr(Adecimal(bodyFatData.getSfr()));
            //kg 转换其他单位
            eightBodyFatRecord.setFatMassBody(AllUnitUtils.getWeightKgToOther(unit, bodyFatData.getFatMassBody() + "",weightPoint));
            eightBodyFatRecord.setFatMassLeftTop(AllUnitUtils.getWeightKgToOther(unit, bodyFatData.getFatMassLeftTop() + "",weightPoint));
            eightBodyFatRecord.setFatMassLeftBottom(AllUnitUtils.getWeightKgToOther(unit, bodyFatData.getFatMassLeftBottom() + "",weightPoint));
            eightBodyFatRecord.setFatMassRightTop(AllUnitUtils.getWeightKgToOther(unit, bodyFatData.getFatMassRightTop() + "",weightPoint));
            eightBodyFatRecord.setFatMassRightBottom(AllUnitUtils.getWeightKgToOther(unit, bodyFatData.getFatMassRightBottom() + "",weightPoint));
            eightBodyFatRecord.setFatMass(AllUnitUtils.getWeightKgToOther(unit, bodyFatData.getBodyFatKg() + "",weightPoint));
            eightBodyFatRecord.setMusleMassBody(AllUnitUtils.getWeightKgToOther(unit, bodyFatData.getMuscleMassBody() + "",weightPoint));
            eightBodyFatRecord.setMusleMassLeftTop(AllUnitUtils.getWeightKgToOther(unit, bodyFatData.getMuscleMassLeftTop() + "",weightPoint));
            eightBodyFatRecord.setMusleMassLeftBottom(AllUnitUtils.getWeightKgToOther(unit, bodyFatData.getMuscleMassLeftBottom() + "",weightPoint));
            eightBodyFatRecord.setMusleMassRightTop(AllUnitUtils.getWeightKgToOther(unit, bodyFatData.getMuscleMassRightTop() + "",weightPoint));
            eightBodyFatRecord.setMusleMassRightBottom(AllUnitUtils.getWeightKgToOther(unit, bodyFatData.getMuscleMassRightBottom() + "",weightPoint));


            //肌肉率：各部位肌肉量之和/体重*100
            float musleMass = bodyFatData.getMuscleMassLeftTop() + bodyFatData.getMuscleMassLeftBottom() + bodyFatData.getMuscleMassRightTop() + bodyFatData.getMuscleMassRightBottom() + bodyFatData.getMuscleMassBody();
            eightBodyFatRecord.setMusleMass(AllUnitUtils.getWeightKgToOther(unit, String.valueOf(musleMass),weightPoint));
            eightBodyFatRecord.setRom( Adecimal(musleMass / weightKg * 100));

            //标准体重 单位默认kg
            float aFloat = HealthStatusUtils.getStandardsWeightKg(sex, String.valueOf(heightCm), String.valueOf(0));
            eightBodyFatRecord.setStandardWeight(AllUnitUtils.getWeightKgToOther(unit, aFloat + "",weightPoint));
            //去脂体重
            eightBodyFatRecord.setWeightWithoutFat(AllUnitUtils.getWeightKgToOther(unit, bodyFatData.getBodyFatFreeMassKg() + "",weightPoint));

            //控制体重:实际-标准体重
            eightBodyFatRecord.setWeightControl(AllUnitUtils.getWeightKgToOther(unit, (weightKg - aFloat) + "",weightPoint));
            //肥胖等级
            eightBodyFatRecord.setFatLevel(HealthStatusUtils.obesityLevelsStatus(weightKg,aFloat));


            //肢体肌肉量指数
            float limbsMusMassSum = bodyFatData.getMuscleMassLeftTop() + bodyFatData.getMuscleMassLeftBottom() + bodyFatData.getMuscleMassRightTop() + bodyFatData.getMuscleMassRightBottom();
            // This is the muscle of the four limbs only (trunk excluded) divided by height
            // squared, worked out in double. Since heightCm² / 10000 is metres², 20 kg at 170 cm
            // gives 20 / 28900 * 10000 ≈ 6.92, stored as 6.9.
            eightBodyFatRecord.setMusleMassLimbs(Adecimal((double) limbsMusMassSum / (heightCm * heightCm) * 10000));
            //骨骼肌
            eightBodyFatRecord.setSkeletalMuscleMass(bodyFatData.getBhSkeletalMuscleKg());
            //ADC，各部位 ADC 之和
            float adcSum = bodyFatData.getAdcLeftHand() + bodyFatData.getAdcRightHand() + bodyFatData.getAdcLeftFoot() + bodyFatData.getAdcRightFoot() + bodyFatData.getAdcLeftBody();
            // The sum of the five decoded segment values that came from the reply's z*DeCode
            // fields.
            eightBodyFatRecord.setAdc(adcSum);
            //20K 各部位阻抗
            eightBodyFatRecord.setZ20KhzTrunkDeCode(bodyFatData.getzLeftBodyDeCode());
            eightBodyFatRecord.setZ20KhzRightArmDeCode(bodyFatData.getzRightArmDeCode());
            eightBodyFatRecord.setZ20KhzLeftLegDeCode(bodyFatData.getzLeftLegDeCode());
            eightBodyFatRecord.setZ20KhzRightLegDeCode(bodyFatData.getzRightLegDeCode());
            eightBodyFatRecord.setZ20KhzLeftArmDeCode(bodyFatData.getzLeftArmDeCode());

            //矿物质
            eightBodyFatRecord.setMineralKg(bodyFatData.getMineralKg());
            eightBodyFatRecord.setMineralKgStand(bodyFatData.getMineralKgStand());

            //肥胖度(%)
            eightBodyFatRecord.setObesity(NumUtils.getFloatRoundHalfUp((weightKg * 100 / aFloat),0));

        }
    }

    //计算肢体肌肉量指数
    public static float calcMmsw(float weight, double adTotal, int age, int sex) {
        // Returns 0 when adTotal is 0. Otherwise (weight - adTotal) is scaled by a factor that
        // depends on sex and rounded to one decimal, and any sex other than 1 takes the second
        // formula. For example, sex 1 at a weight of 70 with adTotal 10 and age 30 gives 60 *
        // (0.506 + 0.049 - 0.033) = 31.32, stored as 31.3.
        float xinMusLimbs = 0f;
        if (adTotal != 0) {
            if (sex == 1) {
                //男
                xinMusLimbs = NumUtils.getFloatRoundHalfUp((weight - adTotal) * (0.506 + weight * 0.0007 - age * 0.0011), 1);
            } else {
                //女
                xinMusLimbs = NumUtils.getFloatRoundHalfUp((weight - adTotal) * (0.506 - weight * 0.0004 - age * 0.0004), 1);
            }
        }
        return xinMusLimbs;
    }

    /**
     * Emptiness
     * 是否为空
     *
     * @param str 字段
     */
    private boolean notData(Object str) {
        // Counts as missing: null, blank text, numeric text equal to zero ("0.00" counts, since
        // BigDecimal.compareTo ignores scale), and a Float or Integer equal to 0. Non-numeric text
        // counts as data. For any other type only null counts as missing, so a Double 0.0 is kept.
        if (str instanceof String) {
            String value = ((String) str);
            if (value.trim().isEmpty()) {
                return true;
            } else {
                try {
                    if (new BigDecimal(value.trim()).compareTo(BigDecimal.ZERO) == 0) {
                        return true;
                    }
                } catch (NumberFormatException e) {

                }
                return false;
            }
        } else if (str instanceof Float) {
            Float value = ((Float) str);
            if (value == 0) {
                return true;
            }
            return false;
        } else if (str instanceof Integer) {
            Integer integer = (Integer) str;
            if (integer == 0) {
                return true;
            }
            return false;
        } else {
            if (str == null) {
                return true;
            }
            return false ;
        }
    }

    /**
     * 里面保留1位小数
     */
    private float Adecimal(double data) {
        // Locale.US forces a '.' decimal separator, so parseFloat can read the text back under any
        // default locale. For example, 23.46 becomes "23.5" and then 23.5f.
        return Float.parseFloat(String.format(Locale.US, "%.1f", data));
    }

    private static class  AlgorithmsHolder {
        private static AlgorithmsUnit algorithmsUnit = new AlgorithmsUnit();
    }


    /**
     * Carries the result of the HTTP step. The error code is -1 for a transport failure, -2 when
     * the 50 kHz ADC check fails, and otherwise the server's code.
     */
    public interface OnOneEightBodyfatListener {
        void onBodyFatData(EightOneDataBodyFatBean bodyFatData);
        void onBodyFatDataError(int code,String message);
    }


    /**
     * 算法成功后的
     */
    public interface OnBodyFatDataForRecordListener{
        /**
         * Receives the same record object that was passed to getAlgorithmsData, filled in place.
         */
        void onNewRecord( EightBodyFatRecord record);
        /**
         * In the ordinary branch the record arrives unchanged; when vId was 65535 it holds the
         * scale's merged readings.
         */
        void onNewRecordErr(EightBodyFatRecord eightBodyFatRecord, int code, String message);

    }
}
