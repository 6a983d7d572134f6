package congressional.heart.somewhere.pocket;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/** Title bar of the deposit and withdrawal screen: a plain RelativeLayout. */
public class TitleBarView extends RelativeLayout {

    public TitleBarView(Context context) {
        super(context);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
