package gay.ground.price.college;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home tab's row of product tabs. Its content came from the trading engine's product list, which is not in the tree.
 */
public class HomeTabLayout extends android.widget.LinearLayout {

    public HomeTabLayout(Context context) {
        super(context);
    }

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
