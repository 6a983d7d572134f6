package constitutional.giant.latter.software;

import android.content.Context;
import android.util.AttributeSet;

/** The add icon of a list row (add_view); the same as PrimeCan. */
public class AddView extends PrimeCan {

    public AddView(Context context) {
        super(context);
    }

    public AddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
