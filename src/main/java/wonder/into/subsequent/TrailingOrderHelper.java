package wonder.into.subsequent;

/**
 * Places the home tab's trailing-stop orders. Stand-in: orders go through the trading engine, which is not in the tree.
 */
public class TrailingOrderHelper {
}
