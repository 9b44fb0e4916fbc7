/*
 * Converts heights and weights between unit codes, unit names and display text. Height units are
 * codes "0" cm, "1" inch and "2" feet, or their names; weight units are ints that these methods
 * map as 0 kg, 1 "斤", 4 st:lb and 6 lb. AllUnitUtils and UnitUtils do the arithmetic, and this
 * class parses and formats what they return, in particular the "stone:pound" text form.
 */
package zalvotia.net.modulebroadcastscale.Util;

import zalvotia.net.modulebroadcastscale.R;

import android.content.Context;

import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.UnitUtils;

import java.util.Locale;

/**
 * 单位转换
 */
public class UnitUtil {


	/**
	 * 将身高值转换为厘米
	 * @param heightUnit 值的单位
	 * @param unit 目标单位
	 * @param value 值
	 * @return
	 */
	public static int SynHeightUnit(String heightUnit,String unit,String value) {
		float f = 0;
		// With no unit given, the unit is guessed from the text: a ′ mark means feet ("2"),
		// otherwise centimetres ("0").
		if (heightUnit == null) {
			if (value.contains("′")) {
				heightUnit = "2";
			} else {
				heightUnit = "0";
			}
		}
		// Conversion happens only when the target is centimetres; for any other target the value
		// is parsed and returned without conversion.
		if (unit.toUpperCase().equals("CM") || unit.equals("0")) {
			if (heightUnit.toUpperCase().contains("INCH") || heightUnit.equals("1")) {
				f = UnitUtils.inchToCm(Float.parseFloat(value));
			} else if (heightUnit.toUpperCase().contains("FEET") || heightUnit.equals("2")) {
				if (value.contains("′")) {
					// "5′7″" splits into "5" and "7″"; 5 ft gives 60 inches, plus 7 is 67 inches,
					// which is then converted to cm. "5′" alone adds 0 inches.
					String[] split = value.split("′");
					float inchValue = UnitUtils.feetToInch(Float.parseFloat(split[0]));
					float v = inchValue + (split.length > 1 ? Float.parseFloat(split[1].replace("″","")) : 0f);
					f = UnitUtils.inchToCm(v);
				} else {
					// The dotted form "5.7" means 5 ft 7 in, not 5.7 ft. Text without a dot is whole
					// feet.
					String[] split = value.split("\\.");
					float inchValue = UnitUtils.feetToInch(Float.parseFloat(split[0]));
					float v = inchValue + (split.length > 1 ? Float.parseFloat(split[1].replace("″","")) : 0f);
					f = UnitUtils.inchToCm(v);
				}
			} else {
				f = Float.parseFloat(value);
			}

		} else {
			f = Float.parseFloat(value);
		}
		// The int cast drops the fraction, so 170.9 becomes 170.
		return (int) f;
	}

	public static String weightUnitToString(int weightUnit) {
		String weightUnitString = "kg";
		// Codes other than 0, 1 and 6 all become "st:lb", including unknown ones; getWeightUnitStr
		// below shows "--" for those instead.
		if (weightUnit == 0) {
			weightUnitString = "kg";
		} else if (weightUnit == 1) {
			weightUnitString = "斤";
		} else if (weightUnit == 6) {
			weightUnitString = "lb";
		} else {
			weightUnitString = "st:lb";
		}
		return weightUnitString;
	}

	public static String getWeightUnitStr(Context context, int WeightUnit) {
		String WeightUnitStr = "";
		switch (WeightUnit) {
			case 0:
				WeightUnitStr = "kg";
				break;
			case 1:
				WeightUnitStr = context.getResources().getString(R.string.broad_body_fat_scale_unit_catty);
				break;
			case 4:
				WeightUnitStr = "st:lb";
				break;
			case 6:
				WeightUnitStr = "lb";
				break;
			default:
				WeightUnitStr = "--";
				break;
		}
		return WeightUnitStr;
	}

	public static String heightUnittoString(String heightUnit) {
		String unit = "cm";
		// Unknown text falls back to "cm"; a null unit throws NullPointerException on the first
		// equals.
		if (heightUnit.equals("0") || heightUnit.toUpperCase().equals("CM")) {
			unit = "cm";
		} else if (heightUnit.equals("1") || heightUnit.toUpperCase().equals("INCH")) {
			unit = "inch";
		} else if (heightUnit.equals("2") || heightUnit.toUpperCase().equals("FEET")) {
			unit = "feet";
		}
		return unit;
	}

	public static int heightUnittoInt(String heightUnit) {
		int unit = 0;
		if (heightUnit.equals("0") || heightUnit.toUpperCase().equals("CM")) {
			unit = 0;
		} else if (heightUnit.equals("1") || heightUnit.toUpperCase().equals("INCH")) {
			unit = 1;
		} else if (heightUnit.equals("2") || heightUnit.toUpperCase().equals("FEET") || heightUnit.toUpperCase().equals("FT_IN")) {
			unit = 2;
		}
		return unit;
	}


	public static float getKg(String string, int Unit) {
		return getKg(string, Unit, 1);
	}

	public static float getKg(String string, int Unit, int decimal) {
		float num = 0;
		try {
			// Text that cannot be parsed as a float is reported and leaves the result at 0.
			num = Float.parseFloat(AllUnitUtils.getWeightToKg(Unit, string, decimal));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return num;
	}

	public static String KgtoOther(float kg, int Unit) {

		// The kg value is passed as text in Float's default string form, with one decimal place
		// requested.
		return AllUnitUtils.getWeightKgToOther(Unit, kg + "", 1);
	}

	public static String KgtoOther(float kg, int Unit, int decimal) {
		return AllUnitUtils.getWeightKgToOther(Unit, kg + "", decimal);
	}

	public static float KgtoOther_float(float kg, int Unit) {
		String val = AllUnitUtils.getWeightKgToOther(Unit, kg + "", 1);
		float num = 0.0f;
		// Codes 0, 1 and 6 come back as plain numbers; 3 and any unlisted code leave 0. For 4,
		// "10:7" becomes 10 plus 7 lb expressed in stone, rounded to one decimal: 10.54 becomes
		// 105.4, then 105, then 10.5.
		switch (Unit) {
			case 0:
			case 1:
			case 6:
				num = Float.valueOf(val);
				break;
			case 3:
				break;
			case 4:
				String[] values = val.split(":");
				float lb = Float.valueOf(values[1]);
				float res = UnitUtils.LbToStSt(lb);
				num = Float.valueOf(values[0]) + res;
				num = (float)Math.round(num * 10) / 10;
				break;
		}
		return num;
	}

	public static float KgtoOther_float(float kg, int Unit, int decimal) {
		String val = AllUnitUtils.getWeightKgToOther(Unit, kg + "", decimal);
		float num = 0.0f;
		switch (Unit) {
			case 0:
			case 1:
			case 6:
				num = Float.valueOf(val);
				break;
			case 3:
				break;
			case 4:
				String[] values = val.split(":");
				float lb = Float.valueOf(values[1]);
				float res = UnitUtils.LbToStSt(lb);
				num = Float.valueOf(values[0]) + res;
				// The stone result is rounded to one decimal whatever decimal was passed for the
				// conversion.
				num = (float) Math.round(num * 10) / 10;
				break;
		}
		return num;
	}


	public static float kgToOtherFloat(float kg, int unit) {
		return KgtoOther_float(kg, unit);
	}

	public static float kgToOtherFloat(float kg, int unit, int decimal) {
		return KgtoOther_float(kg, unit, decimal);
	}

	public static int weightUnitToInt(String unit) {
		int WeightUnit = 0;
		// Any text other than kg, lb or st:lb maps to 1, so an unknown unit is treated as code 1.
		if (unit.toUpperCase().equals("KG")) {
			WeightUnit = 0;
		} else if (unit.toUpperCase().equals("LB")) {
			WeightUnit = 6;
		} else if (unit.toUpperCase().equals("ST:LB")) {
			WeightUnit = 4;
		} else {
			WeightUnit = 1;
		}
		return WeightUnit;
	}

	public static String stLb(float lb) {
		float[] f = UnitUtils.LbToSt(lb);
		int st = (int) f[0];
		float l = f[1];
		// The pound part is made positive and rounded to one decimal, while the stone part is
		// truncated: a split of 10 and 6.96 gives "10:7.0".
		l = Math.round(Math.abs(l) * 10);
		l /= 10f;
		return st + ":" + l;
	}

	/**
	 * 获取st-lb 的显示
	 *
	 * @param lb       参数
	 * @param decimals 保留几位小数点 默认保留1为小数点
	 * @return 返回值
	 */
	public static String stLb(float lb, int decimals) {
		float[] f = UnitUtils.LbToSt(lb);
		int st = (int) f[0];
		float l = f[1];
		// Only 2 gives two fixed decimals in the US format; any other count falls back to one
		// decimal.
		if (decimals == 2) {
			l = Math.round(Math.abs(l) * 100);
			l /= 100f;
			String s = String.format(Locale.US, "%.2f", l);
			return st + ":" + s;
		} else {
			l = Math.round(Math.abs(l) * 10);
			l /= 10f;
		}
		return st + ":" + l;
	}

	/**
	 * 将st转换成st:lb
	 *
	 * @param data
	 * @return
	 */
	public static String STtoSTlb(float data) {
		return stLb(UnitUtils.stToLb(data));
	}


	/**
	 * st:lb转换成lb数值
	 *
	 * @param data 数据
	 * @return 0
	 */
	public static float sttolb(String data) {
		float[] f = new float[2];
		// Text without ":" leaves both parts at 0; "10:7" gives 10 stone in pounds plus 7.
		if (data.contains(":")) {
			f[0] = Float.parseFloat(data.split(":")[0]);
			f[1] = Float.parseFloat(data.split(":")[1]);
		}
		return UnitUtils.stToLb(f[0]) + f[1];
	}

	/**
	 * st:lb转换成st
	 *
	 * @param stlb
	 * @return
	 */
	public static float STlbtoST(String stlb) {
		float[] f = new float[2];
		if (stlb.contains(":")) {
			f[0] = Float.parseFloat(stlb.split(":")[0]);
			f[1] = Float.parseFloat(stlb.split(":")[1]);
		}
		// The pound part is turned into stone and added to the stone part; text without ":" gives
		// the result for 0 and 0.
		return UnitUtils.LbToStSt(f[1]) + f[0];
	}


	public static float Adecimal(float data, int decimals){
		if (decimals == 2) {
			// Locale.US keeps '.' as the decimal sign so Float.valueOf can read the text back;
			// 3.14159 with 2 gives "3.14", and any count other than 2 gives one decimal.
			return Float.valueOf(String.format(Locale.US, "%.2f", data));
		} else {
			return Float.valueOf(String.format(Locale.US, "%.1f", data));
		}
	}
}
