package intellectual.smart.WoundMale.ObleTro;

import androidx.fragment.app.Fragment;

/**
 * Second page of the community tab.
 */
public class SecondTabFragment extends Fragment {
}
