package rifle.useful.giant.characteristic;

/**
 * A view of a trading page.
 */
public class SolarStandard {
}
