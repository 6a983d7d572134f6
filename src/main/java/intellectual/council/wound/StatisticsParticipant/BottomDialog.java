package intellectual.council.wound.StatisticsParticipant;

import android.app.Dialog;
import android.content.Context;

/**
 * Bottom dialog of a detail screen.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
    }
}
