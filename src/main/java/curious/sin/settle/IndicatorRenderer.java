package curious.sin.settle;

/**
 * Written for the hidden part with the members its callers use.
 */
public class IndicatorRenderer {
    public IndicatorRenderer(curious.president.CarTouch.CarTouch.ValueTransformer p0, pack.simple.actor.six.RenderSource p1, curious.president.ObleTro.ObleTro.ViewportBounds p2) {
    }
    public void o000oOO0(android.graphics.Canvas c, float pos, android.graphics.PointF touchPos) {}
    public void OO0OOOo(android.graphics.Canvas c) {}
}
