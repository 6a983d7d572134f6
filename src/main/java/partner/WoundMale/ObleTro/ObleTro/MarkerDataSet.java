package partner.WoundMale.ObleTro.ObleTro;

/**
 * A marker data set that a coordinate transformer maps to pixels.
 */
public class MarkerDataSet {
}
