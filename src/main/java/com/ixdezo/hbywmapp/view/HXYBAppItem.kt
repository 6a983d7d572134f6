/*
 * Builds a horizontal row from two text views: the title takes the layout's android:text and all
 * leftover width, so the content set by setContent sits at the right end.
 */
package com.ixdezo.hbywmapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A settings row: its title (android:text in the layout) on the left, its content on the right.
 */
class HXYBAppItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val content = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Index 0 of the returned array is android:text, and without that attribute the title is
        // empty. The array is recycled once it has been read.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        title.text = a.getText(0)
        a.recycle()
        title.setTextColor(0xFF212121.toInt())
        content.setTextColor(0xFF757575.toInt())
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(content)
    }

    fun setContent(text: String?) {
        content.text = text
    }
}
