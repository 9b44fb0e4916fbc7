/*
 * Mutable holder that groups a list of strings with two integer readings, heartRate and spo. All
 * three are supplied through the constructor and can be replaced through the setters.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean;

import java.util.ArrayList;

public class BM41CacheBean {

    private ArrayList<String> cacheDataList;
    private int heartRate, spo;

    public BM41CacheBean(ArrayList<String> cacheDataList, int heartRate, int spo) {
        // The list is kept by reference, so any later change the caller makes to it shows through
        // getCacheDataList.
        this.cacheDataList = cacheDataList;
        this.heartRate = heartRate;
        this.spo = spo;
    }

    public ArrayList<String> getCacheDataList() {
        return cacheDataList;
    }

    public void setCacheDataList(ArrayList<String> cacheDataList) {
        this.cacheDataList = cacheDataList;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getSpo() {
        return spo;
    }

    public void setSpo(int spo) {
        this.spo = spo;
    }
}
