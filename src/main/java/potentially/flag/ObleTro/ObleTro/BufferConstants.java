package potentially.flag.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

class BufferConstants {
  /**
   * Set to null first; static initializers run in textual order, so the block below runs after
   * this.
   */
  final static int[] EMPTY_VALUES = null;

  // Registers the native implementations of this class.
  static {
    s.O0000oO0(1277, BufferConstants.class);
    ma.O0000oO0_1277_00(BufferConstants.class);
  }
}
