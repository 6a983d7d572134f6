package mail.african.pocket.ObleTro;

import androidx.fragment.app.Fragment;

/**
 * Tab host a tab list fragment belongs to.
 */
public class TabHostFragment extends Fragment {
}
