package moral.box.previous;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Scroll view of the task centre page (R.id.scroll_layout); keeps the OnScrollListener its screen sets. */
public class ScrollLayout extends ScrollView {

    public OnScrollListener onScrollListener;

    public ScrollLayout(Context context) {
        super(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /** Scroll events of the layout. */
    public interface OnScrollListener {
        void OooOoO0();

        void ooOooOOO();

        void ooo0Ooo0();
    }
}
