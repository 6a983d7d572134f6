/*
 * Draws a value axis onto a Canvas. The constructor passes the viewport and transformer to
 * AxisRendererBase, keeps the ValueAxis and prepares the text and highlight paints. The native
 * methods take a Canvas, bounds, position arrays or start/end float pairs.
 */
package potentially.incorporate.piano.renderer;

import com.s.ma;

import com.s.s;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;


public class ValueAxisRenderer extends pack.simple.render.axis.AxisRendererBase {

    public partner.medium.axis.value.ValueAxis highlightSet;
    public Paint highlightPaint;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1285, ValueAxisRenderer.class);
        ma.O0000oO0_1285_90(ValueAxisRenderer.class);
    }

    public ValueAxisRenderer(curious.president.view.port.ViewportBounds viewport,
                            partner.medium.axis.value.ValueAxis highlightSet,
                            curious.president.transform.matrix.ValueTransformer transformer) {
        super(viewport, transformer);
        this.highlightSet = highlightSet;

        // fillPaint is inherited and must already exist when super returns. It is set to black,
        // with a text size equal to what ChartUtils.Oo0O0OO returns for 10f.
        fillPaint.setColor(Color.BLACK);
        fillPaint.setTextSize(stake.owe.ObleTro.ObleTro.ChartUtils.Oo0O0OO(10f));

        // A separate paint: anti-aliased, gray, 1 unit wide and in STROKE style, so shapes drawn
        // with it are outlined rather than filled.
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(Color.GRAY);
        highlightPaint.setStrokeWidth(1f);
        highlightPaint.setStyle(Paint.Style.STROKE);
    }

    public native void OO0OOOo(Canvas c);

    public native void o000oOO0(Canvas c, float left, float top, float right, float bottom);

    public native void o000oOO0(Canvas c, float fixedPosition, float[] positions, float offset);

    public native void o0o0OO0o(Canvas c);

    public native void oOo000(Canvas c);

    public native void oo0Oo0o(float start, float end);

    public native void oooO0o0O(float start, float end);

    public native void oooO0o0O(Canvas c);
}
