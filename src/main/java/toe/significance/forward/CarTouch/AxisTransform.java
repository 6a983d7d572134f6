package toe.significance.forward.CarTouch;

/**
 * The transform from values of an axis to pixels.
 */
public class AxisTransform {
}
