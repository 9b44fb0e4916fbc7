package zalvotia.net.modulebroadcastscale.viewmodel

/*
 * Selection mode for the history list:
 * NONE indicates selection has not been enabled.
 * DELETE indicates records are selected for deletion;
 * VS indicates weight comparison of up to two selected records.
 */
enum class HistorySelectionMode {
    /**
     * Initial mode; toggleSelection ignores taps while in NONE.
     */
    NONE,
    DELETE,
    VS
}
