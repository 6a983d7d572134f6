/*
 * A FrameLayout with no behaviour of its own; the two constructors let code build it or layout XML
 * inflate it.
 */
package project.frequently.complain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Content panel of the deposit page.
 */
public class ContentPanel extends FrameLayout {

    public ContentPanel(Context context) {
        super(context);
    }

    public ContentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
