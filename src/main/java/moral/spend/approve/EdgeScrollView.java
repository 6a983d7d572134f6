package moral.spend.approve;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

public class EdgeScrollView extends ScrollView {
    public OnScrollEdgeListener optionView;

    static {
        NativeLoader.register(1022, EdgeScrollView.class);
        NativeClassHooks.register_1022_50(EdgeScrollView.class);
    }

    public EdgeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EdgeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EdgeScrollView(Context context) {
        super(context);
    }

    public boolean pending = false;
    public boolean enabled = false;

    /**
     * An overload, not an override of View.setOnScrollChangeListener. This listener has two
     * methods, so a lambda always binds to the View version.
     */
    public native void setOnScrollChangeListener(OnScrollEdgeListener optionView);

    @Override
    public native void onScrollChanged(int l, int t, int oldl, int oldt);

    public interface OnScrollEdgeListener {
        void onScrollBottom();
        void onScrollTop();
    }
}
