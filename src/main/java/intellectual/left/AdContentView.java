/*
 * Adds nothing to FrameLayout: each constructor only forwards its arguments to the matching super
 * constructor.
 */
package intellectual.left;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Content view of an ad banner.
 */
public class AdContentView extends FrameLayout {

    public AdContentView(Context context) {
        super(context);
    }

    /**
     * The attribute form, which layout inflation calls.
     */
    public AdContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
