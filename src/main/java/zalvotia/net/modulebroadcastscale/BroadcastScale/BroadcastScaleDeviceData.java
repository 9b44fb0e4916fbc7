package zalvotia.net.modulebroadcastscale.BroadcastScale;

import zalvotia.net.modulebroadcastscale.Util.UnitUtil;

import java.math.BigDecimal;

/**
 * Reads the body-fat scale's advertisements that MainModel has checked and deciphered, and hands
 * each reading to the screen.
 * <p>
 * Broadcast module payload (type 65537), 10 bytes:
 * <pre>
 * [0]     status: 0x00 weighing, 0x01 measuring impedance, 0x02 impedance done,
 *         0x03 impedance failed, 0x04 weight only, 0xFF final result
 * [1..2]  weight, big-endian, in steps of 10^-point of the unit
 * [3]     bit7 negative reading, bit6 stable, bits4-5 decimal point, bits0-3 unit
 *         (0 kg, 1 jin, 6 lb, 4 st:lb)
 * [4..5]  impedance in ohm, big-endian
 * [6]     body-fat algorithm id
 * [7]     heart rate (bpm)
 * [8]     bit0 result locked, bit1 has electrodes, bits4-7 body-fat type
 * [9]     reserved
 * </pre>
 * Scales of vid 16 advertise 15 bytes in the clear (onNotifyDataLeaOne): [0..1] weight in 0.1 kg,
 * [2..3] impedance, [4] status (0x00 weighing, 0xFF final), [5] heart rate, [6..7] type 2,
 * [8] unit, [9..14] MAC.
 */
public class BroadcastScaleDeviceData {
    public static final int TYPE_BROADCAST_BODY_FAT = 65537;

    private static final BroadcastScaleDeviceData INSTANCE = new BroadcastScaleDeviceData();

    private onNotifyData mOnNotifyData;

    private BroadcastScaleDeviceData() {
    }

    public static BroadcastScaleDeviceData getInstance() {
        return INSTANCE;
    }

    public void setOnNotifyData(onNotifyData onNotifyData) {
        mOnNotifyData = onNotifyData;
    }

    /**
     * The scale is advertising: the screen keeps its measuring state.
     */
    public void testStatus() {
        if (mOnNotifyData != null) {
            mOnNotifyData.testStatus();
        }
    }

    public void onNotifyData(byte[] data, int type) {
        if (type != TYPE_BROADCAST_BODY_FAT || data == null || data.length < 10 || mOnNotifyData == null) {
            return;
        }
        int model = data[0] & 0xFF;
        int weightRaw = ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
        int flags = data[3] & 0xFF;
        int scaleNumber = (flags & 0x80) != 0 ? 1 : 0;
        boolean stable = (flags & 0x40) != 0;
        int point = (flags >> 4) & 0x03;
        int unit = flags & 0x0F;
        int impedance = ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
        int algorithm = data[6] & 0xFF;
        int heartRate = data[7] & 0xFF;
        int hide = data[8] & 0x01;
        int hasStub = (data[8] >> 1) & 0x01;
        int bodyfatType = (data[8] >> 4) & 0x0F;
        String value = weightText(weightRaw, point);
        mOnNotifyData.getWeightData(model, bodyfatType, unit, UnitUtil.weightUnitToString(unit), point, 0, scaleNumber,
                hide, value, impedance, algorithm, hasStub, 0, stable, heartRate);
    }

    public void onNotifyDataLeaOne(byte[] data) {
        if (data == null || data.length < 15 || mOnNotifyData == null) {
            return;
        }
        int weightRaw = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        int impedance = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
        int model = data[4] & 0xFF;
        int heartRate = data[5] & 0xFF;
        int unit = data[8] & 0x0F;
        boolean last = model == 0xFF;
        mOnNotifyData.getWeightData(last ? 0xFF : 0, 0, unit, UnitUtil.weightUnitToString(unit), 1, 0, 0,
                last ? 1 : 0, weightText(weightRaw, 1), impedance, 0, 0, 0, last, heartRate);
    }

    private static String weightText(int raw, int point) {
        return BigDecimal.valueOf(raw, point).toPlainString();
    }

    public interface onNotifyData {
        /**
         * @param model          0 weighing, 1 measuring impedance, 2 impedance done, 3 impedance failed,
         *                       4 weight only, 255 final result
         * @param bodyfatType    body-fat type the scale reports
         * @param unit           weight unit of data
         * @param weight         the unit's name
         * @param point          decimal places of data
         * @param startType      how the measurement started (0)
         * @param scaleNumber    1 for a negative reading
         * @param hide           1 once the result is locked
         * @param data           the weight in unit, e.g. "65.3"
         * @param impedance      impedance in ohm
         * @param stps           body-fat algorithm id
         * @param hasStub        1 when the scale has electrodes
         * @param resistance     second impedance (0)
         * @param stableReminder the weight is stable
         * @param heartRate      bpm, 0 when none
         */
        void getWeightData(int model, int bodyfatType, int unit, String weight, int point, int startType, int scaleNumber,
                           int hide, String data, int impedance, int stps, int hasStub, int resistance, boolean stableReminder, int heartRate);

        void testStatus();
    }
}
