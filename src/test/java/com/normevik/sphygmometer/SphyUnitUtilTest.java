package com.normevik.sphygmometer;

import static org.junit.Assert.assertEquals;

import com.normevik.sphygmometer.ble.SphyUnitUtil;

import org.junit.Test;

/**
 * The monitor's units: 0 mmHg, 1 kPa; readings are compared and graded in mmHg.
 */
public class SphyUnitUtilTest {

    @Test
    public void kpaReadingsConvertToMmhgAndBack() {
        SphyUnitUtil u = SphyUnitUtil.INSTANCE;
        assertEquals(120.0f, u.getToMmhg("16.0", 1, 1), 0.01f);
        assertEquals(122f, u.getToMmhg("122", 0, 0), 0f);
        assertEquals(16.0f, u.getToKpa(120f, 1), 0f);
        // a mmHg record (no decimals) still shows kPa with one decimal
        assertEquals(16.3f, u.getToKpa(122f, 0), 0f);
        assertEquals("kPa", u.getBloodPressureUnitStr(1));
        assertEquals("mmHg", u.getBloodPressureUnitStr(0));
    }
}
