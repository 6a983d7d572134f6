package pack.simple.render.axis;

import android.graphics.Paint;

/**
 * Base of the axis renderers: it keeps the view port and the value transformer, and the paint
 * its axis is filled with.
 */
public abstract class AxisRendererBase {

    public curious.president.view.port.ViewportBounds viewport;
    public curious.president.transform.matrix.ValueTransformer transformer;
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxisRendererBase(curious.president.view.port.ViewportBounds viewport,
            curious.president.transform.matrix.ValueTransformer transformer) {
        this.viewport = viewport;
        this.transformer = transformer;
    }
}
