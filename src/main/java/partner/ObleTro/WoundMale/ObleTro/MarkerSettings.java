package partner.ObleTro.WoundMale.ObleTro;

/**
 * The marker settings of a chart.
 */
public class MarkerSettings {
}
