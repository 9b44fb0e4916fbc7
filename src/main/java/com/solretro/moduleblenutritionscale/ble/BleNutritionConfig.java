package com.solretro.moduleblenutritionscale.ble;

import java.util.UUID;

/**
 * Commands, units and services of the nutrition scale.
 * <p>
 * AILink scale (cid 52): A7 payloads, first byte the command. AC05 scale (cid 55): frames
 * {@code AC 05 cmd data.. sum} (sum of cmd and data) on service FFB0. Broadcast scale (65539): the
 * weight payload of the AILink scale, enciphered, in its advertisement.
 */
public class BleNutritionConfig {
    public static final UUID UUID_AC05_SERVICE = UUID.fromString("0000FFB0-0000-1000-8000-00805F9B34FB");
    public static final UUID UUID_AC05_WRITE = UUID.fromString("0000FFB1-0000-1000-8000-00805F9B34FB");
    public static final UUID UUID_AC05_READ = UUID.fromString("0000FFB2-0000-1000-8000-00805F9B34FB");

    /** weight: status, weight(3, big-endian), unit, decimal, symbol[, dataType] */
    public static final int CMD_WEIGHT = 0x01;
    /** error: weight error, battery error */
    public static final int CMD_ERR = 0x02;
    /** app → scale: zero */
    public static final int CMD_ZERO = 0x03;
    /** app → scale: unit; scale → app: result */
    public static final int CMD_UNIT = 0x04;
    /** app → scale: the 12 nutrient elements, each value × 10 in 3 bytes (big-endian) */
    public static final int CMD_ELEMENT = 0x05;

    public static final int UNIT_G = 0;
    public static final int UNIT_ML = 1;
    public static final int UNIT_LB_OZ = 2;
    public static final int UNIT_OZ = 3;
    public static final int UNIT_KG = 4;
    public static final int UNIT_JIN = 5;
    public static final int UNIT_LB = 6;
    public static final int UNIT_FL_OZ = 7;
    public static final int UNIT_ML_MILK = 8;
}
