package com.ixdezo.hbywmapp.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view for an article summary (HXYBMgm23Fragment's etvTitle rows). setExpandText shows the
 * given text; no collapse/expand toggle is drawn.
 */
class HXYBExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setExpandText(text: String) {
        this.text = text
    }
}
