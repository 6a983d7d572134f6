/*
 * A data provider that can also hand out its AxisTransform.
 */
package stake.owe.YouPowder.ObleTro;

public interface Transformable extends bury.extreme.ObleTro.ProviderBase {
    toe.significance.forward.CarTouch.AxisTransform getTransformer();
}
