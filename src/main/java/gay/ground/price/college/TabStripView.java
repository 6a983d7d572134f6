/*
 * A horizontally scrolling tab strip. A single horizontal LinearLayout, tabsContainer, fills the
 * scroll view and holds the tabs, and two Paints are prepared for the native onDraw. The
 * constructor converts the default sizes from dp or sp to pixels and then lets XML attributes
 * override them, so size fields hold pixels from then on. Paging, drawing, state saving and almost
 * every setter are native. pageChangeRelay is the PageListener each strip owns, and SavedState
 * carries a currentPosition through instance-state saves.
 */
package gay.ground.price.college;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.app.sdk.R;

import java.util.Locale;

public class TabStripView extends HorizontalScrollView {


    public static final int[] ATTRS = null;

    static {
        s.O0000oO0(497,TabStripView.class);
        ma.O0000oO0_497_410(TabStripView.class);
    }

    /**
     * Receives the position of a clicked tab; onClickChangeListener holds one.
     */
    public interface OnTabClickListener {
        public void onTabClick(int position);
    }

    public interface PositionMapper {
        public int mapPosition(int tab);
    }

    /**
     * A non-static inner class, so each instance belongs to the strip that created it; all three
     * ViewPager callbacks are native.
     */
    public class PageListener implements ViewPager.OnPageChangeListener {

        static {
            s.O0000oO0(494,PageListener.class);
            ma.O0000oO0_494_40(PageListener.class);
        }

        @Override
        public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        @Override
        public native void onPageSelected(int position);

        @Override
        public native void onPageScrollStateChanged(int state);
    }

    private native void oO0Oo00o();

    /**
     * Created during field initialization, so it exists before the constructor body runs, and it
     * never changes because it is final.
     */
    public final PageListener pageChangeRelay = new PageListener();

    public native void setClickChangeListener(OnTabClickListener listener);

    public LinearLayout.LayoutParams defaultTabLayoutParams;
    public LinearLayout.LayoutParams expandedTabLayoutParams;
    public LinearLayout.LayoutParams weightedTabLayoutParams;

    public LinearLayout tabsContainer;
    public ViewPager viewPager;
    public ViewPager.OnPageChangeListener pageChangeListener;

    public int tabCount;

    public int currentPosition = 0;
    public float positionOffset = 0;

    public Paint rectPaint;
    public Paint dividerPaint;


    public OnTabClickListener onClickChangeListener;


    public int indicatorColor = 0xFF666666;
    /**
     * 0xFFFFFF has a zero alpha byte, so this default underline color is fully transparent;
     * 0x1A000000 below is black at alpha 26 of 255, about 10 percent.
     */
    public int underlineColor = 0xFFFFFF;
    public int dividerColor = 0x1A000000;

    public boolean shouldExpand = false;
    public boolean textAllCaps = true;

    /**
     * These sizes start in dp and are overwritten with pixel values in the constructor, so after
     * construction each of them, and textSize, is in pixels.
     */
    public int scrollOffset = 52;
    public int indicatorHeight = 3;
    public int indicatorWidth = 15;
    public int underlineHeight = 2;
    public int dividerPadding = 0;
    public int tabPaddingLeftRight = 0;
    public int dividerWidth = 0;



    public int textSize = 14;
    public int textColor = 0xFF666666;
    public Typeface typeface = null;
    public int typefaceStyle = 0;

    public boolean averageWeight = true;

    public int homeWidth = 0;

    /**
     * A resource id, not a color value; the pstsTabBackground attribute can replace it.
     */
    public int tabBackground = R.color.transparent;

    public boolean quoteTabWidth = false;
    public boolean tabsMeasured = false;
    public int quoteWidth = 0;


    /**
     * Null at field initialization, so the constructor always fills it from the current resource
     * configuration.
     */
    public Locale locale;


    public Bitmap indicatorBitmap;


    public TabStripView(Context context) {
        this(context, null);
    }


    public TabStripView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }




    public TabStripView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches tabsContainer to the scroll view's width when the tabs are narrower, which the
        // zero-width weighted layout params need so they have width to share.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; clearing this flag lets the native onDraw run.
        setWillNotDraw(false);

        tabsContainer = new LinearLayout(context);       //创建一个linear对象
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);  //设置由横向排列
        tabsContainer.setLayoutParams(new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);  //将自己添加到 HorizontalScrollView 中

        DisplayMetrics dm = getResources().getDisplayMetrics();  //获取当前设备的分辨率相关info
        // applyDimension multiplies by the display density and the cast truncates: at density 1.5,
        // scrollOffset 52 dp becomes 78 px, and indicatorHeight 3 dp becomes 4.5, then 4.
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);  //将dp值转换为像素
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorWidth, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
        dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, dm);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm);
        // SP scaling also applies the user's font scale, unlike the dp conversions above.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);


        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);


        // Each read falls back to the pixel value just computed when the attribute is not set.
        textSize = a.getDimensionPixelSize(0, textSize);
        textColor = a.getColor(1, textColor);

        // The TypedArray must be recycled before a is reassigned, or the first one is never
        // returned.
        a.recycle();


        // get custom attrs
        a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);

        indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor);
        underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor);
        dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, dividerColor);

        // getDimensionPixelSize rounds XML dimensions to whole pixels, and when an attribute is
        // absent the converted default passes through unchanged.
        indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorWidth, indicatorWidth);
        underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight);
        dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, dividerPadding);
        tabPaddingLeftRight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPaddingLeftRight);
        tabBackground = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, tabBackground);
        shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand);
        scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset);
        textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, textAllCaps);

        // textSize can be set three times: the converted default, then the first attribute read,
        // then pstsTextSize, which wins when present because it is read last.
        textSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTextSize, textSize);

        a.recycle();

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);   //抗锯齿
        rectPaint.setStyle(Paint.Style.FILL);  //实心

        dividerPaint = new Paint();   //控制分隔符
        dividerPaint.setAntiAlias(true);  //抗锯齿
        // No attribute overrides dividerWidth, so with the default of 0 dp the stroke width is 0,
        // which Paint draws as a hairline.
        dividerPaint.setStrokeWidth(dividerWidth);  //分隔符宽度

        defaultTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);  //宽度自适应  长度占满父布局
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);  //设置weight参数（控制大小） 表示占满剩余区域
        // Zero width with weight 1.2 gives a tab a larger share: beside two weight-1.0 tabs it
        // gets 1.2 / 3.2 of the free width, 37.5 percent.
        weightedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.2f);

        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }
    }

    private native void o0OOO00O(Canvas canvas);


    private native void o000ooOo(int pos, int position);

    private native void o0o0ooOo(int pos, int position);

    private native void o000oOO0(int position, View tabView);

    static native void access$13100(TabStripView strip, int position, int offset);

    private native void O00oooOo(int position, String title);

    public native void OO0OOOo(int position, int distance, int duration);



    /**
     * Instance state that adds currentPosition to the view's super state; the Parcel constructor
     * reads the super state first and then that int, so writeToParcel must write them in that
     * order.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = null;

        static {
            s.O0000oO0(496,SavedState.class);
            ma.O0000oO0_496_30(SavedState.class);
        }

        public int currentPosition;

        @Override
        public native void writeToParcel(Parcel dest, int flags);

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

    }




    public native void setOnQuoteTabWidth();





    @Override
    public native Parcelable onSaveInstanceState();




    public native void o0OOoooo();

    @Override
    public native void onRestoreInstanceState(Parcelable state);


    @Override
    public native void onDraw(Canvas canvas);

    public native void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);


    public native void OoooOo0(int position);


    public native void setViewPager(ViewPager pager);

    public native void setOnIsAverageWeight(boolean averageWeight);

    public native void setIndicatorColor(int indicatorColor);

    public native void setIndicatorColorResource(int resId);


    public native void setUnderlineColor(int underlineColor);

    public native void setUnderlineColorResource(int resId);

    public native void setDividerColor(int dividerColor);

    public native void setDividerColorResource(int resId);


    public native void setIndicatorHeight(int indicatorLineHeightPx);



    public native void setUnderlineHeight(int underlineHeightPx);




    public native void setDividerPadding(int dividerPaddingPx);


    public native void setHomeWidth(int homeWidth);

    public native void setScrollOffset(int scrollOffsetPx);

    public native void setShouldExpand(boolean shouldExpand);




    public native void setAllCaps(boolean textAllCaps);

    public native void setTextSize(int textSizePx);

    public native void setTextColor(int textColor);

    public native void setTextColorResource(int resId);


    public native void setTypeface(Typeface typeface, int style);


    public native void setTabBackground(int resId);

    public native void setTabPaddingLeftRight(int paddingPx);

    public native void oO0oOO(int currentPage);







}
