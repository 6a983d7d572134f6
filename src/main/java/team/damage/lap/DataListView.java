package team.damage.lap;

import android.content.Context;
import android.util.AttributeSet;

/** The refreshing list of the list screens; the same as StopWithout. */
public class DataListView extends StopWithout {

    public DataListView(Context context) {
        super(context);
    }

    public DataListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
