package stake.owe.three.ObleTro;

/**
 * Listener of a chart.
 */
public interface ObleTro_2 {
}
