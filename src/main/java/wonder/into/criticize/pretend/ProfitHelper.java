package wonder.into.criticize.pretend;

/**
 * Helper of the account page's profit figures.
 */
public class ProfitHelper {
}
