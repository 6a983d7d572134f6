package romantic.talent.president.along;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

    public LinearLayout headLayout;
    public TextView headText;
    public ProgressBar headProgress;

    /** The custom refresh header's views: its layout, its text and its progress bar. */
    public void setView(LinearLayout headLayout, TextView headText, ProgressBar headProgress) {
        this.headLayout = headLayout;
        this.headText = headText;
        this.headProgress = headProgress;
    }
}
