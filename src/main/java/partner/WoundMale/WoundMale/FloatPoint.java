/*
 * Mutable pair of float coordinates with a native yes-or-no check that takes a rate.
 */
package partner.WoundMale.WoundMale;

import com.s.ma;
import com.s.s;

public final class FloatPoint {

  /**
   * These are public and not final, so any holder can change them in place.
   */
  public float x, y;

  // Registers the native implementations of this class.
  static {
    s.O0000oO0(1264, FloatPoint.class);
    ma.O0000oO0_1264_20(FloatPoint.class);
  }

  public FloatPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public native boolean o000Oo(float rate);
}
