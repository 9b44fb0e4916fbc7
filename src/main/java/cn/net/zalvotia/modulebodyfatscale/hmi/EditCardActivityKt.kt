/*
 * Holds the message code that EditCardActivity's handler uses for its 5-second sync timeout.
 */
@file:JvmName("EditCardActivityKt")

package cn.net.zalvotia.modulebodyfatscale.hmi

const val MSG_FAIL = 2001
