/*
 * Declares the DeviceQuickFood entity on the given greenDAO Schema, so the generator later emits
 * its class and table with these columns.
 */
package rundao;

import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

public class Ailink008ADaoRun {
    public static void init(Schema schema){
        Entity daoDev = schema.addEntity("DeviceQuickFood");
        //必须添加,generate添加entity的id,类型为int或者long
        daoDev.addIdProperty();
        //添加一列,数字,
        daoDev.addLongProperty( "deviceId").index();
        daoDev.addLongProperty( "foodId");
        daoDev.addIntProperty( "languageId");
        daoDev.addIntProperty( "sort");


    }
}
