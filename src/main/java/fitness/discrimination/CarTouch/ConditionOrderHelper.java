package fitness.discrimination.CarTouch;

/**
 * Places the home tab's conditional orders. Stand-in: orders go through the trading engine, which is not in the tree.
 */
public class ConditionOrderHelper {
}
