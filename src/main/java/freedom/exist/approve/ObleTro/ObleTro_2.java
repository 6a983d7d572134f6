package freedom.exist.approve.ObleTro;

import androidx.fragment.app.Fragment;

/** Approve page kept by mail.african.spend.ObleTro.ObleTro_2 (approveFragment); reports selections through ObleTro_3. */
public class ObleTro_2 extends Fragment {

    /** Told how many items are selected. */
    public interface ObleTro_3 {
        void o0O00O0(int selectedCount);
    }
}
