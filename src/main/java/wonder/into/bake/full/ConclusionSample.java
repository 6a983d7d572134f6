package wonder.into.bake.full;

/**
 * A sample view of a trading page.
 */
public class ConclusionSample {
}
