package partner.medium.CarTouch.ObleTro;

/**
 * A chart's value axis; AxisSide names the side of the chart an axis (and the data set read
 * against it) stands on.
 */
public class AxisSpec {

    public enum AxisSide {
        LEFT, RIGHT
    }
}
