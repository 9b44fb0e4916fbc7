/*
 * Plain JUnit tests that need no Android runner. The first builds a broadcast advertisement by
 * hand. It ciphers a ten-byte reading with AiLinkPwdUtil using the three values also given to
 * BleValueBean, and places those values at offsets 1, 3 and 5. The cipher goes at offset 10 and a
 * checksum at 9. The reading must come through only when the checksum is right. The second test
 * checks UnitUtil's conversion of each unit to grams.
 */
package com.solretro.moduleblenutritionscale.ble;

import static org.junit.Assert.assertEquals;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.pinwang.ailinkble.AiLinkPwdUtil;
import com.solretro.moduleblenutritionscale.util.UnitUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The broadcast scale's advertisement (checksum, cipher, layout) and the units' grams, on which
 * the nutrients for a weight rest.
 */
public class BleNutritionDataTest {

    @Test
    public void broadcastAdvertisementGivesTheReadingOnlyWithItsChecksum() {
        List<String> seen = new ArrayList<>();
        BleNutritionDataAILinkBroadcast data = new BleNutritionDataAILinkBroadcast();
        data.setBleNutritionCallback(new BleNutritionCallback() {
            public void mcuBmVersion(String version) {
            }

            public void mcuUnitResult(int result) {
            }

            public void mcuSupportUnit(List<SupportUnitBean> list) {
            }

            public void mcuWeight(int status, int weight, int unit, int decimal, int symbol, int dataType) {
                seen.add(status + " " + weight + " " + unit + " " + decimal + " " + symbol + " " + dataType);
            }

            public void mcuErr(int weightErr, int batteryErr) {
            }
        });
        // stable, 1234 with 1 decimal, unit oz, negative, a weight reading
        byte[] plain = {1, 0, 0x04, (byte) 0xD2, 3, 1, 1, 0, 0, 0};
        // The cipher bytes come from decryptBroadcast called with 3, 1 and 2. The same three
        // values appear in the advertisement and in the BleValueBean.
        byte[] cipher = AiLinkPwdUtil.decryptBroadcast(3, 1, 2, plain);
        byte[] adv = new byte[20];
        adv[1] = 3;
        adv[3] = 1;
        adv[5] = 2;
        System.arraycopy(cipher, 0, adv, 10, 10);
        // The checksum is the low byte of the unsigned sum of the ten cipher bytes.
        int sum = 0;
        for (byte b : cipher) {
            sum += b & 0xFF;
        }
        // The first advertisement carries the sum plus one and must be dropped. Only the second,
        // with the right sum, produces a reading.
        adv[9] = (byte) (sum + 1);
        data.onNotifyData(new BleValueBean("Scale", "C4:03:00:00:00:01", -60, adv, 3, 1, 2, true));
        adv[9] = (byte) sum;
        data.onNotifyData(new BleValueBean("Scale", "C4:03:00:00:00:01", -60, adv, 3, 1, 2, true));
        // Traced from plain: status 1, bytes 0x04 0xD2 give weight 1234, unit 3, decimal 1, symbol
        // 1, and dataType 0.
        assertEquals(List.of("1 1234 3 1 1 0"), seen);
    }

    @Test
    public void unitsInGrams() {
        assertEquals(250f, UnitUtil.getWeightG(250f, BleNutritionConfig.UNIT_G), 0f);
        assertEquals(2500f, UnitUtil.getWeightG(2.5f, BleNutritionConfig.UNIT_KG), 0.01f);
        // 10 oz is about 283.5 g and 1 lb about 453.59 g, within 0.01. A jin is exactly 500 g.
        assertEquals(283.5f, UnitUtil.getWeightG(10f, BleNutritionConfig.UNIT_OZ), 0.01f);
        assertEquals(453.59f, UnitUtil.getWeightG(1f, BleNutritionConfig.UNIT_LB), 0.01f);
        assertEquals(500f, UnitUtil.getWeightG(1f, BleNutritionConfig.UNIT_JIN), 0f);
    }
}
