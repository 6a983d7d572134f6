package pack.simple.CarTouch.StatisticsParticipant;

import android.graphics.Canvas;

/**
 * Base of a data renderer (the candle renderer's): it keeps the chart's animator and view port
 * handler; the subclass draws the data (o000oOO0), its values (oo0Oo0o) and extras (oooOOooO) and
 * makes its buffers (o00O000o).
 */
public abstract class StatisticsParticipant_2 {

    public toe.CarTouch.CarTouch.StatisticsParticipant.StatisticsParticipant_2 animator;
    public curious.president.CarTouch.CarTouch.ViewportHandler viewPortHandler;

    public StatisticsParticipant_2(toe.CarTouch.CarTouch.StatisticsParticipant.StatisticsParticipant_2 animator, curious.president.CarTouch.CarTouch.ViewportHandler viewPortHandler) {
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
    public abstract void o000oOO0(Canvas canvas, bury.StatisticsParticipant.CarTouch_2[] highlights);
}
