/*
 * A FrameLayout that adds no behaviour; both constructors pass their arguments straight to
 * FrameLayout.
 */
package intellectual.educational.brain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * View a response panel holds.
 */
public class DietRelax extends FrameLayout {

    public DietRelax(Context context) {
        super(context);
    }

    /**
     * Layout inflation from XML calls this constructor.
     */
    public DietRelax(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
