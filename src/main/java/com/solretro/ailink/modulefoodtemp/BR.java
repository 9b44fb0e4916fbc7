/*
 * Integer ids of data binding variables; the adapters pass them to setVariable to pick each row's
 * item.
 */
package com.solretro.ailink.modulefoodtemp;

public class BR {
  public static final int _all = 0;

  public static final int FoodDegreeItem = 1;

  public static final int FoodDeviceItem = 2;

  public static final int FoodRecordDateItem = 3;

  public static final int FoodRecordItem = 4;

  public static final int FoodTypeItem = 5;
}
