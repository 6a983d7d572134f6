package intellectual.ally.religion;

import androidx.fragment.app.Fragment;

/**
 * Third page of the community tab.
 */
public class ThirdTabFragment extends Fragment {
}
