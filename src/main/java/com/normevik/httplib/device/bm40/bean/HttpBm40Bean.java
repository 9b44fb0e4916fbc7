package com.normevik.httplib.device.bm40.bean;

/**
 * BM40 血压血氧结果
 */
public class HttpBm40Bean {

    private String spo;
    private String htrate;
    private String dbp;
    private String sbp;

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
