package util.net.state.check;

/**
 * The network check under the name its callers use: {@link constitutional.WoundMale.ObleTro.CarTouch.NetworkUtil}.
 */
public class NetworkUtil extends constitutional.WoundMale.ObleTro.CarTouch.NetworkUtil {
}
