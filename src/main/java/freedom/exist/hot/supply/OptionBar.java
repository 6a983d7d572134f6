package freedom.exist.hot.supply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Option bar of the statistics fragment; its Listener is told when an option is chosen. */
public class OptionBar extends LinearLayout {

    public OptionBar(Context context) {
        super(context);
    }

    public OptionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told when an option is chosen. */
    public interface Listener {
        void O00O000o();
    }
}
