package pack.regular.WoundMale;

/**
 * Adapter of a rank list.
 */
public class RankAdapter {
}
