/*
 * A FrameLayout whose two constructors pass straight through, so it can be built in code or
 * inflated from XML.
 */
package rifle.increasingly.widget.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The action panel of an assist screen.
 */
public class ActionPanel extends FrameLayout {

    public ActionPanel(Context context) {
        super(context);
    }

    public ActionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
