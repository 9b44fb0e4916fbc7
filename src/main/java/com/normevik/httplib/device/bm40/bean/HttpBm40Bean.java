package com.normevik.httplib.device.bm40.bean;

/**
 * BM40 血压血氧结果
 */
public class HttpBm40Bean {

    private String spo;
    private String htrate;
    private String dbp;
    private String sbp;
    // passed on with the record (deDataBm40Json) as its BM40Data: its id, HRV, RR intervals, pulse wave
    private long id;
    private String hrv;
    private String rrInterval;
    private String pulseWave;

    public String getSpo() {
        return spo;
    }

    public void setSpo(String spo) {
        this.spo = spo;
    }

    public String getHtrate() {
        return htrate;
    }

    public void setHtrate(String htrate) {
        this.htrate = htrate;
    }

    public String getDbp() {
        return dbp;
    }

    public void setDbp(String dbp) {
        this.dbp = dbp;
    }

    public String getSbp() {
        return sbp;
    }

    public void setSbp(String sbp) {
        this.sbp = sbp;
    }
}
