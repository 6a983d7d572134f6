package pack.simple.CarTouch.ObleTro;

import android.graphics.Canvas;

/**
 * Base of the data renderers of a chart: it keeps the chart's view port and animator; the
 * subclass draws the data (o000oOO0), its values (oo0Oo0o) and extras (oooOOooO) and makes its
 * buffers (o00O000o).
 */
public abstract class ObleTro_2 {

    public toe.CarTouch.CarTouch.ObleTro.ObleTro_2 viewPort;
    public curious.president.CarTouch.CarTouch.ObleTro_2 animator;

    public ObleTro_2(toe.CarTouch.CarTouch.ObleTro.ObleTro_2 viewPort, curious.president.CarTouch.CarTouch.ObleTro_2 animator) {
        this.viewPort = viewPort;
        this.animator = animator;
    }

    public abstract void o00O000o();

    public abstract void o000oOO0(Canvas canvas);

    public abstract void oo0Oo0o(Canvas canvas);

    public abstract void oooOOooO(Canvas canvas);

    /**
     * Draws the highlighted points.
     */
    public abstract void o000oOO0(Canvas canvas, bury.ObleTro.CarTouch_2[] highlights);
}
