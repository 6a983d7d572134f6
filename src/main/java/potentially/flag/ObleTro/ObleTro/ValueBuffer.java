/*
 * Abstract float buffer sized once at construction, with public x and y scale factors, integer
 * offsets and a write index. size, reset and a native method that takes an x phase and a y phase
 * work on this shared state.
 */
package potentially.flag.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

public abstract class ValueBuffer<T> {

  /**
   * The reference is final, so the contents can change but the length stays as given to the
   * constructor.
   */
  public final float[] values;

  public float scaleX = 1f, scaleY = 1f;

  public int offsetX = 0, offsetY = 0;

  /**
   * Starts at 0, the first slot of values.
   */
  public int index = 0;

  // Registers the native implementations of this class.
  static {
    s.O0000oO0(1276, ValueBuffer.class);
    ma.O0000oO0_1276_40(ValueBuffer.class);
  }

  /**
   * A negative size makes the array creation throw NegativeArraySizeException, and a size of 0
   * gives an empty array.
   */
  public ValueBuffer(int size) {
    values = new float[size];
  }

  public native int size();

  public native void o0OOO00O(final float phaseX, final float phaseY);

  public native void reset();

}
