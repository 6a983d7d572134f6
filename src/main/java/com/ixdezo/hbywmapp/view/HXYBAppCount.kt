/*
 * Keeps a count between 1 and a maximum. Minus and plus ask change for one less or one more, and
 * change applies and reports only values in range. setCount sets the shown count and the limit
 * directly and reports nothing.
 */
package com.ixdezo.hbywmapp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A cart row's count: minus, the number, plus; a new count from 1 to the maximum goes to the listener. */
class HXYBAppCount @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val number = TextView(context)
    private var max = Int.MAX_VALUE
    private var count = 0
    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        addView(TextView(context).apply { text = "-"; setOnClickListener { change(count - 1) } })
        addView(number)
        addView(TextView(context).apply { text = "+"; setOnClickListener { change(count + 1) } })
    }

    fun setCount(maxCount: Int?, count: Int) {
        max = maxCount ?: Int.MAX_VALUE
        this.count = count
        number.text = count.toString()
    }

    fun setCountClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    private fun change(to: Int) {
        // For example, with max 3 and count 3, plus asks for 4 and is ignored; at 1, minus asks
        // for 0 and is ignored. A max below 1 makes every tap ignored.
        if (to in 1..max) {
            setCount(max, to)
            listener?.invoke(to)
        }
    }
}
