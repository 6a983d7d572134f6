package stake.hi.CarTouch;

/**
 * What a chart view offers to its renderers.
 */
public interface ChartViewContract {
    float hl();
}
