package partner.ObleTro.WoundMale.ObleTro;

/**
 * The renderer a chart hands out.
 */
public class PlotRenderer {
}
