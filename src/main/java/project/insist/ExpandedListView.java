/*
 * A ListView subclass whose three constructors only forward to ListView. Its height is decided by
 * onMeasure and setListViewHeightBasedOnChildren, both implemented natively.
 */
package project.insist;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;


public class ExpandedListView extends ListView {
    static {
        s.O0000oO0(1353, ExpandedListView.class);
        ma.O0000oO0_1353_50(ExpandedListView.class);
    }

    public ExpandedListView(Context context) {
        super(context);
    }

    public ExpandedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both arguments are packed MeasureSpec ints, each combining a mode with a size.
     */
    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    public native void setListViewHeightBasedOnChildren();

}
