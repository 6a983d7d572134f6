/*
 * A chart renderer that keeps its chart data and two paints. The constructor sets up one paint for
 * left-aligned labels and one for lines. Drawing to a Canvas, drawing text at a point, drawing
 * with a colour and data, and handling a data set are all native.
 */
package pack.simple.receive.ObleTro;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.s.ma;
import com.s.s;

public class LabeledChartRenderer extends curious.ObleTro.CarTouch.BaseChartRenderer {
    public curious.president.CarTouch.ChartData chartData;
    public Paint labelPaint;
    public Paint linePaint;

    static {
        // Registers this class's native methods.
        s.O0000oO0(1237, LabeledChartRenderer.class);
        ma.O0000oO0_1237_50(LabeledChartRenderer.class);
    }

    public LabeledChartRenderer(curious.president.CarTouch.CarTouch.ChartProvider chartProvider, curious.president.CarTouch.ChartData chartData) {
        super(chartProvider);
        this.chartData = chartData;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the edges of label glyphs.
        Paint paint = new Paint(1);
        this.labelPaint = paint;
        // The size passes 9 through the ChartUtils helper instead of being set as raw pixels.
        paint.setTextSize(stake.owe.ObleTro.ObleTro.ChartUtils.Oo0O0OO(9.0f));
        this.labelPaint.setTextAlign(Paint.Align.LEFT);
        Paint paint2 = new Paint(1);
        this.linePaint = paint2;
        // Canvas.drawLine always strokes and ignores the style, so lines drawn with this paint are
        // 3 pixels wide even though the style is FILL.
        paint2.setStyle(Paint.Style.FILL);
        this.linePaint.setStrokeWidth(3.0f);
    }

    public native void o0o00Oo0(Canvas canvas);

    public native void o000oOO0(Canvas canvas, float x, float y, String text);

    public native void o000oOO0(Canvas canvas, float x, float y, int color, curious.president.CarTouch.ChartData data);

    public native void o000oOO0(stake.hi.CarTouch.ChartDataSet<?> dataSet);
}
