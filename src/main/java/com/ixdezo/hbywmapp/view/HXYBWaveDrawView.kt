/*
 * Draws a sine wave along the view's vertical middle on every onDraw, as a stroked path rebuilt
 * from scratch each time.
 */
package com.ixdezo.hbywmapp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/** A decorative wave line across the view's width, drawn in the app's main colour. */
class HXYBWaveDrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = 0xFF1565C0.toInt()
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val mid = height / 2f
        path.reset()
        path.moveTo(0f, mid)
        var x = 0f
        while (x <= w) {
            // x/w*4π gives two full waves across the width, with an amplitude of 0.6 of half the
            // height: at height 100 the line swings between 20 and 80. Points are 4 pixels apart.
            path.lineTo(x, mid + sin(x / w * 4 * PI).toFloat() * mid * 0.6f)
            x += 4f
        }
        canvas.drawPath(path, paint)
    }
}
