package pack.simple.ordinary.WoundMale;

/**
 * The touch state of a chart's zoom.
 */
public class ObleTro_2 {
}
