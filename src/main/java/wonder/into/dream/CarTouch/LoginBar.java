/*
 * The login page's bar is a plain FrameLayout, and both constructors only forward their arguments
 * to it.
 */
package wonder.into.dream.CarTouch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bar of a login page.
 */
public class LoginBar extends FrameLayout {

    public LoginBar(Context context) {
        super(context);
    }

    /**
     * This is the constructor that inflation from an XML layout calls.
     */
    public LoginBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
