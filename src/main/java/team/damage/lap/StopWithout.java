package team.damage.lap;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the quote screens (the search results among them). The screens read aRw and aRx
 * and skip redrawing rows for a pushed quote while either is set; nothing here sets them.
 */
public class StopWithout extends RecyclerView {

    public boolean aRw;

    public boolean aRx;

    public StopWithout(Context context) {
        super(context);
    }

    public StopWithout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StopWithout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
