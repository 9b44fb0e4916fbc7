/*
 * Maps data-binding layout resource ids and layout tags for the twelve food layouts of this module
 * to their binding classes, and maps them back. INTERNAL_LAYOUT_ID_LOOKUP first turns a layout id
 * into a small local number. getDataBinder then checks the root view's tag against the one string
 * expected for that layout before it builds the binding. getLayoutId goes the other way, from a
 * tag string to a layout id through InnerLayoutIdLookup, and convertBrIdToString names binding
 * variable ids through InnerBrLookup. Layouts unknown here come back as null or 0, and
 * collectDependencies adds the library base-adapters mapper so that the framework can consult it
 * too.
 */
package com.solretro.ailink.modulefoodtemp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solretro.ailink.modulefoodtemp.databinding.FoodActivityMainBindingImpl;
import com.solretro.ailink.modulefoodtemp.databinding.FoodActivityRecordBindingImpl;
import com.solretro.ailink.modulefoodtemp.databinding.FoodActivityRecordDetailBindingImpl;
import com.solretro.ailink.modulefoodtemp.databinding.FoodActivitySelectBindingImpl;
import com.solretro.ailink.modulefoodtemp.databinding.FoodActivitySettingBindingImpl;
import com.solretro.ailink.modulefoodtemp.databinding.FoodDialogGrillCompleteBindingImpl;
import com.solretro.ailink.modulefoodtemp.databinding.FoodDialogTipsBindingImpl;
import com.solretro.ailink.modulefoodtemp.databinding.FoodItemDegreeBindingImpl;
import com.solretro.ailink.modulefoodtemp.databinding.FoodItemDeviceBindingImpl;
import com.solretro.ailink.modulefoodtemp.databinding.FoodItemRecordBindingImpl;
import com.solretro.ailink.modulefoodtemp.databinding.FoodItemRecordDateBindingImpl;
import com.solretro.ailink.modulefoodtemp.databinding.FoodItemTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a local number from 1 to 12. They must stay distinct and above zero,
   * because 0 is what the lookup returns for an unknown layout id.
   */
  private static final int LAYOUT_FOODACTIVITYMAIN = 1;

  private static final int LAYOUT_FOODACTIVITYRECORD = 2;

  private static final int LAYOUT_FOODACTIVITYRECORDDETAIL = 3;

  private static final int LAYOUT_FOODACTIVITYSELECT = 4;

  private static final int LAYOUT_FOODACTIVITYSETTING = 5;

  private static final int LAYOUT_FOODDIALOGGRILLCOMPLETE = 6;

  private static final int LAYOUT_FOODDIALOGTIPS = 7;

  private static final int LAYOUT_FOODITEMDEGREE = 8;

  private static final int LAYOUT_FOODITEMDEVICE = 9;

  private static final int LAYOUT_FOODITEMRECORD = 10;

  private static final int LAYOUT_FOODITEMRECORDDATE = 11;

  private static final int LAYOUT_FOODITEMTYPE = 12;

  /**
   * Keyed by R.layout id and valued by the local number, with a capacity of 12 for the twelve puts
   * below. SparseIntArray.get returns 0 for a missing key, and both getDataBinder methods read
   * that as a layout that is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Filled once when the class loads. A layout left out of this table makes both getDataBinder
    // methods return null for it, even if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_activity_main, LAYOUT_FOODACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_activity_record, LAYOUT_FOODACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_activity_record_detail, LAYOUT_FOODACTIVITYRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_activity_select, LAYOUT_FOODACTIVITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_activity_setting, LAYOUT_FOODACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_dialog_grill_complete, LAYOUT_FOODDIALOGGRILLCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_dialog_tips, LAYOUT_FOODDIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_item_degree, LAYOUT_FOODITEMDEGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_item_device, LAYOUT_FOODITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_item_record, LAYOUT_FOODITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_item_record_date, LAYOUT_FOODITEMRECORDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_item_type, LAYOUT_FOODITEMTYPE);
  }

  /**
   * Builds the binding for a single-root view. For example, layoutId R.layout.food_item_type maps
   * to 12, the tag must equal "layout/food_item_type_0", and a FoodItemTypeBindingImpl comes back.
   * A layout id not in the table gives 0 and falls through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers belong to this module; 0 means the id was never registered here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked, so the method throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string ending in _0 for its layout. Any other tag
      // throws IllegalArgumentException, and the message names both the layout and the tag it
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_FOODACTIVITYMAIN: {
          if ("layout/food_activity_main_0".equals(tag)) {
            return new FoodActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODACTIVITYRECORD: {
          if ("layout/food_activity_record_0".equals(tag)) {
            return new FoodActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODACTIVITYRECORDDETAIL: {
          if ("layout/food_activity_record_detail_0".equals(tag)) {
            return new FoodActivityRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_activity_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODACTIVITYSELECT: {
          if ("layout/food_activity_select_0".equals(tag)) {
            return new FoodActivitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_activity_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODACTIVITYSETTING: {
          if ("layout/food_activity_setting_0".equals(tag)) {
            return new FoodActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODDIALOGGRILLCOMPLETE: {
          if ("layout/food_dialog_grill_complete_0".equals(tag)) {
            return new FoodDialogGrillCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_dialog_grill_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODDIALOGTIPS: {
          if ("layout/food_dialog_tips_0".equals(tag)) {
            return new FoodDialogTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_dialog_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODITEMDEGREE: {
          if ("layout/food_item_degree_0".equals(tag)) {
            return new FoodItemDegreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_item_degree is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODITEMDEVICE: {
          if ("layout/food_item_device_0".equals(tag)) {
            return new FoodItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODITEMRECORD: {
          if ("layout/food_item_record_0".equals(tag)) {
            return new FoodItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_item_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODITEMRECORDDATE: {
          if ("layout/food_item_record_date_0".equals(tag)) {
            return new FoodItemRecordDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_item_record_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODITEMTYPE: {
          if ("layout/food_item_type_0".equals(tag)) {
            return new FoodItemTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_item_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts with several root views. A null or empty array returns null at once. For a
   * known layout only the first view's tag is checked for null, and since there are no cases here,
   * every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both null and unknown tags give 0. For example, "layout/food_dialog_tips_0" returns
    // R.layout.food_dialog_tips, while "layout/food_dialog_tips_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id, or null when the id is absent, because
   * SparseArray.get gives null for missing keys. For example, 3 yields "FoodRecordDateItem".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable ids 0 to 5 with their names, where 0 is the "_all" entry. As a nested
   * class, it is initialized only on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "FoodDegreeItem");
      sKeys.put(2, "FoodDeviceItem");
      sKeys.put(3, "FoodRecordDateItem");
      sKeys.put(4, "FoodRecordItem");
      sKeys.put(5, "FoodTypeItem");
    }
  }

  /**
   * Maps a tag string to a layout id, the reverse of the tag checks in getDataBinder. Each key
   * must equal the string tested in the matching case there, or getLayoutId and getDataBinder
   * disagree about the same view.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/food_activity_main_0", R.layout.food_activity_main);
      sKeys.put("layout/food_activity_record_0", R.layout.food_activity_record);
      sKeys.put("layout/food_activity_record_detail_0", R.layout.food_activity_record_detail);
      sKeys.put("layout/food_activity_select_0", R.layout.food_activity_select);
      sKeys.put("layout/food_activity_setting_0", R.layout.food_activity_setting);
      sKeys.put("layout/food_dialog_grill_complete_0", R.layout.food_dialog_grill_complete);
      sKeys.put("layout/food_dialog_tips_0", R.layout.food_dialog_tips);
      sKeys.put("layout/food_item_degree_0", R.layout.food_item_degree);
      sKeys.put("layout/food_item_device_0", R.layout.food_item_device);
      sKeys.put("layout/food_item_record_0", R.layout.food_item_record);
      sKeys.put("layout/food_item_record_date_0", R.layout.food_item_record_date);
      sKeys.put("layout/food_item_type_0", R.layout.food_item_type);
    }
  }
}
