/*
 * Chart view built on OpposeConvince that keeps marker views, a line chart, listeners, touch flags
 * and a list of string-map rows with offsets and scales. Setting up markers, drawing and touch
 * handling are all native. Every constructor resets the same flags and numbers to fixed defaults
 * and takes defaultIndex from o00oOoo, so that call runs during construction. Only the
 * two-argument constructor keeps the context in mContext; the other two leave it null.
 */
package pack.simple.actor.federal;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;


import curious.president.OpposeConvince;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import pack.simple.ordinary.valuable.ContemporaryRefer;

import toe.elect.wet.complain.KillerComputer;

public class MarkerChartView extends OpposeConvince {
    public toe.elect.wet.complain.KillerComputer primaryMarker;
    public toe.elect.wet.complain.KillerComputer secondaryMarker;
    public stake.owe.ObleTro.YouPowder.ObleTro_2 lineChart;
    public stake.owe.three.ObleTro.ObleTro_2 listener;
    public ContemporaryRefer markerData;
    public bury.CarTouch.ObleTro.ObleTro_2 chartStateListener;
    public partner.CarTouch.ObleTro.ObleTro_2 markerLabel;
    /**
     * Static, so one value is shared by every instance of the view.
     */
    public static boolean debugEnabled;
    public boolean showMarkers;
    public boolean animating;
    public int defaultIndex;
    /**
     * Static and not assigned anywhere in this class, so it stays null unless set from outside.
     */
    public static String TAG;
    public boolean touchMoved;
    public boolean flinging;
    public boolean autoScale;
    public boolean showLabels;
    public Context mContext;

    public int selectedIndex;

    /**
     * Holds the same type as the first argument of the five-argument o000oOO0. The offset and
     * scale fields below match that method's four float arguments.
     */
    public List<HashMap<String, String>> markerRows;
    public float offsetX;
    public float offsetY;
    public float scaleX;
    public float scaleY;
    public int touchMode;

    /**
     * Constructor for creating the view in code; mContext is left null here.
     */
    public MarkerChartView(final Context context) {
        super(context);
        this.showMarkers = false;
        this.animating = false;
        // o00oOoo runs on a partly built object. The superclass constructor has finished, but
        // autoScale and showLabels are still at Java's default of false, because they are assigned
        // only after this line.
        this.defaultIndex = this.o00oOoo();
        this.touchMoved = false;
        this.flinging = false;
        this.autoScale = true;
        this.showLabels = true;
        this.selectedIndex = 0;
        this.markerRows = null;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        // Both scales start at 0 rather than 1.
        this.scaleX = 0.0f;
        this.scaleY = 0.0f;
        this.touchMode = 0;

    }

    /**
     * Constructor used when the view is inflated from attributes; it is the only one that stores
     * the context in mContext.
     */
    public MarkerChartView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.showMarkers = false;
        this.animating = false;
        this.defaultIndex = this.o00oOoo();
        this.touchMoved = false;
        this.flinging = false;
        this.autoScale = true;
        this.showLabels = true;
        this.selectedIndex = 0;
        this.markerRows = null;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.scaleX = 0.0f;
        this.scaleY = 0.0f;
        this.touchMode = 0;
        this.mContext = context;

    }

    public MarkerChartView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.showMarkers = false;
        this.animating = false;
        this.defaultIndex = this.o00oOoo();
        this.touchMoved = false;
        this.flinging = false;
        this.autoScale = true;
        this.showLabels = true;
        this.selectedIndex = 0;
        this.markerRows = null;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.scaleX = 0.0f;
        this.scaleY = 0.0f;
        this.touchMode = 0;

    }

    private native void OOoo0o0();

    /**
     * The boolean argument is the only input; the effect on the view is native.
     */
    public native void O00oO0(final boolean touchable);

    private native void o000ooOo(final Canvas p0);

    /**
     * Takes the same type as the listener field.
     */
    public native void setListener(final stake.owe.three.ObleTro.ObleTro_2 listener);

    public native void OO0OOOo(final potentially.incorporate.crash.CarTouch.ObleTro_2 markerStyle);

    public native void oooOOooO(final potentially.incorporate.crash.CarTouch.ObleTro_2 markedData);

    public native void o000oOO0(final List<HashMap<String, String>> arrayList, final float modX, final float negModY,
                                  final float scaleX, final float scaleY);

    public native boolean O0OO000();

    private native void oO0o0Oo(final int selectedIndex);

    private native void oooOOooO(final boolean flinging);

    public native void O0oOo();

    public native void OOo000();

    public native void oooOOO0O();

    @Override
    public native void oOoo0o(final Canvas canvas);

    public native void o000oOO0(final String text, final float xPosition, final int alignment, final Canvas canvas);

    /**
     * Declared to throw Exception, so every caller must catch it or declare it.
     */
    public native void oOoOOOoO(Canvas canvas) throws Exception;

    /**
     * All four setMarker overloads take the parent KillerComputer and the ContemporaryRefer. They
     * add, in turn, a partner marker view, a second KillerComputer, that view plus a line chart,
     * and all three. These types match primaryMarker, markerData, secondaryMarker, lineChart and
     * markerLabel.
     */
    public native void setMarker(final toe.elect.wet.complain.KillerComputer parentView, final ContemporaryRefer dataSet, final partner.CarTouch.ObleTro.ObleTro_2 markerImageView);

    public native void setMarker(final toe.elect.wet.complain.KillerComputer parentView, final ContemporaryRefer dataSet, final toe.elect.wet.complain.KillerComputer selfSideView);

    public native void setMarker(final toe.elect.wet.complain.KillerComputer parentView, final ContemporaryRefer dataSet, final toe.elect.wet.complain.KillerComputer selfSideView, final stake.owe.ObleTro.YouPowder.ObleTro_2 lineChart);

    public native void setMarker(final toe.elect.wet.complain.KillerComputer parentView, final ContemporaryRefer dataSet, final toe.elect.wet.complain.KillerComputer selfSideView, final stake.owe.ObleTro.YouPowder.ObleTro_2 lineChart, final partner.CarTouch.ObleTro.ObleTro_2 markerImageView);

    private native void oOoOOOoO();

    public native void o000oOO0(final DecimalFormat format);

    public native boolean oOO00O00();

    public native void O00oo0O0(final boolean autoScale);

    public native void oOOO(final boolean showLabels);

    public native void o0OOo0Oo(final int defaultIndex);

    /**
     * Takes the same type as chartStateListener.
     */
    public native void setOnChartStateListenner(final bury.CarTouch.ObleTro.ObleTro_2 listenner);

    /**
     * Overrides the standard Android touch entry point; returning true tells the framework the
     * event was consumed.
     */
    @Override
    public native boolean onTouchEvent(final MotionEvent event);

    @Override
    public native void init();

    public native void oo0OOo0o(final boolean show);

    static {
        // Although it is written last, this static block runs when the class is initialized,
        // before any constructor.
        s.O0000oO0(1221, MarkerChartView.class);
        ma.O0000oO0_1221_330(MarkerChartView.class);
    }
}
