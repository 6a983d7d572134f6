/*
 * Touch listener for a chart that keeps its gesture state in public fields: matrices, touch and
 * mid points, scale bounds, last tap time and a scaling flag. The constructor takes the chart and
 * the matrix to drive, then sets a double-tap distance and a fling distance by passing 3 and 3.5
 * through a chart utility. onTouch, the single-tap, double-tap, long-press and fling callbacks,
 * computeScroll, cl and the MotionEvent helpers are all native, so they read and write these
 * shared fields.
 */
package partner.YouPowder;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.s.ma;
import com.s.s;

import curious.president.ObleTro.ObleTro.DataContainer;

import toe.cross.bell.ChartBase;

public class ZoomTouchListener extends toe.elect.ObleTro.BaseTouchListener<ChartBase<? extends DataContainer<? extends toe.significance.forward.WoundMale.EntrySet<? extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry>>>> {

  private static native void o000oOO0(PointF point, MotionEvent event);

  private static native float o0o0OO0o(MotionEvent event);

  private static native float oOo000(MotionEvent event);

  private static native float oooO0o0O(MotionEvent event);

  /**
   * No tracker is created here, so this stays null until something assigns it.
   */
  public VelocityTracker mVelocityTracker;

  /**
   * The constructor replaces this with the caller's matrix, so the Matrix made here is discarded
   * and later changes go to the caller's object.
   */
  public Matrix mMatrix = new Matrix();

  public Matrix savedMatrix = new Matrix();

  public PointF lastTouch = new PointF();

  public PointF currentTouch = new PointF();

  /**
   * minScale and maxScale both start at 1, as does scale, so at first the range holds only the
   * value 1.
   */
  public float minScale = 1f;

  public float maxScale = 1f;

  public float scale = 1.0f;

  /**
   * Stays 0 until a tap time is stored.
   */
  public long lastTapTime = 0;

  public boolean isScaling;

  public PointF startPoint = new PointF();

  public PointF midPoint = new PointF();

  public float doubleTapDistance;

  public float flingDistance;

  public potentially.incorporate.crash.ObleTro.MatrixHelper matrixHelper;

  // Registers the native implementations of this class.
  static {
    s.O0000oO0(1272, ZoomTouchListener.class);
    ma.O0000oO0_1272_170(ZoomTouchListener.class);
  }

  public native void cl();

  public native void computeScroll();

  public native PointF oOo000(float x, float y);

  public ZoomTouchListener(
          ChartBase<? extends DataContainer<? extends toe.significance.forward.WoundMale.EntrySet<? extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry>>> api,
          Matrix matrix) {
    super(api);
    // This stores the reference, not a copy, so the caller and this listener share one Matrix.
    mMatrix = matrix;
    // Both distances are set after super(api) returns, so they are still 0 while the superclass
    // constructor runs.
    doubleTapDistance = stake.owe.ObleTro.ObleTro.ChartUtils.Oo0O0OO(3f);
    flingDistance = stake.owe.ObleTro.ObleTro.ChartUtils.Oo0O0OO(3.5f);

  }

  private native void o00oOoo(MotionEvent event);

  private native void o0OOO00O(MotionEvent event);

  @Override
  public native boolean onTouch(View view, MotionEvent motionEvent);

  private native void oO00o0oo(MotionEvent event);

  private native void ooOOOO(MotionEvent event);

  @Override
  public native boolean onSingleTapUp(MotionEvent e);

  @Override
  public native boolean onDoubleTap(MotionEvent e);

  @Override
  public native void onLongPress(MotionEvent e);

  @Override
  public native boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

}
