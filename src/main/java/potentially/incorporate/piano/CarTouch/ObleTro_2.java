package potentially.incorporate.piano.CarTouch;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base of the chart axis renderers: it keeps the view port, the axis and the transformer it is
 * built with, and the paint its labels are drawn with. The drawing steps are hooks that the axis
 * renderers override (their bodies are native there).
 */
public class ObleTro_2 {

    public final curious.president.CarTouch.CarTouch.ObleTro_2 viewPort;
    /** The axis drawn (the renderers pass their own axis types). */
    public final Object axis;
    public final curious.president.ObleTro.ObleTro.ObleTro_2 transformer;
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ObleTro_2(curious.president.CarTouch.CarTouch.ObleTro_2 viewPort, Object axis,
            curious.president.ObleTro.ObleTro.ObleTro_2 transformer) {
        this.viewPort = viewPort;
        this.axis = axis;
        this.transformer = transformer;
    }

    /** Computes the axis values for the visible range. */
    public void oooO0o0O(float min, float max) {
    }

    public void oo0Oo0o(float startX, float startY) {
    }

    /** Draws the labels at the given positions. */
    public void o000oOO0(Canvas canvas, float pos, float[] positions, float offset) {
    }

    public void oooO0o0O(Canvas canvas) {
    }

    public void oOo000(Canvas canvas) {
    }

    public void o0o0OO0o(Canvas canvas) {
    }

    public void OO0OOOo(Canvas canvas) {
    }
}
