package mail.union.WoundMale.StatisticsParticipant;

import android.view.View;

/**
 * Helper of a popup; an OnPopupAction receives the helper and the view acted on.
 */
public class PopupHelper {

    public interface OnPopupAction {
        void o000oOO0(PopupHelper helper, View view);
    }
}
