package partner.medium.axis.value;

/**
 * A value axis of a chart; AxisSide names its side.
 */
public class ValueAxis {

    public enum AxisSide {
        LEFT, RIGHT
    }
}
