/*
 * A View subclass that adds no drawing or state; its three constructors forward to View's, so it
 * can be created in code or inflated from a layout.
 */
package team.graduate.bell;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/** Page indicator of the guide pager: a plain View. */
public class ApparentRespondent extends View {

    public ApparentRespondent(Context context) {
        super(context);
    }

    public ApparentRespondent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApparentRespondent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
