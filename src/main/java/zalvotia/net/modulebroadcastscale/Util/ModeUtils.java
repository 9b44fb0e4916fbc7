/*
 * Checks whether a BodyFatRecord's dataMode equals MODE_WEIGHT (4), treating a null mode as false.
 */
package zalvotia.net.modulebroadcastscale.Util;

import com.normevik.greendaolib.bean.BodyFatRecord;

public class ModeUtils {
    public static final int MODE_WEIGHT = 4;

    public static boolean isWeightMode(BodyFatRecord data) {
        return data.getDataMode() != null && MODE_WEIGHT == data.getDataMode();
    }
}
