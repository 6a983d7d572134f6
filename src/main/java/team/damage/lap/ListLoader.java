package team.damage.lap;

import android.content.Context;
import android.util.AttributeSet;

/** The refreshing list of the list screens; the same as StopWithout. */
public class ListLoader extends StopWithout {

    public ListLoader(Context context) {
        super(context);
    }

    public ListLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListLoader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
