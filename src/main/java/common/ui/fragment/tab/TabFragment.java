package common.ui.fragment.tab;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TabFragment extends androidx.fragment.app.Fragment {
}
