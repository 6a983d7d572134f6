package team.damage.lap;

import android.content.Context;
import android.util.AttributeSet;

/** The refreshing list of the list screens; the same as StopWithout. */
public class StopController extends StopWithout {

    public StopController(Context context) {
        super(context);
    }

    public StopController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StopController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
