/*
 * Series renderer tied to a pie data provider that also holds an array of render layers. The
 * constructor passes the animator and viewport handler to the superclass and keeps the provider.
 * Every drawing method is native, whether it takes a canvas alone, a pie series or a highlight
 * array, as is o00O000o.
 */
package partner.medium.imply.CarTouch;

import android.graphics.Canvas;

import com.s.ma;
import com.s.s;

public class CombinedChartRenderer extends pack.simple.CarTouch.ObleTro.SeriesRenderer{

  /**
   * The constructor does not set this, so it is null until something assigns it.
   */
  public pack.simple.ObleTro.ObleTro.RenderLayer[] renderers;
  public pack.simple.CarTouch.ObleTro.PieDataProvider mChart;

  // Registers the native implementations of this class.
  static {
    s.O0000oO0(1268, CombinedChartRenderer.class);
    ma.O0000oO0_1268_70(CombinedChartRenderer.class);
  }

  public CombinedChartRenderer(pack.simple.CarTouch.ObleTro.PieDataProvider pieChart, toe.CarTouch.CarTouch.ObleTro.ChartAnimator animator, curious.president.CarTouch.CarTouch.ViewportHandler viewPortHandler) {
    super(animator, viewPortHandler);
    // mChart is assigned after super returns, so it is still null while the superclass constructor
    // runs.
    mChart = pieChart;
  }

  @Override
  public native void o000oOO0(Canvas c);

  public native void o000oOO0(Canvas c, stake.hi.fee.PieSeries dataSet);

  @Override
  public native void o000oOO0(Canvas c, bury.ObleTro.HighlightInfo[] highlightArray);

  @Override
  public native void oo0Oo0o(Canvas c);

  @Override
  public native void oooOOooO(Canvas c);

  @Override
  public native void o00O000o();
}
