/*
 * Checks BloodUnit with unit 1 as mmol/L: 100 in unit 2 becomes 5.6, 5 in unit 1 becomes 90 (5 ×
 * 18), and equal units keep the value.
 */
package zalvotia.net.module4GBloodGlucose.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BloodUnitTest {

    @Test
    public void convertsBetweenMgPerDlAndMmolPerL() {
        assertEquals(5.6f, BloodUnit.unitConvert(2, 1, 100f), 0.0001f);
        assertEquals(90f, BloodUnit.unitConvert(1, 2, 5f), 0.0001f);
        assertEquals(100f, BloodUnit.unitConvert(2, 2, 100f), 0.0001f);
        assertEquals("mmol/L", BloodUnit.unitToString(1));
    }
}
