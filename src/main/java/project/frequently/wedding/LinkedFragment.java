package project.frequently.wedding;

import androidx.fragment.app.Fragment;

/**
 * Fragment linked to a page tab.
 */
public class LinkedFragment extends Fragment {
}
