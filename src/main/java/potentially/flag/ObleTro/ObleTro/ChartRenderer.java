/*
 * Data renderer that keeps a weak reference to its owning chart view and a list of other data
 * renderers. The constructor passes the animator and viewport handler to the superclass, wraps the
 * chart, then calls a native overload with the same three arguments. The drawing, highlight and
 * per-dataset methods are native too, as is o00O000o.
 */
package potentially.flag.ObleTro.ObleTro;

import android.graphics.Canvas;

import com.s.ma;
import com.s.s;

import curious.president.DataChartView;

import java.lang.ref.WeakReference;
import java.util.List;

import stake.owe.apple.quietly.ChartView;

public class ChartRenderer extends stake.owe.ObleTro.DataRenderer {

  /**
   * The reference is weak, so this renderer alone does not keep the chart alive. get() may return
   * null once the chart has been collected.
   */
  public WeakReference<ChartView> owner;
  /**
   * The constructor's Java code does not assign this list.
   */
  public List<stake.owe.ObleTro.DataRenderer> history;

  // Registers the native implementations of this class.
  static {
    s.O0000oO0(1278, ChartRenderer.class);
    ma.O0000oO0_1278_80(ChartRenderer.class);
  }

  public ChartRenderer(DataChartView chart, toe.CarTouch.CarTouch.ObleTro.ChartAnimator animator,
                       curious.president.CarTouch.CarTouch.ViewportHandler viewPortHandler) {
    super(animator, viewPortHandler);
    // The chart is passed into a WeakReference of ChartView, so DataChartView must be a ChartView
    // subtype.
    this.owner = new WeakReference<>(chart);
    // This runs last, after owner is set, so the call can already read owner. It is an overridable
    // call made from a constructor, so a subclass override would run before that subclass's own
    // fields are set.
    this.o000oOO0(chart, animator, viewPortHandler);
  }

  @Override
  public native void o000oOO0(Canvas c);


  @Override
  public native void o000oOO0(Canvas c, bury.ObleTro.HighlightInfo[] highlightArray);

  @Override
  public native void oo0Oo0o(Canvas c);

  @Override
  public native void o000oOO0(bury.extreme.ObleTro.ChartDataProvider dataSet, int index);


  public native void o000oOO0(DataChartView chart, toe.CarTouch.CarTouch.ObleTro.ChartAnimator animator,
                              curious.president.CarTouch.CarTouch.ViewportHandler viewPortHandler);

  @Override
  public native void o00O000o();

  @Override
  public native void oooOOooO(Canvas c);
}
