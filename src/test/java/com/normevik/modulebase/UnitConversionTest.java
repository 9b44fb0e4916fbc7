/*
 * Checks unit conversions: AllUnitUtils takes a unit code and a value as text and returns text
 * with the given number of decimals, while UnitUtils works on raw floats.
 */
package com.normevik.modulebase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.UnitUtils;

import org.junit.Test;

public class UnitConversionTest {

    @Test
    public void weightsConvertBetweenKgJinLbAndStLb() {
        // The unit codes as the expected values show them: 6 gives pounds (70 × 2.2046 ≈ 154.3), 1
        // gives jin (70 × 2 = 140) and 4 gives stone:pound text (154.3 lb = 11 st and 0.3 lb).
        assertEquals("154.3", AllUnitUtils.getWeightKgToOther(6, "70", 1));
        assertEquals("140.0", AllUnitUtils.getWeightKgToOther(1, "70", 1));
        assertEquals("11:0.3", AllUnitUtils.getWeightKgToOther(4, "70", 1));
        assertEquals("70.0", AllUnitUtils.getWeightToKg(6, "154.3", 1));
        assertEquals("70.0", AllUnitUtils.getWeightToKg(1, "140", 1));
        assertEquals("70.0", AllUnitUtils.getWeightToKg(4, "11:0.3", 1));
        assertEquals("11:0.3", AllUnitUtils.getWeightToUnit(6, 4, "154.3", 1));
        assertEquals(155f, AllUnitUtils.getWeightStLbToLb("11:1"), 0.001f);
    }

    @Test
    public void aMissingWeightIsZero() {
        // An empty value counts as zero rather than failing, both as a plain number and in
        // stone:pound form.
        assertEquals("0.0", AllUnitUtils.getWeightKgToOther(6, "", 1));
        assertEquals("0:0.0", AllUnitUtils.getWeightToUnit(6, 4, "", 1));
    }

    @Test
    public void heightsInInchesAndFeetBecomeCm() {
        // Code 2 accepts feet and inches with ′ ″ marks or as feet.inches, so 5.7 means 67 inches
        // ≈ 170.2 cm. Code 1 is inches (70 × 2.54 = 177.8, shown as 178 with 0 decimals).
        assertEquals("170.2", AllUnitUtils.getHeightToCm(2, "5′7″", 1));
        assertEquals("170.2", AllUnitUtils.getHeightToCm(2, "5.7", 1));
        assertEquals("178", AllUnitUtils.getHeightToCm(1, "70", 0));
        assertEquals("170.0", AllUnitUtils.getHeightToCm(0, "170", 1));
    }

    @Test
    public void poundsStonesAndTemperatures() {
        // 155 lb splits into 11 st and 1 lb, since 11 × 14 = 154.
        assertArrayEquals(new float[]{11f, 1f}, UnitUtils.LbToSt(155f), 0.001f);
        assertEquals(98.6f, UnitUtils.CToF(37f), 0.001f);
        assertEquals(37f, UnitUtils.FToC(98.6f), 0.001f);
        // CToFOne keeps one decimal: 36.6 °C is 97.88 °F, shown as 97.9.
        assertEquals(97.9f, UnitUtils.CToFOne(36.6f), 0.001f);
        // getHoldDecimal rounds 36.666 up to 36.67, while getHoldDecimalNotRounding cuts it to
        // 36.66.
        assertEquals("36.67", UnitUtils.getHoldDecimal(2, 36.666f));
        assertEquals("36.66", UnitUtils.getHoldDecimalNotRounding(2, 36.666));
    }
}
