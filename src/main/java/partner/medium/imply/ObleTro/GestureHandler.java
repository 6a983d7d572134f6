/*
 * Receives gesture callbacks for a primary chart view and an array of chart views. Both are given
 * at construction and kept as public fields. Every callback is native, whether it takes a motion
 * event, a touch mode, x and y deltas or two events with velocities, as is bR.
 */
package partner.medium.imply.ObleTro;

import android.view.MotionEvent;

import com.s.ma;
import com.s.s;

import stake.owe.apple.quietly.ChartView;

public class GestureHandler implements toe.significance.forward.YouPowder.GestureCallbacks {

  /**
   * Holds null, not an empty string, so any code that reads it gets null.
   */
  public static final String EMPTY_TEXT = null;

  public ChartView[] pointers;
  public ChartView primaryPointer;

  // Registers the native implementations of this class.
  static {
    s.O0000oO0(1266, GestureHandler.class);
    ma.O0000oO0_1266_90(GestureHandler.class);
  }

  public GestureHandler(ChartView primaryPointer, ChartView[] pointers) {
    this.primaryPointer = primaryPointer;
    // The array reference is stored as given, so later changes to the caller's array are seen
    // here.
    this.pointers = pointers;
  }

  @Override
  public native void OO0o0oO(MotionEvent event);

  @Override
  public native void o000oOO0(MotionEvent event, toe.elect.ObleTro.BaseTouchListener.TouchMode mode);

  @Override
  public native void o000oOO0(MotionEvent event, float dx, float dy);

  @Override
  public native void oo0Oo0o(MotionEvent event, float dx, float dy);

  @Override
  public native void o000oOO0(MotionEvent event, MotionEvent event2, float velX, float velY);

  public native void bR();

  @Override
  public native void oo0Oo0o(MotionEvent event, toe.elect.ObleTro.BaseTouchListener.TouchMode mode);

  @Override
  public native void o00O000o(MotionEvent event);
}
