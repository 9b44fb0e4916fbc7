package zalvotia.net.modulebroadcastscale.imp

// Notified when measurement data has been saved.
interface OnSaveDataListener {
    /**
     * Takes no arguments; the saved data is not passed to listeners.
     */
    fun onSaveDataSuccess()
}
