/*
 * Returns MAX_APP, eight, as the user limit for any type id.
 */
package cn.net.zalvotia.modulebodyfatscale.Util;

public class DeviceUserUtils {

  public static final int MAX_APP=8;
  public static final int MAX_HMI_SCALE=8;

  public static int getMaxUserCounts(int typyId) {
    return MAX_APP;
  }

}
