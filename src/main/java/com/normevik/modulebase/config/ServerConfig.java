package com.normevik.modulebase.config;

/**
 * Server-side rules the app shares: the age range (in years, inclusive) of a baby member.
 */
public final class ServerConfig {
    public static final int BABY_MIN = 0;
    public static final int BABY_MAX = 5;
}
