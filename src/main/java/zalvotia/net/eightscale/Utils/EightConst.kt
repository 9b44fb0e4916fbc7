/*
 * Defines string key constants, each equal to its own name, for use elsewhere.
 */
package zalvotia.net.eightscale.Utils

const val EIGHT_GOAL_CHANGE = "EIGHT_GOAL_CHANGE"

const val EIGHT_THEME_COLOR = "EIGHT_THEME_COLOR"

const val EIGHT_USER_TARGET = "EIGHT_USER_TARGET"

const val EIGHT_USER_INIT_WEIGHT_FIX = "EIGHT_USER_INIT_WEIGHT_FIX"
