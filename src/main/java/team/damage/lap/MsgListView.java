package team.damage.lap;

import android.content.Context;
import android.util.AttributeSet;

/** The refreshing list of the list screens; the same as StopWithout. */
public class MsgListView extends StopWithout {

    public MsgListView(Context context) {
        super(context);
    }

    public MsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
