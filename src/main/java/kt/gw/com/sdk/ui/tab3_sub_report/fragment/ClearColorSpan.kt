/*
 * A foreground color span that draws the text it covers fully transparent, so the text is hidden
 * but keeps its space.
 */
package kt.gw.com.sdk.ui.tab3_sub_report.fragment

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ForegroundColorSpan

/**
 * 清掉顏色的 span
 */
class ClearColorSpan @JvmOverloads internal constructor() : ForegroundColorSpan(Color.TRANSPARENT) {
    override fun updateDrawState(tp: TextPaint) {
        tp.color = Color.TRANSPARENT
    }
}
