package rifle.useful.strip.universe;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home tab's notice bar. Its notices came from the trading server, which is not in the tree.
 */
public class HomeNoticeView extends android.widget.LinearLayout {

    public HomeNoticeView(Context context) {
        super(context);
    }

    public HomeNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
