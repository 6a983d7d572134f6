/*
 * A ViewPager whose measuring is native and which, from either constructor, registers a
 * PageChangeListener holding this pager, so page scroll and selection events reach that listener
 * for as long as the pager lives.
 */
package rifle.session.exchange.ordinary;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;


public class AutoHeightViewPager extends ViewPager {

    // binds the native method bodies of this class
    static {
        s.O0000oO0(1569, AutoHeightViewPager.class);
        ma.O0000oO0_1569_40(AutoHeightViewPager.class);
    }

    public AutoHeightViewPager(Context context) {
        // Delegates with null attributes so that both constructors register the listener exactly
        // once.
        this(context, null);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new PageChangeListener(this));
    }

    private native int oo0Oo0o(int position, View child);

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

}
