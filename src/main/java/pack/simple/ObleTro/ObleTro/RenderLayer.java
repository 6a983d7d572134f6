package pack.simple.ObleTro.ObleTro;

/**
 * One renderer of a combined chart.
 */
public class RenderLayer {
}
