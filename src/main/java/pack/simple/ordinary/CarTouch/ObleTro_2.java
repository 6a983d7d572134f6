package pack.simple.ordinary.CarTouch;

/**
 * A chart's line data made from its source data.
 */
public class ObleTro_2 {
}
