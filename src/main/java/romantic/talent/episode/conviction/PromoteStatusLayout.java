package romantic.talent.episode.conviction;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home tab's promotion status panel (promotions from the trading server, not in the tree).
 */
public class PromoteStatusLayout extends android.widget.LinearLayout {

    public PromoteStatusLayout(Context context) {
        super(context);
    }

    public PromoteStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
