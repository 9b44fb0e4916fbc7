package com.solretro.moduleview.dialog.chooseCalendar

/**
 * Day picked in the calendar, and the calendar closed.
 */
interface IElinkDatePicker {
    fun onItemClicked(item: ElinkDatePickerItemBean)
    fun onDismiss()
}
