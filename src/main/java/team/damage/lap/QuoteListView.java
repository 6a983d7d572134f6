package team.damage.lap;

import android.content.Context;
import android.util.AttributeSet;

/** The refreshing list of the list screens; the same as StopWithout. */
public class QuoteListView extends StopWithout {

    public QuoteListView(Context context) {
        super(context);
    }

    public QuoteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuoteListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
