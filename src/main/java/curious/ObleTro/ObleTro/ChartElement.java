package curious.ObleTro.ObleTro;

/**
 * Marker type without members.
 */

public interface ChartElement {

}
