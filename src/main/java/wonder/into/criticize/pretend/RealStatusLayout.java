package wonder.into.criticize.pretend;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home tab's real-account status panel (account state from the trading server, not in the tree).
 */
public class RealStatusLayout extends android.widget.LinearLayout {

    public RealStatusLayout(Context context) {
        super(context);
    }

    public RealStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told with the index of the panel button pressed. */
    public code.fortune.StatisticsParticipant.StatisticsParticipant.PanelClickListener btnClick;

    public void setBtnClick(code.fortune.StatisticsParticipant.StatisticsParticipant.PanelClickListener listener) {
        this.btnClick = listener;
    }
}
