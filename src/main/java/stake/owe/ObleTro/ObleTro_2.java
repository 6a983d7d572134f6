package stake.owe.ObleTro;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Renderer of chart data: made with the chart's data and its transformer; subclasses draw the
 * data, the values, the highlights and the extras.
 */
public abstract class ObleTro_2 {

    public final toe.CarTouch.CarTouch.ObleTro.ObleTro_2 chart;
    public final curious.president.CarTouch.CarTouch.ObleTro_2 transformer;
    public Paint strokePaint;
    /**
     * Paint of the value labels: dark grey, centred on their x position, 9 dp (as DataRenderer's).
     */
    public Paint aPb;

    public ObleTro_2(toe.CarTouch.CarTouch.ObleTro.ObleTro_2 chart, curious.president.CarTouch.CarTouch.ObleTro_2 transformer) {
        this.chart = chart;
        this.transformer = transformer;
        aPb = new Paint(Paint.ANTI_ALIAS_FLAG);
        aPb.setColor(Color.rgb(63, 63, 63));
        aPb.setTextAlign(Paint.Align.CENTER);
        aPb.setTextSize(9f * Resources.getSystem().getDisplayMetrics().density);
    }

    public abstract void o000oOO0(Canvas c);

    public abstract void oo0Oo0o(Canvas c);

    public abstract void o000oOO0(Canvas c, bury.ObleTro.CarTouch_2[] highlights);

    public abstract void oooOOooO(Canvas c);

    public abstract void o00O000o();
}
