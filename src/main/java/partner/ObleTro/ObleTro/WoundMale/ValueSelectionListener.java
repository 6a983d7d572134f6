package partner.ObleTro.ObleTro.WoundMale;

/**
 * Listener of the value selected on a chart.
 */
public class ValueSelectionListener {
}
