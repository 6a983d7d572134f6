/*
 * ExpandableListView subclass whose only change is a native onMeasure. Its three constructors pass
 * their arguments straight to the matching ExpandableListView constructors, so it can be created
 * in code or inflated from layout XML.
 */
package wonder.into.laugh.destruction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import com.s.ma;
import com.s.s;

public class MeasuredExpandableListView extends ExpandableListView {
    static {
        s.O0000oO0(2112, MeasuredExpandableListView.class);
        ma.O0000oO0_2112_40(MeasuredExpandableListView.class);
    }

    public MeasuredExpandableListView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML, where attrs carries the layout attributes.
     */
    public MeasuredExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasuredExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both arguments are packed MeasureSpec values holding a mode and a size. Android requires an
     * onMeasure override to end by calling setMeasuredDimension.
     */
    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
}
