/*
 * Checks that FoodTempData.temp reads two big-endian bytes at an offset as sign-magnitude: 0x003A
 * → 58, 0x8005 → −5, 0xFFFF → −32767, 0x012C → 300.
 */
package com.solretro.ailink.modulefoodtemp.ble;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Probe temperatures are sign-magnitude: bit 15 the sign, 0xFFFF no reading.
 */
public class FoodTempDataTest {
    @Test
    public void temperaturesAreSignMagnitude() {
        byte[] frame = {0x00, 0x3A, (byte) 0x80, 0x05, (byte) 0xFF, (byte) 0xFF, 0x01, 0x2C};
        assertEquals(58, FoodTempData.temp(frame, 0));
        assertEquals(-5, FoodTempData.temp(frame, 2));
        assertEquals(-32767, FoodTempData.temp(frame, 4));
        assertEquals(300, FoodTempData.temp(frame, 6));
    }
}
