/*
 * Abstract ViewGroup base for charts over a ChartDataModel type T. It holds the current data,
 * renderers, highlighter, transformer, viewport manager, listeners and display settings in public
 * fields, and each chart type must supply calcMinMax, calculateOffsets and getMarkerPosition.
 * Every constructor calls the native init right after the ViewGroup constructor. At that point
 * this class's field initializers have run, but a subclass's initializers and constructor body
 * have not, so anything init reaches in a subclass sees unset fields. Nearly all behaviour, from
 * setData to onDraw and layout, is native; the Java side fixes only field defaults and constructor
 * order.
 */
package stake.owe.apple.quietly;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;


import java.util.ArrayList;

import pack.simple.actor.six.ChartMarkerView;

import stake.hi.CarTouch.ChartViewContract;

public abstract class ChartView<T extends stake.hi.CarTouch.ChartDataModel<? extends potentially.incorporate.crash.ObleTro.EntrySeries<? extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry>>>
        extends ViewGroup
        implements ChartViewContract {

    public Paint paint;
    public String mNoDataText;
    /**
     * This starts null, so the view has no data until setData or a direct assignment supplies
     * some.
     */
    public T mCurrentData = null;
    /**
     * The list is created empty by the field initializer, which runs before init is called in
     * every constructor, so init can already add to it.
     */
    public ArrayList<Runnable> mJobs = new ArrayList<>();
    /**
     * Touch input, marker views, hardware acceleration and unbinding all default to on; each has a
     * native setter.
     */
    public boolean mTouchEnabled = true;

    public boolean mDrawMarkerViews = true;
    public boolean hardwareAccelerationEnabled = true;
    public boolean unbindEnabled = true;

    public String mNoDataTextDescription = "";

    /**
     * All four extra offsets start at zero; setExtraOffsets replaces them together in left, top,
     * right, bottom order.
     */
    public float extraLeftOffset = 0.f;
    public float extraTopOffset = 0.F;
    public float extraRightOffset = 0.f;
    public float extraBottomOffset = 0.f;

    public boolean mHighLightPerTapEnabled = true;
    public boolean mainEnabled = false;
    /**
     * Tap highlighting defaults to on and mainEnabled to off, while the description starts as the
     * literal text Description.
     */
    public String descriptionText = "Description";

    /**
     * This is null by default, meaning no description position has been set.
     */
    public PointF descriptionPosition;

    public curious.president.CarTouch.ViewportManager viewPortHandler;

    public Paint noDataPaint;

    public Paint descriptionPaint;

    /**
     * This starts null rather than as an empty array, so readers must check for null before taking
     * its length.
     */
    public bury.ObleTro.HighlightInfo[] indicesToHighlight;

    public boolean mDragDecelerationEnabled = true;

    /**
     * The default friction is 0.9 and can be replaced through the native
     * setDragDecelerationFrictionCoef; deceleration itself is on by default and is not under way
     * at construction.
     */
    public float mDragDecelerationFriction = 0.9f;

    public boolean mDragDecelerating = false;

    public toe.elect.ObleTro.ChartTouchListener onTouchListener;

    public ChartMarkerView markerView;

    public curious.president.CarTouch.CarTouch.ValueTransformer transformer;

    public toe.CarTouch.CarTouch.ObleTro.DataAccessor dataAccessor;

    public curious.ObleTro.YouPowder.LabelFormatter labelFormatter;

    public toe.significance.forward.YouPowder.ChartGestureListener chartTouchListener;

    public partner.ObleTro.ObleTro.WoundMale.ValueSelectionListener selectionListener;

    public stake.owe.ObleTro.CarTouch.AxisRenderer xAxisRenderer;

    public stake.owe.ObleTro.DataRenderer renderer;

    public bury.ObleTro.ObleTro.ObleTro.ChartHighlighter highlighter;

    public pack.simple.receive.ObleTro.ChartGestureDetector mGestureDetector;

    static {
        s.O0000oO0(1929, ChartView.class);
        ma.O0000oO0_1929_710(ChartView.class);
    }

    public native void init();

    public ChartView(Context context) {
        super(context);
        // init runs after ViewGroup is built and after this class's field defaults are in place,
        // but before any subclass constructor body.
        init();
    }

    /**
     * This is the constructor used for inflation, with the same init order as the single-argument
     * one.
     */
    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public native void setData(T data);

    public native void hC();

    public native boolean hA();

    /**
     * Abstract with no default, so every concrete chart must compute its own value range.
     */
    public abstract void calcMinMax();

    /**
     * Also abstract; each chart type works out its own content offsets.
     */
    public abstract void calculateOffsets();

    public native void hD();

    @Override
    public native void onDraw(Canvas canvas);

    public native void Oo000o0(Canvas c);

    public native void oOoo0o(Canvas c);

    public native T hE();

    public native curious.president.CarTouch.ViewportManager hB();

    public native curious.president.CarTouch.CarTouch.ValueTransformer hF();

    public native bury.ObleTro.ObleTro.ObleTro.ChartHighlighter hG();

    public native stake.owe.ObleTro.CarTouch.AxisRenderer oo0000();

    public native int hi();

    @Override
    public native float hl();

    public native bury.ObleTro.HighlightInfo[] hq();

    public native boolean hp();

    public native boolean hr();

    public native boolean hs();

    public native float ht();

    public native toe.significance.forward.YouPowder.ChartGestureListener hu();

    public native float hv();

    public native float hw();

    public native float hx();

    public native float hy();

    public native float hz();

    /**
     * Marked deprecated; the other oo0Oo0o overloads take either one HighlightInfo or an array of
     * them.
     */
    @Deprecated
    public native void oooOOooO(bury.ObleTro.HighlightInfo high);

    public native void oo0Oo0o(bury.ObleTro.HighlightInfo high);

    public native void oo0Oo0o(bury.ObleTro.HighlightInfo[] highs);

    public native void o000oOO0(bury.ObleTro.HighlightInfo highlight, boolean callListener);

    /**
     * Each subclass decides how an entry and its highlight map to a position and what the returned
     * array holds.
     */
    public abstract float[] getMarkerPosition(toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry e, bury.ObleTro.HighlightInfo highlight);

    public native void oO00o0oo(float dragByX, float dragByY);

    public native void setDescription(String desc);

    @Override
    public native void onSizeChanged(int w, int h, int oldw, int oldh);

    @Override
    public native void onLayout(boolean changed, int l, int t, int r, int b);

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    @Override
    public native void onDetachedFromWindow();

    /**
     * This method is private, so it can be called only from within ChartView itself.
     */
    private native void O000Oo(View child);

    public native void oOoo0o(final Runnable r);

    public native void setTouchEnabled(boolean enabled);

    public native void setDescriptionTypeface(Typeface t);

    public native void setDescriptionTextSize(float size);

    public native void setDescriptionColor(int color);

    public native void setDescriptionPosition(float x, float y);

    public native void setDrawMarkerViews(boolean enabled);

    public native void setOnChartValueSelectedListener(partner.ObleTro.ObleTro.WoundMale.ValueSelectionListener l);

    public native void setMarkerView(ChartMarkerView v);

    public native void setOnTouchListener(toe.elect.ObleTro.ChartTouchListener l);

    public native void setOnChartGestureListener(toe.significance.forward.YouPowder.ChartGestureListener l);

    public native void setExtraLeftOffset(float offset);

    public native void setExtraTopOffset(float offset);

    public native void setExtraRightOffset(float offset);

    public native void setHighlightPerTapEnabled(boolean enabled);

    public native void setExtraBottomOffset(float offset);

    public native void setExtraOffsets(float left, float top, float right, float bottom);

    public native void setUnbindEnabled(boolean enabled);

    public native void setNoDataTextDescription(String text);

    public native void setNoDataText(String text);

    public native void setPaint(Paint p, int which);

    public native void setRenderer(stake.owe.ObleTro.DataRenderer renderer);

    public native void setHighlighter(bury.ObleTro.ObleTro.ObleTro.ChartHighlighter highlighter);

    public native void setDragDecelerationEnabled(boolean enabled);

    public native void setDragDecelerationFrictionCoef(float newValue);

    public native void setLogEnabled(boolean enabled);

    public native void setMain(boolean on);

    public native void setHardwareAccelerationEnabled(boolean enabled);

}
