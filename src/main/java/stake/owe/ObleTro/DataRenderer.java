/*
 * Base for chart renderers. The constructor passes the ValueTransformer to BaseRenderer, keeps the
 * DataAccessor and builds four Paint objects that subclasses and the native helpers draw with. All
 * defaults are fixed in the constructor, so a subclass that wants other colours, styles or sizes
 * must change these paints after calling super. The drawing passes are abstract and each concrete
 * renderer implements them. The remaining helpers are native and have no Java body.
 */
package stake.owe.ObleTro;

import com.s.ma;

import com.s.s;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import bury.ObleTro.HighlightInfo;


import stake.owe.ObleTro.ObleTro.ChartUtils;

public abstract class DataRenderer extends curious.ObleTro.CarTouch.BaseRenderer {

    public toe.CarTouch.CarTouch.ObleTro.DataAccessor data;

    public Paint paint;

    /**
     * paint for drawing fills
     */
    public Paint fillPaint;

    public Paint valuePaint;
    public Paint strokePaint;

    static {
        s.O0000oO0(1930, DataRenderer.class);
        ma.O0000oO0_1930_90(DataRenderer.class);
    }

    public DataRenderer(toe.CarTouch.CarTouch.ObleTro.DataAccessor data,
            curious.president.CarTouch.CarTouch.ValueTransformer transformer) {
        super(transformer);
        this.data = data;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Unlike the other three paints, this one is made with only DITHER_FLAG, so it draws
        // without anti-aliasing.
        paint = new Paint(Paint.DITHER_FLAG);
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(Color.rgb(63, 63, 63));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        // The text size goes through ChartUtils.Oo0O0OO, which multiplies by metrics.density, so
        // ChartUtils.init must have run first or metrics is null and this throws
        // NullPointerException; at density 2.0 the 9 becomes 18 pixels.
        valuePaint.setTextSize(ChartUtils.Oo0O0OO(9f));
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width of 2 is used as raw pixels, not converted from dp like the value text
        // size, so it looks thinner on dense screens.
        strokePaint.setStrokeWidth(2f);
        strokePaint.setColor(Color.rgb(255, 187, 115));
    }

    public native Paint hH();

    public native void o000oOO0(Canvas c, curious.ObleTro.YouPowder.LabelFormatter dataSet, float yValue,
            toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry entry, int xIndex, float pixelX, float pixelY,
            int textColor);

    public abstract void o000oOO0(Canvas c);

    public abstract void oo0Oo0o(Canvas c);

    /**
     * @param indices the highlighted values
     */
    public abstract void o000oOO0(Canvas c, HighlightInfo[] indices);

    public abstract void o00O000o();

    public abstract void oooOOooO(Canvas cvs);

    public native void oo0Oo0o(
            potentially.incorporate.crash.ObleTro.EntrySeries dataSet);
}
