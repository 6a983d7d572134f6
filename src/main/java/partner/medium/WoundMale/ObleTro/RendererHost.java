/*
 * A chart data provider that also exposes its plot renderer.
 */
package partner.medium.WoundMale.ObleTro;

public interface RendererHost extends bury.extreme.ObleTro.ChartDataProvider {

  partner.ObleTro.WoundMale.ObleTro.PlotRenderer getRenderer();
}
