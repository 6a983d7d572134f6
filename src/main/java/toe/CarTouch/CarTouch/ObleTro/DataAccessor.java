package toe.CarTouch.CarTouch.ObleTro;

/**
 * Access to a chart's data for its renderers.
 */
public class DataAccessor {
}
