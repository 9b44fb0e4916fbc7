/*
 * Binds one row per ElinkDatePickerBean, showing its month as yyyy-MM above a nested grid whose
 * DayAdapter binds that month's cells. Each day adapter gets the same IElinkDatePicker, and only a
 * day with data passes its item to onItemClicked. Padding cells, those with a negative timestamp,
 * draw blank.
 */
package com.solretro.moduleview.dialog.chooseCalendar

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solretro.moduleview.R
import com.solretro.moduleview.databinding.ViewItemViewLibDatePickerBinding
import com.solretro.moduleview.databinding.ViewItemViewLibDatePickerItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Months of the calendar, each a title and a 7-column grid of days. Days with data carry a dot;
 * only days with data can be clicked.
 */
class ElinkDatePickerAdapter(
    private val list: List<ElinkDatePickerBean>,
    private val listener: IElinkDatePicker
) : RecyclerView.Adapter<ElinkDatePickerAdapter.MonthHolder>() {

    class MonthHolder(val binding: ViewItemViewLibDatePickerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
        val binding = ViewItemViewLibDatePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Set once when the holder is made, since the same grid is reused for every month the row
         * shows.
         */
        binding.rvItemViewLibDatePicker.layoutManager = GridLayoutManager(parent.context, 7)
        return MonthHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: MonthHolder, position: Int) {
        val month = list[position]
        holder.binding.tvItemViewLibDatePicker.text =
            SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date(month.timestamp))
        // A fresh DayAdapter on each bind replaces the previous month's cells when a row is
        // recycled.
        holder.binding.rvItemViewLibDatePicker.adapter = DayAdapter(month.list, listener)
    }

    private class DayHolder(val binding: ViewItemViewLibDatePickerItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class DayAdapter(
        private val days: List<ElinkDatePickerItemBean>,
        private val listener: IElinkDatePicker
    ) : RecyclerView.Adapter<DayHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder =
            DayHolder(ViewItemViewLibDatePickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = days.size

        override fun onBindViewHolder(holder: DayHolder, position: Int) {
            val item = days[position]
            holder.binding.apply {
                // The return inside apply leaves onBindViewHolder, since apply is inline. Clearing
                // the text, dot and click matters because a holder may be recycled from a real
                // day.
                if (item.timestamp < 0) {
                    tvDate.text = ""
                    vDot.visibility = View.INVISIBLE
                    root.setOnClickListener(null)
                    return
                }
                // The day number comes from the default time zone; for example, any time on the
                // 5th gives "5".
                tvDate.text = Calendar.getInstance().apply { timeInMillis = item.timestamp }
                    .get(Calendar.DAY_OF_MONTH).toString()
                tvDate.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
                tvDate.setTextColor(
                    ContextCompat.getColor(root.context, if (item.isSelected) R.color.theme_green else R.color.blackTextColor)
                )
                vDot.visibility = if (item.hasData) View.VISIBLE else View.INVISIBLE
                // Clicks are cleared on days without data because a recycled holder may still
                // carry a listener from a day that had data.
                if (item.hasData) {
                    root.setOnClickListener { listener.onItemClicked(item) }
                } else {
                    root.setOnClickListener(null)
                }
            }
        }
    }
}
