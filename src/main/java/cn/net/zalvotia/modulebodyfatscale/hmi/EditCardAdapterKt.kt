/*
 * View-type codes for EditCardAdapter, and the grid index of the full-width divider item.
 */
@file:JvmName("EditCardAdapterKt")

package cn.net.zalvotia.modulebodyfatscale.hmi

const val TYPE_CARD = 0

const val TYPE_TIPS = 1

const val DIVIDER_POSITION = 4
