/*
 * A plain FrameLayout: one constructor serves creation in code, and the attribute-set one serves
 * inflation from layout XML.
 */
package project.frequently.wedding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Panel view of a tab list.
 */
public class PanelView extends FrameLayout {

    public PanelView(Context context) {
        super(context);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
