package com.solretro.moduleweightheightscale.Util;

/**
 * Keys of the weight-height scale's screens.
 */
public class HBFSConfig {
    /** Intent extra: a record's creation time, which picks it among the member's records. */
    public static final String TIME = "time";
}
