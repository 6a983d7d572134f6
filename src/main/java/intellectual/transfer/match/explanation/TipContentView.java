package intellectual.transfer.match.explanation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Content area of a tip dialog (the bubble that holds the tip's views). */
public class TipContentView extends FrameLayout {

    public TipContentView(Context context) {
        super(context);
    }

    public TipContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
