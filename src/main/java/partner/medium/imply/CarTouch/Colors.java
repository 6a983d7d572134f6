package partner.medium.imply.CarTouch;

import com.s.ma;
import com.s.s;

class Colors {

  /**
   * Set to null first; static initializers run in textual order, so the block below runs after
   * this.
   */
  final static int[] COLORS = null;

  // Registers the native implementations of this class.
  static {
    s.O0000oO0(1267, Colors.class);
    ma.O0000oO0_1267_00(Colors.class);
  }

}
