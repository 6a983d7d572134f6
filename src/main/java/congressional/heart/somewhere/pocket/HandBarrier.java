package congressional.heart.somewhere.pocket;

import android.content.Context;
import android.util.AttributeSet;

/** Input field of the search and entry screens (the box a clear icon's TextWatcher watches). */
public class HandBarrier extends BaseEditText {

    public HandBarrier(Context context) {
        super(context);
    }

    public HandBarrier(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandBarrier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
