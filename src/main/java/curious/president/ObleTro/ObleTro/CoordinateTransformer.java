/*
 * Ties a viewport handler to four matrices (main, inverse, saved and temporary) that the native
 * methods use to map chart values. The constructor only stores the viewport. Native overloads work
 * on point arrays, on rectangles with an angle, on paths, and on several data set types, and most
 * of the data set overloads return float arrays. The matrix getters and the forced refresh are
 * native as well.
 */
package curious.president.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;


/**
 * Holds the matrices used to map chart values onto the viewport.
 */
public class CoordinateTransformer {

    /**
     * the viewport these matrices apply to
     */
    public curious.president.CarTouch.CarTouch.ViewportHandler viewport;

    public Matrix mainMatrix = new Matrix();

    public Matrix inverseMatrix = new Matrix();

    public Matrix savedMatrix = new Matrix();

    /**
     * Each field is a new identity Matrix per instance, so separate transformers never share
     * matrix state.
     */
    public Matrix tempMatrix = new Matrix();

    static {
        s.O0000oO0(69, CoordinateTransformer.class);
        ma.O0000oO0_69_170(CoordinateTransformer.class);
    }

    /**
     * There is no null check; the handler is kept exactly as passed.
     */
    public CoordinateTransformer(curious.president.CarTouch.CarTouch.ViewportHandler viewportHandler) {
        this.viewport = viewportHandler;
    }

    public native void o000oOO0(float fromX, float fromY, float toX, float toY);

    public native stake.owe.CarTouch.ObleTro.ValuePoint oOoo0o(float rotateZoomX, float rotateZoomY);

    public native void o000oOO0(float[] pts);

    public native void o000oOO0(RectF r, float deg);

    public native void oo0Oo0o(RectF r, float deg);

    public native void oo0Oo0o(float[] pts);

    /**
     * The point, marker and line overloads take x and y phase factors plus a from-to index range.
     * The series overload takes only a y phase.
     */
    public native float[] o000oOO0(pack.simple.ObleTro.PointDataSet dataSet, float phaseX, float phaseY,
                               int from, int to);

    public native float[] o000oOO0(partner.WoundMale.ObleTro.ObleTro.MarkerDataSet dataSet,
                               float phaseX, float phaseY, int from, int to);

    public native float[] o000oOO0(stake.hi.fee.SeriesDataSet dataSet, float phaseY);

    public native float[] o000oOO0(toe.significance.forward.ObleTro.LineSeries dataSet, float phaseX,
                               float phaseY, int from, int to);

    /**
     * The range data set overloads take an animator, plus an int and a single phase factor.
     */
    public native float[] o000oOO0(toe.CarTouch.ExpensivePipe.ObleTro.RangeDataSet dataSet, int fractionMinute,
                               pack.simple.ProperlyHome.ObleTro.ChartAnimator transformer, float phaseX);

    public native void OO0OOOo(boolean force);

    public native Matrix oO0oo0O0();

    public native Matrix oOoOOOo();

    public native void o000oOO0(Path path);

    public native float[] oo0Oo0o(toe.CarTouch.ExpensivePipe.ObleTro.RangeDataSet poolPortionValueFormatter
,
                               int index, pack.simple.ProperlyHome.ObleTro.ChartAnimator transformer, float phaseY);

}
