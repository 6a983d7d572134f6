package toe.significance.grandfather.myself;

import java.io.Serializable;

/**
 * The quote engine's up-trend tick record that MinukeDataUtil.getUptrendTick fills in; it is
 * passed on in a Bundle, hence Serializable.
 */
public class MixSpending implements Serializable {
}
