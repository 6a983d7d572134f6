package pack.citizen.BrushLetter.ObleTro;

import androidx.fragment.app.Fragment;

/**
 * The fourth tab page of the community tabs.
 */
public class FourthTabFragment extends Fragment {
}
