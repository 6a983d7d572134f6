package pack.fall;

import androidx.fragment.app.Fragment;

/**
 * The first tab page of the community tabs.
 */
public class FirstTabFragment extends Fragment {
}
