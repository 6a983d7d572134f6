package toe.significance.grandfather.myself;

/**
 * The quote engine's up-trend tick record that MinukeDataUtil.getUptrendTick fills in.
 */
public class MixSpending {
}
