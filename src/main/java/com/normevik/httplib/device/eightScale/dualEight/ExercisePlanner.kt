/*
 * Immutable value holder with eighteen Int fields, one per named sport, with data-class equality,
 * copy and component functions.
 */
package com.normevik.httplib.device.eightScale.dualEight

/**
 * Every field is required and has no default, so each construction must pass all eighteen values.
 */
data class ExercisePlanner(
    val bhAerobic: Int,
    val bhBadminton: Int,
    val bhBasketball: Int,
    val bhBicycle: Int,
    val bhFootball: Int,
    val bhGateBall: Int,
    val bhGolf: Int,
    val bhJogging: Int,
    val bhMountainClimbing: Int,
    val bhOrientalFencing: Int,
    val bhRacketBall: Int,
    val bhRopeJumping: Int,
    val bhSquash: Int,
    val bhSwim: Int,
    val bhTableTennis: Int,
    val bhTaekwondo: Int,
    val bhTennis: Int,
    val bhWalking: Int
)
