/*
 * Holds a server response list of HttpBodyFatBean and converts it into BodyFatRecord entries for
 * the local database each time getData is called. Float fields arriving as strings pass through
 * isEmpty, so null or blank becomes 0.0, while integer fields go through StrToInt, which yields 0
 * for anything it cannot parse. When data is null, getData returns the previous dataLocal, which
 * is null until a conversion has run.
 */
package zalvotia.net.modulebroadcastscale.Bean;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.device.bodyFatScale.bean.HttpBodyFatBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryBean extends BaseHttpBean {
    private List<HttpBodyFatBean> data; //获取被称服务器的BodyFatBean

    private List<BodyFatRecord> dataLocal;//数据库需要的BodyFatBean

    /**
     * Builds a fresh list on every call. Example: bmi "" becomes "0.0" and is stored as 0.0f,
     * while bmi "abc" makes Float.parseFloat throw NumberFormatException and aborts the whole
     * conversion.
     */
    public List<BodyFatRecord> getData() {
        if (data!=null) {
            dataLocal=new ArrayList<>();
            for (HttpBodyFatBean bean : data) {
                BodyFatRecord bodyFatRecord = new BodyFatRecord();
                bodyFatRecord.setCreateTime(bean.getCreateTime());
                bodyFatRecord.setBodyFatId(bean.getBodyFatId());
                bodyFatRecord.setAppUserId(bean.getAppUserId());
                bodyFatRecord.setDeviceId(bean.getDeviceId());
                bodyFatRecord.setSubUserId(bean.getSubUserId());
                bodyFatRecord.setWeight(bean.getWeight());
                bodyFatRecord.setWeightUnit(bean.getWeightUnit());
                bodyFatRecord.setWeightPoint(bean.getWeightPoint());
                bodyFatRecord.setBmi(Float.parseFloat(isEmpty(bean.getBmi())));
                bodyFatRecord.setBfr(Float.parseFloat(isEmpty(bean.getBfr())));
                bodyFatRecord.setSfr(Float.parseFloat(isEmpty(bean.getSfr())));
                bodyFatRecord.setUvi(Float.parseFloat(isEmpty(bean.getUvi())));
                bodyFatRecord.setRom(Float.parseFloat(isEmpty(bean.getRom())));
                bodyFatRecord.setBmr(Float.parseFloat(isEmpty(bean.getBmr())));
                bodyFatRecord.setBm(bean.getBm());
                bodyFatRecord.setVwc(Float.parseFloat(isEmpty(bean.getVwc())));
                bodyFatRecord.setHeartRate(StrToInt(bean.getHeartRate()));
                bodyFatRecord.setBodyAge(Float.parseFloat(isEmpty(bean.getBodyAge())));
                bodyFatRecord.setAdc(Float.parseFloat(isEmpty(bean.getAdc())));
                bodyFatRecord.setPp(Float.parseFloat(isEmpty(bean.getPp())));
                bodyFatRecord.setUploadTime(bean.getUploadTime());
                // Records built from the server list always get offline flag 0.
                bodyFatRecord.setIsofflineRecord(0);
                bodyFatRecord.setDatastauts(bean.getDatastauts());
                bodyFatRecord.setDeviceAlgorithm(bean.getDeviceAlgorithm());
                // A missing fat level stays null rather than 0; "3.0" is truncated to 3. Unlike
                // StrToInt, a non-numeric value throws.
                bodyFatRecord.setFatLevel(bean.getFatLevel()!=null&&!bean.getFatLevel().isEmpty()?(int) Float.parseFloat(bean.getFatLevel()):null);
                bodyFatRecord.setStandardWeight(bean.getStandardWeight());
                bodyFatRecord.setWeightControl(bean.getWeightControl());
                bodyFatRecord.setMusleMass(bean.getMusleMass());
                bodyFatRecord.setProteinMass(bean.getProteinMass());
                bodyFatRecord.setFatMass(bean.getFatMass());
                bodyFatRecord.setDataMode(StrToInt(bean.getDataMode()));
                bodyFatRecord.setDataFrom(StrToInt(bean.getDataFrom()));
                bodyFatRecord.setWeightWithoutFat(bean.getWeightWithoutFat());
                bodyFatRecord.setSource(bean.getSource());
                bodyFatRecord.setObesity(bean.getObesity());
                dataLocal.add(bodyFatRecord);
            }
        }
        return dataLocal;
    }

    public void setData(List<HttpBodyFatBean> data) {
        this.data = data;
    }

    /**
     * Returns "0.0" for null or blank input so Float.parseFloat yields 0.0; other values pass
     * through unchanged, and " 12.5 " still parses because Float.parseFloat trims whitespace.
     */
    private String isEmpty(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "0.0";
        } else {
            return value;
        }
    }
    /**
     * Returns 0 for null, blank or non-integer input instead of throwing: "3.5" gives 0 because
     * Integer.parseInt rejects decimals, and " 7" gives 0 because it does not trim spaces.
     */
    private int StrToInt(String value){
        try{
            if (value==null||value.trim().isEmpty()){
                return 0;
            }
            return Integer.parseInt(value);
        }catch (NumberFormatException e){
            return 0;
        }
    }

}
