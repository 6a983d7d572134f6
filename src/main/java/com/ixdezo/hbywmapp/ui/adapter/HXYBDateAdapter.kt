/*
 * Shows a row of calendar days, each with its day number and weekday, and keeps one day selected.
 * selectedDate starts at the current moment, and binding compares each cell's year, month and day
 * with it. The match gets the selected style, later days get dark text and the rest get grey. A
 * click stores the cell's date, fires onDateClickListener and rebinds every cell. The first time a
 * selected cell is bound, the listener also fires once, so the host receives an initial date
 * without any tap.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybItemDateBinding
import com.ixdezo.hbywmapp.utils.HXYBStringFormatter
import java.util.Calendar

/**
 * HXYB - 日期item适配器
 */
class HXYBDateAdapter(
    private val context: Context,
    private val items: ArrayList<Calendar>,
    private var onDateClickListener:((calendar: Calendar) -> Unit)? = null
): RecyclerView.Adapter<HXYBDateAdapter.DateViewHolder>() {
    private var selectedDate: Calendar? = null
    /**
     * Guards the one-time callback in bind; once false, it stays false for the life of this
     * adapter.
     */
    private var fistPick: Boolean = true
    /**
     * Indexed by DAY_OF_WEEK minus one, so it needs seven entries starting with Sunday.
     */
    private val weekDays: Array<String> = context.resources.getStringArray(R.array.calendar_week)

    init {
        selectedDate = Calendar.getInstance()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val binding = HxybItemDateBinding.inflate(LayoutInflater.from(context),parent, false)
        return DateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val date = items[position]
        holder.bind(date)
    }

    override fun getItemCount() = items.size

    /**
     * 获取日期是周几
     */
    private fun getWeekDay(calendar: Calendar):String {
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); a Wednesday gives 4, which reads
        // weekDays[3].
        return weekDays[dayOfWeek - 1]
    }

    /**
     * 获取日期是几号
     */
    private fun getMonthDay(calendar: Calendar): String {
        val date = HXYBStringFormatter.instance().toDate(calendar.time)
        // Keeps the formatted text from index 8 on; a string shorter than eight characters makes
        // substring throw.
        return date.substring(8)
    }

    private fun isToday(calendar: Calendar):Boolean {
        val today = Calendar.getInstance()
        // Compares year and day of year only, so any time on the same date counts as today.
        return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }

    private fun isAfterToday(calendar: Calendar): Boolean {
        val today = Calendar.getInstance()
        // Compares full instants, not dates: a cell for today at a later hour counts as after,
        // while one at an earlier hour does not.
        return calendar.after(today)
    }

    inner class DateViewHolder(private val binding: HxybItemDateBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind(item: Calendar) {
            binding.tvNum.text = getMonthDay(item)
            binding.root.setOnClickListener{
                selectedDate = item
                onDateClickListener?.invoke(item)
                // Every cell is rebound so the old selection loses its highlight and the new one
                // gains it.
                notifyDataSetChanged()
            }

            val itemYear = item.get(Calendar.YEAR)
            val selectYear = selectedDate?.get(Calendar.YEAR)
            if (selectYear != null && itemYear == selectYear) {
                val itemMonth = item.get(Calendar.MONTH)
                val selectMonth = selectedDate?.get(Calendar.MONTH)
                if (selectMonth != null && itemMonth == selectMonth ) {
                    val itemDay = item.get(Calendar.DAY_OF_MONTH)
                    val selectDay = selectedDate?.get(Calendar.DAY_OF_MONTH)
                    if (selectDay != null && itemDay == selectDay) {
                        binding.tvNum.setTextColor(ContextCompat.getColorStateList(binding.tvNum.context,R.color.white))
                        binding.tvNum.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        binding.tvNum.setBackgroundResource(R.drawable.hxyb_home_date_bg)
                        binding.tvDay.text = getWeekDay(item)
                        if (fistPick) {
                            onDateClickListener?.invoke(item)
                            fistPick = false
                        }
                        // Returns before the styling below so the selected look is not
                        // overwritten.
                        return
                    }
                }

            }
            if (isAfterToday(item)) {
                binding.tvNum.setTextColor(ContextCompat.getColorStateList(binding.tvNum.context,R.color.hxyb_color_030A22))
                binding.tvNum.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvNum.setBackgroundResource(R.drawable.transparent_bg)
                binding.tvDay.text = getWeekDay(item)
                binding.tvDay.setBackgroundColor(ContextCompat.getColor(binding.tvDay.context,R.color.hxyb_color_000))
            }else {
                binding.tvNum.setTextColor(ContextCompat.getColorStateList(binding.tvNum.context,R.color.hxyb_color_B1B1B1))
                binding.tvNum.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.tvNum.setBackgroundResource(R.drawable.transparent_bg)
                binding.tvDay.text = getWeekDay(item)
                binding.tvDay.setBackgroundColor(ContextCompat.getColor(binding.tvDay.context,R.color.hxyb_color_000))
            }
        }
    }
}
