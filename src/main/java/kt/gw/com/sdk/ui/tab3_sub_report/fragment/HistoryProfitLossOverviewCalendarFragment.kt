/*
 * Shows a month calendar of daily profit and loss, with each day cell drawn as a tinted rounded
 * tile that carries the day number and that day's amount, plus a text line with the running total
 * for the displayed month. Data comes from a presenter query for the last 90 days once a token is
 * obtained. That list, extended with placeholder "not started" days up to month end, is fed once
 * into initialCalendar. initialCalendar sets the date range, installs decorators (one
 * ProfitLossDayDecorator per day) and wires the selection and month-change listeners. If the
 * request fails, the same setup runs on generated zero-profit data instead.
 */
package kt.gw.com.sdk.ui.tab3_sub_report.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.LineBackgroundSpan
import android.util.TypedValue
import android.widget.ImageView

import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.toColorInt
import androidx.viewpager.widget.ViewPager

import com.base.act.BaseActivity
import com.app.sdk.databinding.FragmentHistoryProfitLossOverviewCalendarBinding
import com.base.common.GTConfig
import com.base.libs.ReqCallBack
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.abs
import kotlin.random.Random

import kt.com.base.bean.ProfitAndLossDailyReportRecord

class HistoryProfitLossOverviewCalendarFragment :
    fitness.attend.CarTouch.StatisticsParticipant.ParticipantFragment<FragmentHistoryProfitLossOverviewCalendarBinding>() {
    /**
     * Set at the start of initialCalendar and never cleared, so later token successes do not query
     * and decorate the calendar a second time.
     */
    private var isCalendarInitialized = false
    private val TAG = "HistoryProfitLossOverviewCalendarFragment"
    /**
     * Default colors for gains and losses; initViewData may swap them before the calendar is
     * built, and every drawable and span created later captures whichever values are current at
     * that moment.
     */
    private var profitColor = "#E24C3D".toColorInt() //涨
    private var lossColor = "#20B16C".toColorInt() //跌


    companion object {


        // Builds the fragment with an empty arguments Bundle; no state is passed in from outside.
        fun newInstance(): HistoryProfitLossOverviewCalendarFragment {

            val args = Bundle()

            val fragment = HistoryProfitLossOverviewCalendarFragment()
            fragment.arguments = args
            return fragment
        }

    }


    override fun getViewBinding(): FragmentHistoryProfitLossOverviewCalendarBinding {
        return FragmentHistoryProfitLossOverviewCalendarBinding.inflate(
            layoutInflater
        )
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewData() {
        // When the preference equals "greenRed" the two colors are swapped; any other value,
        // including null, keeps the default pairing.
        if (GTConfig.instance().prefColorConfig == "greenRed") {
            profitColor = "#20B16C".toColorInt() //涨
            lossColor = "#E24C3D".toColorInt() //跌
        } else {
            profitColor = "#E24C3D".toColorInt() //涨
            lossColor = "#20B16C".toColorInt() //跌
        }
    }

    override fun initLayoutView() {

    }

    /**
     * Data loading is triggered only here, so nothing is shown in the calendar until a token has
     * been obtained.
     */
    override fun getTokenSuccess() {
        loadProfitLossData()
    }

    override fun getTokenFail() {

    }

    /**
     * selectedDay records the last tapped day that passed the range checks; selectedMonth tracks
     * the month the calendar is showing and is read by showMonthTotal and by each day decorator's
     * isCurrentMonth lambda.
     */
    private var selectedDay: CalendarDay = CalendarDay.today()
    private var selectedMonth: CalendarDay = CalendarDay.today()
    /**
     * 自定义数据类
     * @param day 日期
     * @param takeProfit 盈亏
     * @property isNotStart 是否未开始
     */
    data class DailyProfitData(val day: CalendarDay, val takeProfit: Double) {
        // Kept outside the constructor, so it is not part of equals or hashCode and must be set
        // after construction; true makes the day draw "未开始" instead of an amount.
        var isNotStart: Boolean = false
    }

    /**
     * 初始化日历
     * @param profits 每日盈亏数据
     */
    fun initialCalendar(profits: List<DailyProfitData> = generateFakeDailyProfits()) {
        // profits must be non-empty: last() and first() below throw NoSuchElementException
        // otherwise. The list is also taken to be in ascending date order, since its last element
        // becomes the maximum date and its first marks where real data begins.
        if (binding == null) return
        // Set before any view work so that a second call through loadProfitLossData is blocked
        // even if something below throws.
        isCalendarInitialized = true
        // 1. 直接创建带内边距的 Drawable
        val positiveProfitDrawable = createRoundedColorDrawableWithPadding(
            context = requireContext(),
            color = (profitColor and 0x00FFFFFF) or (0x28 shl 24),  // 半透明
        )
        // Each state gets its own drawable: the unselected ones keep the color's RGB but replace
        // the alpha byte with 0x28, giving a faint tint, while the selected ones use the full
        // opaque color.
        val selectedProfitLossDecorator = createRoundedColorDrawableWithPadding(
            context = requireContext(), color = profitColor,

        )
        val negativeProfitDrawable = createRoundedColorDrawableWithPadding(
            context = requireContext(),
            color = (lossColor and 0x00FFFFFF) or (0x28 shl 24),  // 半透明
        )
        val selectedNegativeProfitDrawable = createRoundedColorDrawableWithPadding(
            context = requireContext(), color = lossColor,
        )
        val closedDrawable = createRoundedColorDrawableWithPadding(
            context = requireContext(), color = "#A1A1A1".toColorInt().and(0x00FFFFFF) or (0x28 shl 24),
        )
        val selectedClosedDrawable = createRoundedColorDrawableWithPadding(
            context = requireContext(), color = "#A1A1A1".toColorInt(),
        )

        binding.calendarView.apply {
            // The minimum date is day 1 of the month eleven months before the current one: start
            // of this month, plus one month, minus one year. If today is in month M, the earliest
            // page is month M-11.
            state().edit()
                .setMinimumDate(CalendarDay.from(Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1) // 强制设置为今天所在月的1号
                    add(Calendar.MONTH, 1) // 加1个月
                    add(Calendar.YEAR, -1) // 减1年
                }))
                .setMaximumDate(profits.last().day)
                .commit()
            // Future taps only show a toast but still update selectedDay; taps older than 90 days
            // show the retention notice and leave selectedDay unchanged; all other taps are
            // stored.
            setOnDateChangedListener { widget, date, selected ->
                if (date.calendar.after(CalendarDay.today().calendar)) {
                    (requireActivity() as BaseActivity).showToastPopWindow("未开始")
                    selectedDay = date
                } else {
                    val c1 = date.calendar
                    // The cut-off is exactly 90 days before today, so a day 90 days back is still
                    // accepted and day 91 is rejected.
                    val monthStartCalendar = CalendarDay.today().calendar.apply {
                        add(Calendar.DAY_OF_MONTH, -90) // 前推90天
                    }

                    if (c1.before(monthStartCalendar)) {
                        (requireActivity() as BaseActivity).showToastPopWindow("为确保数据的时效以及准确性，\napp端最多显示近90天之盈亏。")
                    } else {
                        selectedDay = date
                    }
                }
            }
        }

        // 6. 添加所有装饰器 (最底层到最顶层)
        binding.calendarView.addDecorator(BaseDayDecorator())// 最底层

        // Shared by every "-" placeholder span; its color and size are overwritten on each draw,
        // so the initial values only matter before the first draw.
        val textPaint = Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = 20f  // 固定文字大小
            color = Color.parseColor("#A1A1A1")
        }
        binding.calendarView.addDecorator(object : DayViewDecorator {
            override fun shouldDecorate(day: CalendarDay): Boolean {
                // Marks days earlier than the first data day, limited to the displayed month
                // (month only is compared), so days before the 90-day window show a dash instead
                // of an amount.
                return day.calendar.before(profits.first().day.calendar) && day.month == binding.calendarView.currentDate.month
            }

            override fun decorate(view: DayViewFacade) {
                view.addSpan(object : LineBackgroundSpan {
                    override fun drawBackground(
                        canvas: Canvas,
                        paint: Paint,
                        left: Int,
                        right: Int,
                        top: Int,
                        baseline: Int,
                        bottom: Int,
                        text: CharSequence,
                        start: Int,
                        end: Int,
                        lineNum: Int
                    ) {
                        val centerX = (left + right) / 2
                        // Reuses the color of the paint passed to the span, so the dash matches
                        // the calendar's own day-text color for that cell.
                        textPaint.color = paint.color
                        // Sizes are ratios of the cell canvas height; with a height of 84px the
                        // dash is 16px high and drawn on a baseline at 52px.
                        textPaint.textSize = canvas.height * 4 / 21f
                        // 绘制“-”（位于下半部分）
                        canvas.drawText(
                            "-",
                            centerX.toFloat(),
                            canvas.height * 13 / 21f,
                            textPaint
                        )
                    }
                })
            }
        })
        // Covers days after the current month's last day that fall in the displayed month, drawing
        // them as grey "未开始" tiles.
        binding.calendarView.addDecorator(
            NotStartDecorator(
                binding.calendarView,
                closedDrawable
            )
        )
        // Runs on every page change: it updates selectedMonth before showMonthTotal (which reads
        // it), and re-runs every decorator so the isCurrentMonth lambdas see the new month.
        binding.calendarView.setOnMonthChangedListener { widget, date ->
            selectedMonth = date
            showMonthTotal(profits, date.year, date.month)
            widget.invalidateDecorators()
            // 1. 反射获取 pager
            try {
                // Reads the library's private buttonPast and pager fields by reflection; any
                // failure, such as a renamed field, is swallowed and leaves the default arrow
                // behaviour.
                val buttonPastField = MaterialCalendarView::class.java.getDeclaredField("buttonPast")
                buttonPastField.isAccessible = true
                val buttonPast = buttonPastField.get(binding.calendarView) as ImageView
                if (binding.calendarView.minimumDate.year == date.year && binding.calendarView.minimumDate.month == date.month) {
                    buttonPast.isEnabled = true
                } else {
                    buttonPast.isEnabled = true;
                }
                val pagerField = MaterialCalendarView::class.java.getDeclaredField("pager")
                pagerField.isAccessible = true
                val pager = pagerField.get(binding.calendarView) as ViewPager
                // The listener is replaced on each month change and captures that month's date. On
                // the minimum month the arrow shows the 90-day notice instead of paging; otherwise
                // it moves the pager back one page with animation.
                buttonPast.setOnClickListener {
                    if (binding.calendarView.minimumDate.year == date.year && binding.calendarView.minimumDate.month == date.month) {
                        (requireActivity() as BaseActivity).showToastPopWindow("为确保数据的时效以及准确性，\napp端最多显示近90天之盈亏。")

                    } else {
                        pager.setCurrentItem(pager.currentItem - 1, true);
                    }
                }
            } catch (e: Exception) {

            }
        }
        // Selecting today and showing this month's total mirror the state the month-change
        // listener would set, because no month-change event fires for the initial page.
        binding.calendarView.setSelectedDate(CalendarDay.today())
        showMonthTotal(profits, CalendarDay.today().year, CalendarDay.today().month)

        // One decorator per data day; each only matches its own date, so a duplicated date in
        // profits gets two decorators that both apply to the same cell.
        for (item in profits) {
            binding.calendarView.addDecorator(
                ProfitLossDayDecorator(
                    item,
                    positiveProfitDrawable,
                    selectedProfitLossDecorator,
                    negativeProfitDrawable,//跌绿
                    selectedNegativeProfitDrawable,//跌绿
                    closedDrawable,
                    selectedClosedDrawable,
                    colorUp = profitColor,
                    colorDown = lossColor,
                    { it.day == CalendarDay.today() }, // 今天视为选中
                    { selectedMonth.year == it.day.year && selectedMonth.month == it.day.month }
                )
            )
        }


    }

    // String转CalendarDay
    fun stringToCalendarDay(dateStr: String?): CalendarDay? {
        // A new formatter per call, so no SimpleDateFormat instance is shared across threads. A
        // null or unparsable string makes parse throw; the exception is caught and printed, and
        // the method returns null.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var day: CalendarDay? = null
        try {
            val date = dateFormat.parse(dateStr)
            if (date != null) {
                day = CalendarDay.from(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return day
    }

    private fun showMonthTotal(profits: List<DailyProfitData>, year: Int, month: Int) {
        // Sums takeProfit for every entry in the given month and year; "not started" placeholders
        // add 0.0 from real data but their random amounts when built by generateFakeDailyProfits,
        // and an empty month totals 0.0.
        val monthTotal = profits.filter { it.day.month == month && it.day.year == year }
            .fold(0.0) { acc, item -> acc + item.takeProfit }
        // month is used directly as an index here, so it must be 0 to 11, matching the
        // Calendar.MONTH values used to build the CalendarDay objects.
        val monthInCn = arrayOf(
            "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"
        )
        // Both range checks read selectedMonth rather than the year and month arguments, so
        // selectedMonth must already point at the month being summarised.
        if (selectedMonth.calendar.after(CalendarDay.today().calendar)) {
            binding.monthTotalView.text = " ${monthInCn[month]}月累计盈亏：未开始"
            return
        }
        val c1 = selectedMonth.calendar
        // The cut-off is the first day of the month containing the date 90 days ago; a month that
        // starts before that shows "-" instead of a total, so a partially covered month still gets
        // a sum.
        val monthStartCalendar = CalendarDay.today().calendar.apply {
            add(Calendar.DAY_OF_MONTH, -90) // 前推90天
            set(Calendar.DAY_OF_MONTH, 1)
        }

        if (c1.before(monthStartCalendar)) {
            binding.monthTotalView.text = " ${monthInCn[month]}月累计盈亏：-"
            return
        }

// 获取带符号的金额文本
        val sign = if (monthTotal >= 0) "+" else "-"
        // The sign is added by hand and the magnitude is formatted with the default locale:
        // -12.345 becomes "-12.35" and 0.0 becomes "+0.00".
        val amountText = sign + String.format("%.2f", abs(monthTotal))


// 拼接完整文本
        val prefix = " ${monthInCn[month]}月累计盈亏："
        val fullText = prefix + amountText

// 创建 SpannableString
        val spannableString = SpannableString(fullText)

// 找到金额部分的起始位置
        val amountStart = fullText.indexOf(amountText)
        // The prefix contains no digits or signs, so indexOf finds the amount right after it and
        // only the amount is colored.
        val amountEnd = amountStart + amountText.length

// 根据值设置颜色
        val color = when {
            monthTotal > 0 -> profitColor // 正值用盈利颜色
            monthTotal < 0 -> lossColor // 负值用亏损颜色
            else -> Color.BLACK       // 零值用黑色
        }
        spannableString.setSpan(
            ForegroundColorSpan(color),
            amountStart,
            amountEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.monthTotalView.text = spannableString
    }

    /**
     * 状态
     */
    sealed class DateDecorateState {
        /**
         * Selection here means today's date, via the isSelected lambda passed in initialCalendar,
         * not the day the user tapped. Each branch of ProfitLossDayDecorator.decorate picks
         * drawable, paint colors and drawing routine for one of these states.
         */
        sealed class Selected : DateDecorateState() {
            object Profit : Selected()
            object Loss : Selected()
            object NoTrade : Selected()
            object NotStarted : Selected()
        }

        sealed class NotSelected : DateDecorateState() {
            object Profit : NotSelected()
            object Loss : NotSelected()
            object NoTrade : NotSelected()
            object NotStarted : NotSelected()
        }
    }

    /**
     * 每日盈亏装饰器
     * @param dateProfit 日期盈亏
     * @param positiveProfitDrawable 盈利背景
     * @param selectedProfitLossDecorator 选中盈利背景
     * @param negativeProfitDrawable 亏损背景
     * @param selectedNegativeProfitDrawable 选中亏损背景
     * @param closedDrawable 已结束背景
     * @param selectedClosedDrawable 选中已结束背景
     * @param colorUp 盈利颜色
     * @param colorDown 亏损颜色
     * @param isSelected 是否选中
     * @param isCurrentMonth 是否当前月
     */
    class ProfitLossDayDecorator(
        private val dateProfit: DailyProfitData,
        private val positiveProfitDrawable: Drawable,
        private val selectedProfitLossDecorator: Drawable,
        private val negativeProfitDrawable: Drawable,
        private val selectedNegativeProfitDrawable: Drawable,
        private val closedDrawable: Drawable,
        private val selectedClosedDrawable: Drawable,
        private val colorUp: Int = "#E24C3D".toColorInt(),
        private val colorDown: Int = "#20B16C".toColorInt(),
        val isSelected: (DailyProfitData) -> Boolean = { _ -> false },
        val isCurrentMonth: (DailyProfitData) -> Boolean = { _ -> false },
    ) : DayViewDecorator {

        // The paints belong to one decorator instance and are captured by the spans it adds;
        // decorate rewrites their colors and the spans rewrite their sizes, so a span draws with
        // whatever values were set last.
        private val profitTextPaint = Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = 18f  // 固定文字大小
            color = 0xffffffff.toInt()
        }
        private val dateTextPaint = Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = 24f  // 固定文字大小
            color = 0xffffffff.toInt()
            isFakeBoldText = true
        }

        // Equality of CalendarDay decides the match, so only the single cell for dateProfit.day is
        // decorated.
        override fun shouldDecorate(day: CalendarDay) = dateProfit.day == day

        override fun decorate(view: DayViewFacade) {
            // Cleared to transparent first, so an unselected day outside the displayed month,
            // where no branch below sets anything, is left without a tile.
            view.setSelectionDrawable(Color.TRANSPARENT.toDrawable())
            // 确定当前状态
            val state = when {
                // isNotStart is checked first, so a placeholder day with a nonzero amount still
                // shows "未开始". A NaN amount fails every comparison and falls to the else branch,
                // which is styled as selected no-trade.
                dateProfit.isNotStart && isSelected(dateProfit) -> DateDecorateState.Selected.NotStarted
                dateProfit.isNotStart && !isSelected(dateProfit) -> DateDecorateState.NotSelected.NotStarted
                dateProfit.takeProfit > 0.0 && isSelected(dateProfit) -> DateDecorateState.Selected.Profit
                dateProfit.takeProfit < 0.0 && isSelected(dateProfit) -> DateDecorateState.Selected.Loss
                dateProfit.takeProfit == 0.0 && isSelected(dateProfit) -> DateDecorateState.Selected.NoTrade
                dateProfit.takeProfit > 0.0 && !isSelected(dateProfit) -> DateDecorateState.NotSelected.Profit
                dateProfit.takeProfit < 0.0 && !isSelected(dateProfit) -> DateDecorateState.NotSelected.Loss
                dateProfit.takeProfit == 0.0 && !isSelected(dateProfit) -> DateDecorateState.NotSelected.NoTrade
                else -> DateDecorateState.Selected.NoTrade
            }
            // 根据不同状态应用不同装饰
            when (state) {
                is DateDecorateState.Selected.Profit -> {
                    profitTextPaint.color = 0xffffffff.toInt()
                    dateTextPaint.color = 0xffffffff.toInt()
                    view.setSelectionDrawable(selectedProfitLossDecorator)
                    // The original day text is covered by ClearColorSpan, and the day number is
                    // then redrawn by the span added next, in the upper part of the cell.
                    hideOriginallyDate(view)
                    drawProfitDate(view)
                }

                is DateDecorateState.Selected.Loss -> {
                    profitTextPaint.color = 0xffffffff.toInt()
                    dateTextPaint.color = 0xffffffff.toInt()
                    view.setSelectionDrawable(selectedNegativeProfitDrawable)
                    hideOriginallyDate(view)
                    drawProfitDate(view)
                }

                is DateDecorateState.Selected.NoTrade -> {
                    profitTextPaint.color = 0xffffffff.toInt()
                    dateTextPaint.color = 0xffffffff.toInt()
                    view.setSelectionDrawable(selectedClosedDrawable)
                    // 显示日期
                    hideOriginallyDate(view)
                    drawProfitDate(view)
                }

                is DateDecorateState.Selected.NotStarted -> {
                    profitTextPaint.color = 0xffffffff.toInt()
                    dateTextPaint.color = 0xffffffff.toInt()
                    view.setSelectionDrawable(selectedClosedDrawable)
                    // 显示日期
                    hideOriginallyDate(view)
                    drawNotStarted(view)
                }

                is DateDecorateState.NotSelected.Profit -> {
                    // Unselected states draw only while the cell's month is selectedMonth;
                    // otherwise the cell keeps the transparent background and the calendar's
                    // normal text.
                    if (isCurrentMonth(dateProfit)) {
                        profitTextPaint.color = colorUp
                        dateTextPaint.color = 0xff000000.toInt()
                        view.setSelectionDrawable(positiveProfitDrawable)
                        // 显示日期
                        hideOriginallyDate(view)
                        drawProfitDate(view)
                    }
                }

                is DateDecorateState.NotSelected.Loss -> {
                    if (isCurrentMonth(dateProfit)) {
                        profitTextPaint.color = colorDown
                        dateTextPaint.color = 0xff000000.toInt()
                        view.setSelectionDrawable(negativeProfitDrawable)
                        // 显示日期
                        hideOriginallyDate(view)
                        drawProfitDate(view)
                    }

                }

                is DateDecorateState.NotSelected.NoTrade -> {
                    if (isCurrentMonth(dateProfit)) {
                        view.setSelectionDrawable(closedDrawable)
                        // 显示日期
                        profitTextPaint.color = Color.parseColor("#A1A1A1")
                        dateTextPaint.color = 0xff000000.toInt()
                        hideOriginallyDate(view)
                        drawProfitDate(view)
                    }
                }

                is DateDecorateState.NotSelected.NotStarted -> {
                    if (isCurrentMonth(dateProfit)) {
                        profitTextPaint.color = Color.parseColor("#A1A1A1")
                        dateTextPaint.color = 0xff000000.toInt()
                        view.setSelectionDrawable(closedDrawable)
                        // 显示日期
                        hideOriginallyDate(view)
                        drawNotStarted(view)
                    }

                }
            }
        }

        private fun hideOriginallyDate(view: DayViewFacade) {
            // Added before the drawing spans on every decorated branch, so the calendar's own day
            // label does not appear on top of the custom text.
            view.addSpan(ClearColorSpan())
        }

        private fun drawNotStarted(view: DayViewFacade) {
            view.addSpan(object : LineBackgroundSpan {
                override fun drawBackground(
                    canvas: Canvas,
                    paint: Paint,
                    left: Int,
                    right: Int,
                    top: Int,
                    baseline: Int,
                    bottom: Int,
                    text: CharSequence,
                    start: Int,
                    end: Int,
                    lineNum: Int
                ) {
                    val centerX = (left + right) / 2

                    // 绘制日期（位于上半部分）和“未开始”
                    dateTextPaint.textSize = canvas.height * 6.5f / 21f
                    profitTextPaint.textSize = canvas.height * 4 / 21f
                    canvas.drawText(
                        dateProfit.day.day.toString(),
                        centerX.toFloat(),
                        canvas.height * 4 / 21f,
                        dateTextPaint
                    )
                    canvas.drawText(
                        "未开始",
                        centerX.toFloat(),
                        canvas.height * 11 / 21f,
                        profitTextPaint
                    )

                }
            })
        }

        private fun drawProfitDate(view: DayViewFacade) {
            view.addSpan(object : LineBackgroundSpan {
                override fun drawBackground(
                    canvas: Canvas,
                    paint: Paint,
                    left: Int,
                    right: Int,
                    top: Int,
                    baseline: Int,
                    bottom: Int,
                    text: CharSequence,
                    start: Int,
                    end: Int,
                    lineNum: Int
                ) {
                    val centerX = (left + right) / 2

                    // 绘制日期（位于上半部分）
                    dateTextPaint.textSize = canvas.height * 7 / 21f
                    canvas.drawText(
                        dateProfit.day.day.toString(),
                        centerX.toFloat(),
                        canvas.height * 4 / 21f,
                        dateTextPaint
                    )
                    // Amounts strictly between -1 and 1 (but not zero) keep two decimals, such as
                    // 0.456 giving "+ 0.46". All others are truncated toward zero, such as -1234.9
                    // giving "- 1234"; zero gives "+ 0".
                    val profitText = if (abs(dateProfit.takeProfit) < 1.0 && abs(dateProfit.takeProfit) > 0.0) {
                        (if (dateProfit.takeProfit >= 0) "+ " else "- ") + String.format("%.2f", abs(dateProfit.takeProfit))
                    } else {
                        (if (dateProfit.takeProfit >= 0) "+ " else "- ") + abs(dateProfit.takeProfit).toInt().toString()
                    }

                    // 动态调整文字大小
                    profitTextPaint.textSize = when {
                        // Longer labels shrink to fit the cell: "+ 1234567" (9 characters) uses
                        // 3.5/21 of the height, and "+ 12345678" (10 characters) uses 2.5/21.
                        profitText.length > 9 -> canvas.height * 2.5f / 21f
                        profitText.length > 7 -> canvas.height * 3.5f / 21f
                        else -> canvas.height * 4 / 21f
                    }

                    canvas.drawText(
                        profitText,
                        centerX.toFloat(),
                        canvas.height * 11 / 21f,
                        profitTextPaint
                    )
                }
            })
        }

    }

    // 在Fragment中使用
    private fun createRoundedColorDrawableWithPadding(
        context: Context,
        color: Int,
        insetDp: Float = 2f,  // 内边距大小(dp)
        cornerRadiusDp: Float = 2f  // 圆角大小(dp)
    ): InsetDrawable {
        // Both sizes are converted from dp to pixels with the device density, and the inset is
        // truncated to an int; at density 3 the default 2dp gives a 6px inset and a 6px corner
        // radius.
        return InsetDrawable(
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(color)
                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    cornerRadiusDp,
                    context.resources.displayMetrics
                )
            },
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                insetDp,
                context.resources.displayMetrics
            ).toInt()
        )
    }

    /**
     * Builds the data used when the request fails: the last `days` days ending today, oldest first
     * after reversing, each with 0.0 profit so they draw as no-trade tiles, followed by the
     * not-started days up to month end.
     */
    private fun generateFakeDailyProfits(days: Int = 30): List<DailyProfitData> {
        // 生成近 days 天的盈亏数据（盈亏均为0）
        val historyData = (0 until days).map {
            // Index 0 is today and index days-1 is the oldest day, hence the reversal before
            // returning.
            val day = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, -it)
            }
            val takeProfit =
                0.0
            if (abs(takeProfit) > 10000000.0) {
                DailyProfitData(
                    CalendarDay.from(
                        day.get(Calendar.YEAR),
                        day.get(Calendar.MONTH),
                        day.get(Calendar.DAY_OF_MONTH)
                    ), takeProfit
                )
            } else {
                DailyProfitData(
                    CalendarDay.from(
                        day.get(Calendar.YEAR),
                        day.get(Calendar.MONTH),
                        day.get(Calendar.DAY_OF_MONTH)
                    ), takeProfit
                )
            }
        }
        val notStartList = mutableListOf<DailyProfitData>()
        val currentCalendar = Calendar.getInstance()
        val endCalendar = currentCalendar.clone() as Calendar
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))

        while (currentCalendar.before(endCalendar) || currentCalendar == endCalendar) {
            val calendarDay = CalendarDay.from(
                currentCalendar.get(Calendar.YEAR),
                currentCalendar.get(Calendar.MONTH),
                currentCalendar.get(Calendar.DAY_OF_MONTH)
            )

            val dateProfit = DailyProfitData(calendarDay, Random.nextDouble(50.0, 500.0))
            dateProfit.isNotStart = true
            notStartList.add(dateProfit)
            // 移动到下个月同一天
            currentCalendar.add(Calendar.MONTH, 1)
        }
        notStartList[0].isNotStart = false
        return historyData.reversed() + generateDaysToMonthEnd()
    }

    /**
     * Returns one not-started entry with 0.0 profit for each day from tomorrow through the last
     * day of this month. On the month's last day tomorrow falls in the next month, so the list is
     * empty.
     */
    fun generateDaysToMonthEnd(): List<DailyProfitData> {
        val dailyProfits = mutableListOf<DailyProfitData>()

        // 开始日期（当天）
        val today = Calendar.getInstance()

        // 开始日期（明天）
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.DAY_OF_MONTH, 1)

        // 判断今天和明天是否在同一个月
        if (today.get(Calendar.MONTH) != startDate.get(Calendar.MONTH)) {
            // 如果不在同一个月，返回空列表
            return dailyProfits
        }

        // 结束日期（本月最后一天）
        val endDate = startDate.clone() as Calendar
        // endDate is cloned from startDate, so both carry the same time of day and the inclusive
        // loop compares them exactly, ending after the month's last day.
        endDate.set(Calendar.DAY_OF_MONTH, endDate.getActualMaximum(Calendar.DAY_OF_MONTH))

        // 遍历从明天到月底的所有日期
        while (startDate.before(endDate) || startDate == endDate) {
            // 创建 CalendarDay 对象
            val calendarDay = CalendarDay.from(
                startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH)
            )
            val dateProfit = DailyProfitData(
                calendarDay,
                0.0
            )
            dateProfit.isNotStart = true
            // 添加到列表
            dailyProfits.add(dateProfit)

            // 移动到下一天
            startDate.add(Calendar.DAY_OF_MONTH, 1)
        }

        return dailyProfits
    }

    private fun loadProfitLossData() {
        // Skips the request once the calendar is built or while there is no binding, so repeated
        // token callbacks cost nothing.
        if (isCalendarInitialized || binding == null) return
        presenter.queryProfitAndLossDailyReport(
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                Calendar.getInstance().apply {
                    // The query covers today minus 90 days through today, formatted yyyy-MM-dd in
                    // the default locale, matching the 90-day limits enforced by the tap and total
                    // checks.
                    add(Calendar.DAY_OF_MONTH, -90) // 减90天
                }.time
            ),
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                Calendar.getInstance().time
            ), object : ReqCallBack<Any> {
                override fun onReqSuccess(result: Any?) {
                    // The result is turned back into text with toString and parsed as JSON, so it
                    // has to produce the JSON body of the report.
                    val profitAndLossDailyReport = Gson().fromJson(
                        result.toString(),
                        ProfitAndLossDailyReportRecord::class.java
                    )
                    val takeProfitList =
                        profitAndLossDailyReport.data.profitAndLossReportList.map {
                            // A reportDate that stringToCalendarDay cannot parse yields null, and
                            // the !! then throws inside this callback; a null takeProfit counts as
                            // 0.0.
                            stringToCalendarDay(it.reportDate)!! to (it.takeProfit?.toDouble() ?: 0.0)
                        }
                    initialCalendar(
                        takeProfitList.map { DailyProfitData(it.first, it.second) } + generateDaysToMonthEnd())
                }

                override fun onReqFailed(errMsg: String) {
                    if (binding==null) return
                    // Existing decorators are removed before the generated zero-profit data is
                    // shown.
                    binding!!.calendarView.removeDecorators()
                    initialCalendar()
                }
            })
    }

    class NotStartDecorator(
        private val calendarView: MaterialCalendarView,
        private val closedDrawable: Drawable,
    ) : DayViewDecorator {
        private val profitTextPaint = Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = 18f  // 固定文字大小
            color = 0xffffffff.toInt()
        }

        /**
         * Builds the current month's last day (first of next month minus one day) and matches
         * later days in the displayed month. Only the month number of the displayed page is
         * compared, not the year.
         */
        override fun shouldDecorate(day: CalendarDay): Boolean {
            val calendar = CalendarDay.today().calendar
            calendar.add(Calendar.MONTH, 1) // 加1个月
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            return day.isAfter(CalendarDay.from(calendar)) && day.month == calendarView.currentDate.month // 如果日期在当前月之后，应用装饰
        }

        override fun decorate(view: DayViewFacade) {

            view.setSelectionDrawable(Color.TRANSPARENT.toDrawable())
            profitTextPaint.color = Color.parseColor("#A1A1A1")
            // The transparent drawable set first is replaced right away by the grey tile, so every
            // matched day shows closedDrawable.
            view.setSelectionDrawable(closedDrawable)
            drawNotStarted(view)
        }

        private fun drawNotStarted(view: DayViewFacade) {
            view.addSpan(object : LineBackgroundSpan {
                override fun drawBackground(
                    canvas: Canvas,
                    paint: Paint,
                    left: Int,
                    right: Int,
                    top: Int,
                    baseline: Int,
                    bottom: Int,
                    text: CharSequence,
                    start: Int,
                    end: Int,
                    lineNum: Int
                ) {
                    val centerX = (left + right) / 2

                    // 动态调整文字大小
                    profitTextPaint.textSize =
                        canvas.height * 4f / 21f

                    canvas.drawText(
                        "未开始",
                        centerX.toFloat(),
                        canvas.height * 11.5f / 21f,
                        profitTextPaint
                    )
                }
            })
        }
    }


}
