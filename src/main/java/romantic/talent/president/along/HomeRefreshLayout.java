package romantic.talent.president.along;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home tab's pull-to-refresh layout.
 */
public class HomeRefreshLayout extends com.scwang.smartrefresh.layout.SmartRefreshLayout {

    public HomeRefreshLayout(Context context) {
        super(context);
    }

    public HomeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
