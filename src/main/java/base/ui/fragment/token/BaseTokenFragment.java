package base.ui.fragment.token;

/**
 * The token page base under the name its callers use: {@link pack.criteria.CarTouch.CarTouch.BaseTokenFragment}.
 */
public abstract class BaseTokenFragment extends pack.criteria.CarTouch.CarTouch.BaseTokenFragment {
}
