package pack.fine.closely;

/**
 * A view of a trading page.
 */
public class JuniorStir {
}
