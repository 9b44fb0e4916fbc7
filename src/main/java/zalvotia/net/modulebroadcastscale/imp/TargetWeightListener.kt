package zalvotia.net.modulebroadcastscale.imp

// Asks the host to open the goal-setting screen; requestNetData tells whether network data should be requested.
interface TargetWeightListener {
    /**
     * A plain interface, so Kotlin callers pass an object expression rather than a lambda.
     */
    fun jumpToSetGoal(requestNetData: Boolean)
}
