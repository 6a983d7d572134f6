package code.fortune.ObleTro.ObleTro;

/** The order list tab that hosts the order detail dialog; the same as freedom.exist.WoundMale.CarTouch.OrderListFragment. */
public abstract class OrderListFragment extends freedom.exist.WoundMale.CarTouch.OrderListFragment {
}
