/*
 * Defines the EightScaleOffline entity on a greenDAO Schema, with fixed weight and owner columns
 * beside a free-form JSON payload column.
 */
package rundao;

import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

public class EightScaleOfflineRecordDaoRun {
    public static void init(Schema schema){
        Entity daoDev = schema.addEntity("EightScaleOffline");
        //必须添加,generate添加entity的id,类型为int或者long
        daoDev.addLongProperty("id").primaryKey();
        daoDev.addLongProperty("createTime").notNull();
        daoDev.addLongProperty("appUserId").notNull();
        daoDev.addLongProperty("deviceId").notNull();
        daoDev.addLongProperty("subUserId").notNull();
        // weight is an int column kept with weightUnit and weightPoint, and all of them are
        // notNull, so every row must carry them.
        daoDev.addIntProperty("weight").notNull();
        daoDev.addIntProperty("weightUnit").notNull();
        daoDev.addIntProperty("weightPoint").notNull();
        daoDev.addIntProperty("deviceType").notNull();
        // Apart from id, this is the only column left nullable.
        daoDev.addStringProperty("recordPayloadJson");
    }
}
