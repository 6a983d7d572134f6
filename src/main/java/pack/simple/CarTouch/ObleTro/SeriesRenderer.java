package pack.simple.CarTouch.ObleTro;

import android.graphics.Canvas;

/**
 * Base of a combined chart's renderer: it keeps the animator and view port; the subclass draws
 * the data (o000oOO0), its highlighted values (o000oOO0 with the highlights), its values (oo0Oo0o) and extras (oooOOooO) and makes its buffers
 * (o00O000o).
 */
public abstract class SeriesRenderer {

    public toe.CarTouch.CarTouch.ObleTro.ChartAnimator animator;
    public curious.president.CarTouch.CarTouch.ViewportHandler viewPortHandler;

    public SeriesRenderer(toe.CarTouch.CarTouch.ObleTro.ChartAnimator animator, curious.president.CarTouch.CarTouch.ViewportHandler viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    public abstract void o00O000o();

    public abstract void o000oOO0(Canvas canvas);

    public abstract void oo0Oo0o(Canvas canvas);

    public abstract void oooOOooO(Canvas canvas);

    /**
     * Draws the highlighted values.
     */
    public abstract void o000oOO0(Canvas canvas, bury.ObleTro.HighlightInfo[] highlights);
}
