package team.damage.lap;

import android.content.Context;
import android.util.AttributeSet;

/** The refreshing list of the list screens; the same as StopWithout. */
public class ListRecyclerView extends StopWithout {

    public ListRecyclerView(Context context) {
        super(context);
    }

    public ListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
