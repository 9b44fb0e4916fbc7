/*
 * Maps integer device type codes to display resources. Separate switches give a localized bind
 * name, a list icon, a bind hint picture and a bind example picture. It also formats an imei
 * string into colon-separated pairs and looks up an encryption key by type, subType and bVersion.
 * All methods are static, share no state and can be called in any order. Each lookup covers its
 * own set of codes. A code can get a drawable from one method but an empty string, 0 or a fallback
 * from another, so callers must handle each method's no-match value.
 */
package com.normevik.modulebase.utils;

import android.content.Context;

import com.normevik.modulebase.R;

/**
 * @desc : 根据type获取设备图片，名字等类
 */
public class DeviceTypeUtils {

    //获取不同设备类型名字
    public static String getDeviceBindName(Context context, int type) {
        // name starts as an empty string, so any type without a case, reaching default, returns ""
        // rather than null. An unknown type therefore looks the same as a missing context.
        String name = "";
        // The null check must come before the switch because every case calls context.getString. A
        // null context returns "", the same result as an unmatched type.
        if (context == null) {
            return "";
        }
        // Most cases use the getString(id, formatArgs) overload. It formats the deviceName
        // resource with two resolved strings: a type name and a device_property_* label such as
        // ble, wifi, wifi_ble or 4g. The remaining cases return one resource string with no
        // property label. Several codes share a result: 19, 50, 82 and 104 all give
        // eight_electrode_measurement with ble; 52, 55 and 65539 give
        // device_type_name_bc_nutrition_scale with ble; 14, 65536 and 65557 give bodyfat_device
        // with ble.
        switch (type) {
            case 1:
                name = context.getString(R.string.deviceName, context.getString(R.string.helth_blood_pressure_monitor), context.getString(R.string.device_property_ble));
                break;
            case 2:
                name = context.getString(R.string.deviceName, context.getString(R.string.helth_infrared_thermometer), context.getString(R.string.device_property_ble));
                break;
            case 3:
                name = context.getString(R.string.deviceName, context.getString(R.string.helth_thermometer), context.getString(R.string.device_property_ble));
                break;
            case 4:
                name = context.getString(R.string.deviceName, context.getString(R.string.helth_baby_scale), context.getString(R.string.device_property_ble));
                break;
            case 5:
                // Types 5 and 65538 both return height_measuring_device_name as is, with no
                // property label passed through deviceName.
                name = context.getString(R.string.height_measuring_device_name);
                break;
            case 11:
                name = context.getString(R.string.deviceName, context.getString(R.string.smart_lock), context.getString(R.string.device_property_ble));
                break;
            case 12:
                // Types 12 and 13 return a bare resource string, so their names carry no
                // connectivity label.
                name = context.getString(R.string.remote_control);
                break;
            case 13:
                name = context.getString(R.string.tpms_conn_device);
                break;
            case 14:
                name = context.getString(R.string.deviceName, context.getString(R.string.bodyfat_device), context.getString(R.string.device_property_ble));
                break;
            case 17:
                // The body fat codes differ here. Type 17 uses its own type string with
                // device_property_wifi_ble, 25 reuses bodyfat_device with device_property_wifi,
                // and 14 uses bodyfat_device with ble.
                name = context.getString(R.string.deviceName, context.getString(R.string.bodyfat_ble_wifi_device), context.getString(R.string.device_property_wifi_ble));
                break;
            case 18:
                name = context.getString(R.string.deviceName, context.getString(R.string.intelligent_toothbrush), context.getString(R.string.device_property_wifi_ble));
                break;
            case 19:
                name = context.getString(R.string.deviceName, context.getString(R.string.eight_electrode_measurement), context.getString(R.string.device_property_ble));
                break;
            case 20:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_Anemometer), context.getString(R.string.device_property_ble));
                break;
            case 21:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_clamp_meter), context.getString(R.string.device_property_ble));
                break;
            case 25:
                name = context.getString(R.string.deviceName, context.getString(R.string.bodyfat_device), context.getString(R.string.device_property_wifi));
                break;
            case 28:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_glucometer), context.getString(R.string.device_property_ble));
                break;
            case 29:
                name = context.getString(R.string.device_type_name_watch);
                break;
            case 32:
                name = context.getString(R.string.deviceName, context.getString(R.string.hp_infrared_temp_device_name), context.getString(R.string.device_property_ble));
                break;
            case 33:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_blood_oxygen), context.getString(R.string.device_property_ble));
                break;
            case 34:
                name = context.getString(R.string.deviceName, context.getString(R.string.gauze_mask), context.getString(R.string.device_property_ble));
                break;
            case 36:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_coffee_scale), context.getString(R.string.device_property_ble));
                break;
            case 38:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_hbfc), context.getString(R.string.device_property_ble));
                break;
            case 43:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_food_temp), context.getString(R.string.device_property_ble));
                break;
            case 44:
                // The glucometer type string is shared by 28, 44 and 260. Only the property label
                // tells them apart: 28 gives ble, 44 gives 4g and 260 gives wifi. getDeviceImage
                // maps all three to type_blood_sugar.
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_glucometer), context.getString(R.string.device_property_4g));
                break;
            case 45:
                name = context.getString(R.string.deviceName, context.getString(R.string.intelligent_toothbrush), context.getString(R.string.device_property_ble));
                break;
            case 46:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_hygrothermograph), context.getString(R.string.device_property_ble));
                break;
            case 47:
                name = context.getString(R.string.deviceName, context.getString(R.string.rope_skipping_bind_dev_name), context.getString(R.string.device_property_ble));
                break;
            case 48:
                // The blood pressure monitor string appears under 1 (ble), 48 (4g) and 256 (wifi).
                // 257 builds its name differently below.
                name = context.getString(R.string.deviceName, context.getString(R.string.helth_blood_pressure_monitor), context.getString(R.string.device_property_4g));
                break;
            case 50:
                name = context.getString(R.string.deviceName, context.getString(R.string.eight_electrode_measurement), context.getString(R.string.device_property_ble));
                break;
            case 51:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_smart_scooter_ailink), context.getString(R.string.device_property_ble));
                break;
            case 52:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_bc_nutrition_scale), context.getString(R.string.device_property_ble));
                break;
            case 54:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_hygrothermograph), context.getString(R.string.device_property_wifi_ble));
                break;
            case 55:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_bc_nutrition_scale), context.getString(R.string.device_property_ble));
                break;
            case 59:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_fascia_gun), context.getString(R.string.device_property_ble));
                break;
            // 82 and 104 fall through to one result. It equals the result already written out
            // separately for 19 and 50.
            case 82:
            case 104:
                name = context.getString(R.string.deviceName, context.getString(R.string.eight_electrode_measurement), context.getString(R.string.device_property_ble));
                break;
            case 118:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_hmi_bodyfatscale), context.getString(R.string.device_property_ble));
                break;
            case 256:
                // Same type string as case 1, but with device_property_wifi as the second format
                // argument.
                name = context.getString(R.string.deviceName, context.getString(R.string.helth_blood_pressure_monitor), context.getString(R.string.device_property_wifi));
                break;
            case 257:
                // Type 257 skips the deviceName format. It appends a newline and the literal
                // "(NB)" to the type string, so the returned name contains a line break.
                name = context.getString(R.string.helth_blood_pressure_monitor) + "\n(NB)";
                break;
            case 258:
                name = context.getString(R.string.deviceName, context.getString(R.string.helth_baby_scale), context.getString(R.string.device_property_wifi));
                break;
            case 260:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_glucometer), context.getString(R.string.device_property_wifi));
                break;
            case 261:
                name = context.getString(R.string.deviceName, context.getString(R.string.helth_thermometer), context.getString(R.string.device_property_wifi));
                break;
            case 262:
                // From 262 on, many codes return a bare type string with no property label: 262,
                // 263, 274, 276 to 279, 288, 289, 290, 292, 293, 297, 304, 305 and 306.
                name = context.getString(R.string.device_type_name_Smart_heart_rate_belt);
                break;
            case 263:
                name = context.getString(R.string.device_type_name_Sleep_monitor);
                break;
            case 272:
                name = context.getString(R.string.deviceName, context.getString(R.string.intelligent_toothbrush), context.getString(R.string.device_property_wifi));
                break;
            case 274:
                name = context.getString(R.string.device_type_name_wristband);
                break;
            case 275:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_smartlock), context.getString(R.string.device_property_wifi));
                break;
            case 276:
                name = context.getString(R.string.device_type_name_HD_camera);
                break;
            case 277:
                name = context.getString(R.string.device_type_name_Gas_leak_sensor);
                break;
            case 278:
                name = context.getString(R.string.device_type_name_Smart_smoke_alarm);
                break;
            case 279:
                name = context.getString(R.string.device_type_name_Door_and_window_sensor);
                break;
            case 280:
                // 280 and 281 differ only by ble versus wifi. getDeviceImage groups both under
                // type_security_doorbell.
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_Smart_doorbell), context.getString(R.string.device_property_ble));
                break;
            case 281:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_Smart_doorbell), context.getString(R.string.device_property_wifi));
                break;
            case 288:
                name = context.getString(R.string.device_type_name_Bluetooth_anti_lost_device);
                break;
            case 289:
                name = context.getString(R.string.device_type_name_Multi_function_gateway);
                break;
            case 290:
                name = context.getString(R.string.device_type_name_Smart_luggage_lock);
                break;
            case 292:
                name = context.getString(R.string.device_type_name_Bluetooth_car_charger);
                break;
            case 293:
                name = context.getString(R.string.device_type_name_Driving_recorder);
                break;
            case 294:
                name = context.getString(R.string.deviceName, context.getString(R.string.type_illuminalthion), context.getString(R.string.device_property_ble));
                break;
            case 295:
                name = context.getString(R.string.deviceName, context.getString(R.string.type_illuminalthion), context.getString(R.string.device_property_wifi));
                break;
            case 296:
                // Type 296 passes the literal "(MESH)" as the second format argument instead of a
                // string resource. That label is the same in every locale, unlike the
                // device_property_* labels used for 294 and 295.
                name = context.getString(R.string.deviceName, context.getString(R.string.type_illuminalthion), "(MESH)");
                break;
            case 297:
                name = context.getString(R.string.device_type_name_fan);
                break;
            case 304:
                name = context.getString(R.string.device_type_name_humidifier);
                break;
            case 305:
                name = context.getString(R.string.device_type_name_Electric_blanket);
                break;
            case 306:
                name = context.getString(R.string.device_type_name_curtain);
                break;
            case 307:
                // The socket, switch and other-socket codes come in pairs (307/308, 309/310,
                // 311/312) that differ only by ble versus wifi. getDeviceImage maps each pair to
                // one shared drawable.
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_socket), context.getString(R.string.device_property_ble));
                break;
            case 308:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_socket), context.getString(R.string.device_property_wifi));
                break;
            case 309:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_switch), context.getString(R.string.device_property_ble));
                break;
            case 310:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_switch), context.getString(R.string.device_property_wifi));
                break;
            case 311:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_other_socket), context.getString(R.string.device_property_ble));
                break;
            case 312:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_other_socket), context.getString(R.string.device_property_wifi));
                break;
            // 65536 and 65557 fall through together and give the same name as type 14.
            case 65536:
            case 65557:
                name = context.getString(R.string.deviceName, context.getString(R.string.bodyfat_device), context.getString(R.string.device_property_ble));
                break;
            case 65538:
                name = context.getString(R.string.height_measuring_device_name);
                break;
            case 65539:
                name = context.getString(R.string.deviceName, context.getString(R.string.device_type_name_bc_nutrition_scale), context.getString(R.string.device_property_ble));
                break;
            // Unlisted codes keep the empty name. This includes 6 through 10, which getDeviceImage
            // and getDeviceBindImage do give drawables, so those types have an image but no name.
            default:
                break;
        }
        // Returns either a formatted or bare resource string, or "" when the context is null or
        // the type is unmatched.
        return name;
    }

    //获取列表图片
    public static int getDeviceImage(int type) {
        // 0 is the no-match result. Android never assigns 0 as a resource id, so callers can test
        // for 0 to detect a type with no list icon.
        int imageId = 0;
        // Codes sharing an icon are stacked as fall-through labels. For example, 14, 17, 25, 65536
        // and 65557 all get type_body_fat_ic, although getDeviceBindName gives them different
        // property labels.
        switch (type) {
            case 1:
                imageId = R.drawable.type_sphygmomanometer_ic;
                break;
            case 2:
                imageId = R.drawable.type_temperature_gun_ic;
                break;
            case 3:
                imageId = R.drawable.type_thermometer_ic;
                break;
            case 4:
                imageId = R.drawable.type_baby_scale_ic;
                break;
            case 5:
                imageId = R.drawable.type_height_measuring_instrument;
                break;
            case 6:
                imageId = R.drawable.type_moto_tpms;
                break;
            // 7 and 8 share one icon. Codes 6 to 10 appear here but not in getDeviceBindName.
            case 7:
            case 8:
                imageId = R.drawable.type_three_tire_tpms;
                break;
            case 9:
                imageId = R.drawable.type_smart_tpms_ic;
                break;
            case 10:
                imageId = R.drawable.multi_wheel_icon;
                break;
            case 11:
                imageId = R.drawable.type_smart_lock;
                break;
            case 12:
                imageId = R.drawable.type_control_vision_ic;
                break;
            case 13:
                imageId = R.drawable.type_tpms_ic;
                break;
            // The body fat group and the eight-electrode group (19, 50, 82, 104) each resolve to a
            // single drawable. Adding a new code to either family only needs another case label.
            case 14:
            case 17:
            case 25:
            case 65536:
            case 65557:
                imageId = R.drawable.type_body_fat_ic;
                break;
            case 18:
                imageId = R.drawable.smart_brush_ic;
                break;
            case 19:
            case 50:
            case 82:
            case 104:
                imageId = R.drawable.eight_electrode_measurement_type;
                break;
            case 20:
                imageId = R.drawable.anemometer_type_icon;
                break;
            case 21:
                imageId = R.drawable.clamp_meter_icon;
                break;
            case 28:
            case 44:
                imageId = R.drawable.type_blood_sugar;
                break;
            case 29:
                imageId = R.drawable.watch_add_watch_pic;
                break;
            case 32:
                imageId = R.drawable.thermometer_add_equipment_icon;
                break;
            case 33:
                imageId = R.drawable.type_ble_oximeter;
                break;
            case 34:
                imageId = R.drawable.type_smart_mask;
                break;
            case 36:
                imageId = R.drawable.type_coffee_scale;
                break;
            case 38:
                imageId = R.drawable.height_body_fat_scale_type_ic;
                break;
            case 43:
                imageId = R.drawable.foodtem_icon_100;
                break;
            case 45:
                imageId = R.drawable.type_brush;
                break;
            case 46:
            case 54:
                imageId = R.drawable.humiture_add_icon100;
                break;
            case 47:
                imageId = R.drawable.ailink_smart_skip_rope_device_ic;
                break;
            // 48 gets the same drawable as type 1 through a separate case, while 256 and 257 below
            // share a grouped case. All four end up with type_sphygmomanometer_ic.
            case 48:
                imageId = R.drawable.type_sphygmomanometer_ic;
                break;
            case 51:
                imageId = R.drawable.ailink_electric_scooter_type_ic;
                break;
            case 52:
            case 55:
                imageId = R.drawable.ailink_nutrition_scale_type_scale;
                break;
            case 59:
                imageId = R.drawable.fasciagun_add_device_icon_368;
                break;
            // 118 has its own icon, distinct from the other body fat codes.
            case 118:
                imageId = R.drawable.ailink_body_fat_scale_cid118_type_ic;
                break;
            // 257 gets the plain blood pressure icon even though its name is built differently.
            case 256:
            case 257:
                imageId = R.drawable.type_sphygmomanometer_ic;
                break;
            case 258:
                imageId = R.drawable.type_baby_scale_ic;
                break;
            case 260:
                imageId = R.drawable.type_blood_sugar;
                break;
            case 261:
                imageId = R.drawable.type_thermometer_ic;
                break;
            case 262:
                imageId = R.drawable.type_hr;
                break;
            case 263:
                imageId = R.drawable.type_sleep;
                break;
            case 272:
                imageId = R.drawable.type_brush;
                break;
            case 274:
                imageId = R.drawable.type_hand_cire;
                break;
            case 275:
                imageId = R.drawable.type_smart_lock;
                break;
            case 276:
                imageId = R.drawable.type_camera;
                break;
            case 277:
                imageId = R.drawable.type_security_gas;
                break;
            case 278:
                imageId = R.drawable.type_security_gateway;
                break;
            case 279:
                imageId = R.drawable.type_security_door;
                break;
            case 280:
            case 281:
                imageId = R.drawable.type_security_doorbell;
                break;
            case 288:
                imageId = R.drawable.type_security_anti;
                break;
            case 289:
                imageId = R.drawable.type_security_alert;
                break;
            case 290:
                imageId = R.drawable.type_security_samrt_luaggage;
                break;
            case 292:
                imageId = R.drawable.type_car_chargar;
                break;
            case 293:
                imageId = R.drawable.type_car_record;
                break;
            case 294:
            case 295:
            case 296:
                imageId = R.drawable.type_light;
                break;
            case 297:
                imageId = R.drawable.fengshan;
                break;
            case 304:
                imageId = R.drawable.jiashiqi;
                break;
            case 305:
                imageId = R.drawable.dianretan;
                break;
            case 306:
                imageId = R.drawable.chuanglian;
                break;
            case 307:
            case 308:
                imageId = R.drawable.chapai;
                break;
            case 309:
            case 310:
                imageId = R.drawable.kaiguan;
                break;
            case 311:
            case 312:
                imageId = R.drawable.paicha;
                break;
            case 65538:
                imageId = R.drawable.type_height_measuring_instrument;
                break;
            case 65539:
                imageId = R.drawable.ailink_nutrition_scale_type_scale;
                break;
            // Any code not listed, including 0 or negative values, returns 0.
            default:
                break;
        }
        // The result is a drawable id, or 0 when the type has no case.
        return imageId;
    }

    //获取不同设备类型绑定提示图片
    public static int getDeviceBindHintImage(int type) {
        // imageId has no initial value, so Java's definite-assignment rule makes every case, including
        // default, set it before the return.
        int imageId;
        // Only 1 to 5, 11, 13, 25, 28 and 65538 have their own hint. Every other code takes the
        // default branch.
        switch (type) {
            case 1:
                imageId = R.drawable.add_sphygmomanometer_1;
                break;
            case 2:
                imageId = R.drawable.forehead_thermometer_connect_s1;
                break;
            case 3:
                imageId = R.drawable.thermometer_bind_device_1;
                break;
            case 4:
                imageId = R.drawable.baby_scale_bind_s1;
                break;
            case 5:
            // 65538 shares the hint of 5, matching how both share a name and list icon.
            case 65538:
                imageId = R.drawable.height_measuring_instrument_connect_s1;
                break;
            case 11:
                imageId = R.drawable.smart_lock_scan_device_s1;
                break;
            case 13:
                imageId = R.drawable.tpms_bind_s1;
                break;
            // Among the body fat codes only 25 has a dedicated hint. 14, 17, 65536 and 65557 fall
            // to the default.
            case 25:
                imageId = R.drawable.wifi_scale_hint_animation;
                break;
            case 28:
                imageId = R.drawable.bloodsugar_equipmentname_ic0;
                break;
            // Unlike the other image lookups, the default is a real drawable: the same one type 1
            // gets. This method never returns 0, so callers cannot tell an unknown type from type
            // 1.
            default:
                imageId = R.drawable.add_sphygmomanometer_1;
                break;
        }
        return imageId;
    }

    //获取不同设备类型绑定成功示例图片
    public static int getDeviceBindImage(int type) {
        // 0 is the no-match result. Codes 256 to 312 have no case in this switch, so all of them
        // return 0 here even though getDeviceImage gives them icons.
        int imageId = 0;
        switch (type) {
            // 1 and 48 are grouped here. In getDeviceImage they are written as separate cases.
            case 1:
            case 48:
                imageId = R.drawable.bind_default_sphygmomanometer;
                break;
            case 2:
                imageId = R.drawable.foreheadthermometer_photo;
                break;
            case 3:
                imageId = R.drawable.thermometer_about_device;
                break;
            case 4:
                imageId = R.drawable.baby_scale_device_photo;
                break;
            case 5:
            case 65538:
                imageId = R.drawable.height_measuring_instrument_device_information;
                break;
            case 6:
                imageId = R.drawable.tpms_set_tpms_pic;
                break;
            case 7:
            case 8:
                imageId = R.drawable.three_tire_tpms_setting_device_icon;
                break;
            case 9:
                imageId = R.drawable.smart_tpms_setting_device_ic;
                break;
            case 10:
                imageId = R.drawable.multi_wheel_set_device;
                break;
            case 11:
                imageId = R.drawable.smart_lock_setting;
                break;
            case 12:
                imageId = R.drawable.control_vision_set_ic;
                break;
            case 13:
                // Type 13 reuses its list icon type_tpms_ic as its bind picture. Type 59 likewise
                // uses fasciagun_add_device_icon_368 in both methods.
                imageId = R.drawable.type_tpms_ic;
                break;
            case 14:
            case 17:
            case 25:
            case 65536:
            case 65557:
                imageId = R.drawable.body_fat_scale_setting_device;
                break;
            case 18:
            case 45:
                imageId = R.drawable.smart_brush_bind_device_ic;
                break;
            case 19:
            case 50:
            case 82:
            case 104:
                imageId = R.drawable.eight_electrode_measurement_bind_device;
                break;
            case 20:
                imageId = R.drawable.anemometer_scan_device_icon;
                break;
            case 21:
                imageId = R.drawable.clamp_meter_scan_device_ic;
                break;
            case 28:
            case 44:
                imageId = R.drawable.bloodsugar_binding_ic;
                break;
            case 29:
                imageId = R.drawable.watch_maininterface_watch_pic;
                break;
            case 32:
                imageId = R.drawable.thermometer_search_equipment_icon;
                break;
            case 33:
                imageId = R.drawable.type_ble_oximeter_icon;
                break;
            case 34:
                imageId = R.drawable.smart_mask_bind_device_ic;
                break;
            case 36:
                imageId = R.drawable.type_coffee_scale_icon;
                break;
            case 38:
                imageId = R.drawable.height_body_fat_scale_bind_ic;
                break;
            case 43:
                imageId = R.drawable.foodtem_icon_368;
                break;
            case 46:
            case 54:
                imageId = R.drawable.humiture_add_icon368;
                break;
            case 47:
                imageId = R.drawable.ailink_smart_skip_rope_device_bind_ic;
                break;
            case 51:
                imageId = R.drawable.ailink_electric_scooter_setting_device_ic;
                break;
            case 52:
            case 55:
            // 65539 joins 52 and 55, the same grouping those codes have in getDeviceImage and
            // getDeviceBindName.
            case 65539:
                imageId = R.drawable.ailink_nutrition_scale_scale_connect;
                break;
            case 59:
                imageId = R.drawable.fasciagun_add_device_icon_368;
                break;
            case 118:
                imageId = R.drawable.ailink_body_fat_scale_cid118_band_ic;
                break;
            // Unlisted codes keep imageId at 0.
            default:
                break;
        }
        // Returns a drawable id, or 0 when the type has no bind picture.
        return imageId;
    }


    /**
     * 将imei每两位用冒号分隔，转换成芯片ID
     *
     * @param imei 设备imei
     * @return 芯片ID
     */
    public static String imeiToChipId(String imei) {
        //每两个添加一个冒分符
        int start = imei.length() / 2;
        int end = imei.length();

        // The buffer collects two-character groups and separators in input order. It is built and
        // read only inside this call.
        StringBuffer buffer = new StringBuffer();
        // Each group is cut off at the end of the string, so an odd length ends with a single
        // character. Only even indices start a pair, so "A1B2C3" becomes "A1:B2:C3".
        for (int i = 0; i < imei.length(); i++) {
            // Odd iterations do nothing. For a length of 6 the loop runs six times but appends
            // only at i = 0, 2 and 4.
            if (i % 2 == 0) {
                // Math.min caps the substring end at the string length. For length 5 at i = 4 the
                // end would be 6, which is past the string and would make substring throw
                // StringIndexOutOfBoundsException; the cap makes it 5.
                buffer.append(imei.substring(i, Math.min(i + 2, imei.length())));
                // A colon is added only when another group starts after this one, since i < length
                // - 2 means i + 2 < length. For length 6 at i = 4 the test 4 < 4 fails, so there
                // is no trailing colon. For length 5 at i = 2 the test 2 < 3 passes, so a colon
                // precedes the final single character.
                if (i < imei.length() - 2) {
                    buffer.append(":");
                }
            }
        }
        // An empty imei skips the loop and returns an empty string. A null imei throws at the
        // first length() call before the loop starts.
        return buffer.toString();
    }

    /**
     * 获取加密key
     *
     * @param type     设备类型
     * @param subType  设备的型号
     * @param bVersion 设备的版本号
     * @return 加密key, 不匹配时返回null
     */
    public static int[] getEncryptionKey(int type, int subType, int bVersion) {
        // null is the no-match result, so callers must check for null before using the key.
        int[] mKey = null;
        // All three values must match exactly. Type 47 with any other subType or bVersion still
        // returns null.
        if (type == 47 && subType == 0x27 && bVersion == 1) {
            // A new four-element array is created on every matching call. A caller that changes
            // its copy does not affect what later calls return.
            mKey = new int[]{0x00000000, 0x00000000, 0x00000000, 0x00000000};
        }
        // Returns the key array for the single matching combination, otherwise null.
        return mKey;
    }

}
