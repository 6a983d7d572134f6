package stake.owe.refugee.ObleTro;

/**
 * A chart entry that carries a line style.
 */
public class StyledEntry {
}
