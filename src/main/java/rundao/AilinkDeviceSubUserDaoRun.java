/*
 * Adds the DeviceSubUser entity to a greenDAO Schema, keyed by a string column instead of the
 * numeric id.
 */
package rundao;

import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

public class AilinkDeviceSubUserDaoRun {
    public static void init(Schema schema){
        Entity daoDev = schema.addEntity("DeviceSubUser");
        // Because key is the primary key, id stays an ordinary nullable column, while notNull
        // makes the key and the three id columns reject null.
        daoDev.addStringProperty("key").primaryKey().notNull();
        daoDev.addLongProperty("id");
        daoDev.addLongProperty("appUserId").notNull();
        //添加一列,数字,
        daoDev.addLongProperty("deviceId").notNull().index();
        daoDev.addLongProperty("subUserId").notNull();
        daoDev.addLongProperty("createTime");
    }
}
