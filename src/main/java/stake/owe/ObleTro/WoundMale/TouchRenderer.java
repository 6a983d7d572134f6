/*
 * Renders the highlight indicator and also holds a TouchHelper. It passes the transformer, the
 * data and the viewport bounds to IndicatorRenderer and keeps its own reference to the same
 * RenderSource as highlightData. Both of its drawing overrides are native.
 */
package stake.owe.ObleTro.WoundMale;

import com.s.ma;

import com.s.s;

import android.graphics.Canvas;
import android.graphics.PointF;


import toe.cross.bell.TouchHelper;

public class TouchRenderer extends curious.sin.settle.IndicatorRenderer {

    public final TouchHelper touchHelper;
    public pack.simple.actor.six.RenderSource highlightData;

    static {
        s.O0000oO0(1934, TouchRenderer.class);
        ma.O0000oO0_1934_30(TouchRenderer.class);
    }

    public TouchRenderer(curious.president.CarTouch.CarTouch.ValueTransformer transformer,
            pack.simple.actor.six.RenderSource data,
            curious.president.ObleTro.ObleTro.ViewportBounds viewPortHandler,
            TouchHelper touchHelper){
        super(transformer, data, viewPortHandler);
        // This is the same object handed to super; reassigning this field later leaves what was
        // passed to the superclass unchanged.
        this.highlightData = data;
        this.touchHelper = touchHelper;
    }

    @Override
    public native void o000oOO0(final Canvas c, float pos, PointF touchPos);

    @Override
    public native void OO0OOOo(final Canvas c);
}
