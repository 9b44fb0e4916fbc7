/*
 * Registers the BM40Data entity on a greenDAO Schema through initBM40. Owner, device and timing
 * fields are long columns, and each measurement field is a string column.
 */
package rundao;

import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

public class Bm40DaoRun {
    public static void initBM40(Schema schema) {

        Entity daoDev = schema.addEntity("BM40Data");
        //必须添加,generate添加entity的id,类型为int或者long
        daoDev.addLongProperty("id").notNull().unique().primaryKey();
        daoDev.addLongProperty("createTime");
        daoDev.addLongProperty("appUserId");
        daoDev.addLongProperty("subUserId");
        daoDev.addLongProperty("deviceId");
        daoDev.addLongProperty("uploadTime");// 上传时间
        //数据来源
        daoDev.addLongProperty("dataFrom");
        // From here on, the readings are stored as text, so any conversion to numbers happens
        // outside this schema.
        daoDev.addStringProperty("ringStartTime");
        daoDev.addStringProperty("htrate");
        daoDev.addStringProperty("spo");
        daoDev.addStringProperty("bk");
        daoDev.addStringProperty("sbp");
        daoDev.addStringProperty("dbp");
        daoDev.addStringProperty("rr");
        daoDev.addStringProperty("hrv");
        daoDev.addStringProperty("fatigue");

        daoDev.addStringProperty("arrhythmia");
        daoDev.addStringProperty("cardiovascularAge");
        daoDev.addStringProperty("sdbptrends");
        daoDev.addStringProperty("fatigue4lv");
        // As string columns, rrInterval and pulseWave have no fixed numeric type imposed by the
        // schema.
        daoDev.addStringProperty("rrInterval");
        daoDev.addStringProperty("pulseWave");
    }
}
