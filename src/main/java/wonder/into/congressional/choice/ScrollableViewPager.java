package wonder.into.congressional.choice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * ViewPager whose swiping can be switched on and off.
 */
public class ScrollableViewPager extends ViewPager {
    /**
     * False by default, so swiping is off until a caller enables it.
     */
    public boolean scrollEnabled = false;

    static {
        NativeRegistry.registerNatives(2019, ScrollableViewPager.class);
        NativeClassHooks.initClass_2019_40(ScrollableViewPager.class);
    }

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Both touch hooks are overridden so that interception and handling can follow the same flag.
     */
    @Override
    public native boolean onInterceptTouchEvent(MotionEvent motionEvent);

    @Override
    public native boolean onTouchEvent(MotionEvent motionEvent);
}
