package fitness.flower.CarTouch;

/**
 * Places the home tab's regular orders. Stand-in: orders go through the trading engine, which is not in the tree.
 */
public class RegularOrderHelper {
}
