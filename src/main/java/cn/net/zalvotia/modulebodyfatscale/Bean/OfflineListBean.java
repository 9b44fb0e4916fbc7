/*
 * Collects body fat records together with the user each record belongs to. The two lists are kept
 * index-aligned, so position i in one list matches position i in the other. A numeric time and a
 * text time are set independently, and nothing here keeps them consistent.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;

import java.util.ArrayList;
import java.util.List;

public class OfflineListBean {

    private List<BodyFatRecord> bodyFatRecords;
    private List<User> users;

    private String time_str;

    private long time;

    public OfflineListBean() {
        // Both lists start empty rather than null, so callers can iterate them right away.
        bodyFatRecords = new ArrayList<>();
        users = new ArrayList<>();
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns the live list, so adding or removing entries through it directly breaks the pairing
     * with the records.
     */
    public List<User> getUsers() {
        return users;
    }

    public List<BodyFatRecord> getBodyFatRecords() {
        return bodyFatRecords;
    }

    /**
     * Appends both values at the same index, which preserves the pairing; ArrayList also accepts
     * nulls here.
     */
    public void addBodyFatRecords(BodyFatRecord bodyFatRecord, User user) {
        this.bodyFatRecords.add(bodyFatRecord);
        this.users.add(user);
    }

    /**
     * Removes the first equal record and the user at the same index, so the two lists stay paired.
     */
    public void delBodyFatRecords(BodyFatRecord bodyFatRecord, User user) {
        // The lookup relies on BodyFatRecord.equals and ignores the user argument. If the record
        // is absent, both lists stay unchanged.
        int index = this.bodyFatRecords.indexOf(bodyFatRecord);
        if (index >= 0) {
            this.bodyFatRecords.remove(index);
            this.users.remove(index);
        }
    }

}
