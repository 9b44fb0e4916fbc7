package com.solretro.moduleview.dialog.chooseCalendar

/**
 * One month: a time inside it and its cells (padding cells first, then one per day).
 */
data class ElinkDatePickerBean(val timestamp: Long, val list: List<ElinkDatePickerItemBean>)

/**
 * One day cell; timestamp -1 is an empty padding cell.
 */
data class ElinkDatePickerItemBean(
    val timestamp: Long,
    val hasData: Boolean = false,
    val isSelected: Boolean = false
)
