package project.insist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * ListView whose measuring and height adjustment are native. The constructors only forward to
 * ListView and set up no extra state before the first measure pass.
 */
public class ExpandedListView extends ListView {
    static {
        NativeLoader.register(1353, ExpandedListView.class);
        NativeClassHooks.register_1353_50(ExpandedListView.class);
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

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    public native void setListViewHeightBasedOnChildren();

}
