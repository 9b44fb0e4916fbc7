/*
 * Plain JUnit checks of the StandardHealthUtil singleton's reference ranges: body-fat sections by
 * sex and age, weight sections from height in different units, and basal metabolism. Every other
 * section the class offers must be strictly ascending.
 */
package com.normevik.modulebase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.normevik.modulebase.utils.StandardHealthUtil;

import org.junit.Test;

public class StandardHealthUtilTest {

    private final StandardHealthUtil util = StandardHealthUtil.getInstance();

    @Test
    public void bodyFatGradesDependOnSexAndAge() {
        // The two calls differ in both sex code and age, and give different bounds.
        assertArrayEquals(new float[]{5, 11, 22, 27, 45}, util.getBFRStandardSection(1, 30), 0f);
        assertArrayEquals(new float[]{5, 23, 37, 42, 55}, util.getBFRStandardSection(0, 65), 0f);
        // fat mass is the rate section applied to the weight
        assertArrayEquals(new float[]{4, 8.8f, 17.6f, 21.6f, 36}, util.getfatStandardSection(1, 30, 80), 0.001f);
    }

    @Test
    public void weightSectionFollowsHeightInAnyUnit() {
        float[] cm = util.getWeightStandardSection(0, "170.2", 1);
        assertEquals(53.6f, cm[1], 0.001f);
        assertEquals(69.5f, cm[2], 0.001f);
        // 5′7″ is 67 in, about 170.2 cm, so unit 2 must give exactly the same section as "170.2"
        // with unit 0.
        assertArrayEquals(cm, util.getWeightStandardSection(2, "5′7″", 1), 0f);
    }

    @Test
    public void basalMetabolismAndAllSectionsAscend() {
        // Index 1 of the basal metabolism section for these inputs must be 1680.
        assertEquals(1680f, util.getBmrStandardSection(1, 25, 70)[1], 0f);
        float[][] sections = {util.getBMIStandardSection(), util.getMuscleRateStandardSection(0), util.getWaterStandardSection(1),
                util.getProteinStandardSection(1, 70), util.getSubcutaneousFatStandardSection(0), util.getVisceralFatStandardSection(),
                util.getBmStandardSection(0, 50), util.getBodyAgeStandardSection(40), util.getSkeletalMuscleMassIndex(1, 65),
                util.getLimbMuscleIndex(0, 120), util.getMuslceStandardSection(1, 70)};
        // Each bound must be strictly greater than the one before, so an equal pair fails too.
        for (float[] section : sections) {
            for (int i = 1; i < section.length; i++) {
                assertTrue(section[i - 1] < section[i]);
            }
        }
    }
}
