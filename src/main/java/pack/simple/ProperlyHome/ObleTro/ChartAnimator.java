package pack.simple.ProperlyHome.ObleTro;

/**
 * The animator phase a coordinate transformer applies.
 */
public class ChartAnimator {
}
