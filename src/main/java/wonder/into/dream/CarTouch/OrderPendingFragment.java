package wonder.into.dream.CarTouch;

import androidx.fragment.app.Fragment;

/**
 * The page of the pending orders.
 */
public class OrderPendingFragment extends Fragment {
}
