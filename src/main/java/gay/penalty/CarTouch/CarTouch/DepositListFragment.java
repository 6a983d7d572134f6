package gay.penalty.CarTouch.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public class DepositListFragment extends androidx.fragment.app.Fragment {
}
