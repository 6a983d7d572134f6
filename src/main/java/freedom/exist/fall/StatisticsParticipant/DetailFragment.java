package freedom.exist.fall.StatisticsParticipant;

import androidx.fragment.app.Fragment;

/** Detail page kept by ListInfoDetailFragment; it is created and shown from native code. */
public class DetailFragment extends Fragment {
}
