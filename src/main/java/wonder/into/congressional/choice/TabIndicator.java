/*
 * The tab indicator of a panel screen is a plain FrameLayout, and both constructors only pass
 * their arguments to it.
 */
package wonder.into.congressional.choice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The tab indicator of a panel screen.
 */
public class TabIndicator extends FrameLayout {

    public TabIndicator(Context context) {
        super(context);
    }

    /**
     * This is the constructor that inflation from an XML layout calls.
     */
    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
