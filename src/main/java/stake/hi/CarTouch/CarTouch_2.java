/*
 * Anything that reports its width, height and padding as floats.
 */
package stake.hi.CarTouch;

public interface CarTouch_2 {
    public float getWidth();

    public float getHeight();

    public float getPadding();
}
