/*
 * A horizontally scrolling row of tabs that can be tied to a ViewPager. The constructor places one
 * horizontal LinearLayout inside the scroll view, converts the dp and sp defaults to pixels and
 * lets XML attributes override them. It then prepares the paints and three layout-parameter sets
 * for tabs. Nearly all behaviour, including drawing, paging callbacks, tab building and state
 * saving, sits in native methods. The Java side keeps configuration and the current position in
 * public fields, which those methods and the nested listener types share.
 */
package pack.fine.closely;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.content.res.TypedArray;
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

public class SlidingTabStrip extends HorizontalScrollView {

	public static final int[] TEXT_ATTRS = null;

	static {
		s.O0000oO0(1174, SlidingTabStrip.class);
		ma.O0000oO0_1174_380(SlidingTabStrip.class);
	}

	/**
	 * Callback that turns one int index into another; no shown Java code calls it.
	 */
	public interface IndexMapper {

		int mapIndex (final int index);

	}

	/**
	 * Receives the int index of a tab when it is clicked; the listener is stored in clickListener.
	 */
	public interface OnTabClickListener {
		void onTabClick (final int index);
	}

	/**
	 * Inner (non-static) listener, so each instance is bound to the SlidingTabStrip that created
	 * it and can reach its position fields.
	 */
	public class PageListener implements ViewPager.OnPageChangeListener {

		static {
			s.O0000oO0(1171, PageListener.class);
			ma.O0000oO0_1171_40(PageListener.class);
		}

		@Override
		public native void onPageScrolled (final int position, final float positionOffset, final int positionOffsetPixels);

		@Override
		public native void onPageScrollStateChanged (final int state);

		@Override
		public native void onPageSelected (final int position);

	}

	private native void setTabView (final int position, final View tabView);

	private native void setTabTitle (final int position, final String content);

	static native void access$13100 (SlidingTabStrip strip, int position, int offset);

	private native void updateTabStyle (final int pos, final int position);

	/**
	 * Parcelable state that carries currentPosition across view state saves, on top of whatever
	 * the superclass state holds.
	 */
	public static class SavedState extends BaseSavedState {

		public static final Creator<SavedState> CREATOR = null;

		public int currentPosition;

		static {
			s.O0000oO0(1173, SavedState.class);
			ma.O0000oO0_1173_30(SavedState.class);
		}

		public SavedState (final Parcelable state) {
			super(state);
		}

		/**
		 * Reads the superclass state first and then one int, so writeToParcel has to write them in
		 * that same order or currentPosition would be read from the wrong bytes.
		 */
		public SavedState (final Parcel in) {
			super(in);
			this.currentPosition = in.readInt();
		}

		@Override
		public native void writeToParcel (final Parcel dest, final int flags);
	}

	private native void updateScrollPosition (final int position, final int positionOffsetPixels);

	private native void refreshTabs ();

	/**
	 * Built once per strip as a field initializer, so it exists before the constructor body runs.
	 */
	public final PageListener pageListener = new PageListener();
	/**
	 * A separate, externally supplied page listener, kept apart from the strip's own pageListener.
	 */
	public ViewPager.OnPageChangeListener pageChangeListener;

	/**
	 * Tabs use one of these three sets: default wraps content to its width, while weighted and
	 * expanded give zero width and share space by weight.
	 */
	public LinearLayout.LayoutParams defaultTabLayoutParams;
	public LinearLayout.LayoutParams expandedTabLayoutParams;
	public LinearLayout.LayoutParams weightedTabLayoutParams;

	public int indicatorColor = -10066330;
	public int underlineColor = 16777215;
	public int dividerColor = 436207616;

	public boolean shouldExpand = true;
	public boolean textAllCaps = true;

	/**
	 * Sizes below are dp (textSize sp) until the constructor converts them, and after that they
	 * hold pixels; the setters take dp values.
	 */
	public int scrollOffset = 52;
	public int indicatorHeight = 3;
	public int indicatorWidth = 19;
	public int underlineHeight = 2;
	public int dividerPadding = 0;
	public int tabPaddingLeftRight = 0;
	public int tabBackgroundResource = R.color.transparent;
	public int strokeWidth = 0;
	public int textSize = 14;
	public int textColor = -10066330;
	public Typeface tabTypeface = null;
	public int tabTypefaceStyle = 0;

	/**
	 * Position state: the last and current tab index plus the fraction scrolled toward the next
	 * page, starting at tab 0 with no offset.
	 */
	public int lastPosition = 0;
	public int currentPosition = 0;
	public float currentPositionOffset = 0.0F;

	public Paint indicatorPaint;
	public Paint underlinePaint;

	public boolean averageWeight = true;

	public OnTabClickListener clickListener;

	/**
	 * Number of tabs; it starts at 0 and is not set by any shown Java code.
	 */
	public int tabCount;

	/**
	 * Holds the tab views and is the scroll view's single child, added in the constructor.
	 */
	public LinearLayout tabsContainer;
	public ViewPager viewPager;

	public Locale locale;

	public native void setViewPager (final ViewPager viewPager);

	public native void setShouldExpand (final boolean shouldExpand);

	@Override
	public native void onRestoreInstanceState (final Parcelable state);

	@Override
	public native Parcelable onSaveInstanceState ();

	public native void setAllCaps (final boolean textAllCaps);

	public native void setScrollOffset (final int scrollOffsetDp);

	public native void setIndicatorHeight (final int indicatorLineHeightDp);

	public native void setUnderlineHeight (final int underlineHeightDp);

	public native void setIndicatorColor (final int indicatorColor);

	public native void setTypeface (final Typeface typeface, final int tabTypefaceStyle);

	public native void setIndicatorColorResource (final int resId);

	public native void setTextColor (final int textColor);

	public native void setDividerColor (final int dividerColor);

	public native void setUnderlineColor (final int underlineColor);

	public native void setDividerColorResource (final int resId);

	public native void setUnderlineColorResource (final int resId);

	public native void setTextColorResource (final int resId);

	public native void setDividerPadding (final int dividerPaddingDp);

	public native void setOnIsAverageWeight (final boolean averageWeight);

	public native void setTextSize (final int textSizeDp);

	public native void setTabPaddingLeftRight (final int paddingDp);

	public native void setTabBackground (final int resId);

	public native void setOnPageChangeListener (final ViewPager.OnPageChangeListener listener);

	public native void setClickChangeListener (final OnTabClickListener listener);

	public native void updateTabs ();

	public native void scrollToTab (final int tabIndex);

	public native void selectTab (final int pos);

	public native void setCurrentTab (final int position, boolean isScroll);

	public SlidingTabStrip (final Context context) {
		this(context, null);
	}

	public SlidingTabStrip (final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Order matters: the defaults are converted to pixels before any attributes are read, because
	 * getDimensionPixelSize returns the given default unchanged when an attribute is absent.
	 */
	public SlidingTabStrip (final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		// Stretches the tab container to the full viewport width when the tabs are narrower, which
		// is what lets zero-width weighted tabs spread out.
		this.setFillViewport(true);
		// A ViewGroup skips onDraw by default; clearing this flag lets the strip draw.
		this.setWillNotDraw(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);

		// FrameLayout params are used because HorizontalScrollView lays out its child as a
		// FrameLayout does.
		tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		// convert the default sizes from dp / sp to pixels
		final DisplayMetrics dm = getResources().getDisplayMetrics();

		// applyDimension multiplies by density and the cast truncates: at density 1.5,
		// indicatorHeight 3 dp gives 4.5, which becomes 4 px, and scrollOffset 52 dp gives 78 px.
		scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
		indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
		indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorWidth, dm);
		underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
		dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
		tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, dm);
		strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, dm);
		// Text size scales with the user's font scale as well as density; at scaledDensity 2.0, 14
		// sp becomes 28 px.
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);

		// get system attrs: text size and text color
		final TypedArray ta = context.obtainStyledAttributes(attrs, TEXT_ATTRS);

		// Index 0 is read as the text size and index 1 as the text color, matching the order of
		// the requested attributes; each falls back to the value converted above.
		textSize = ta.getDimensionPixelSize(0, textSize);
		textColor = ta.getColor(1, textColor);
		ta.recycle();

		// get custom attrs
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);

		// Colors keep their field defaults when the attribute is missing from the layout XML.
		indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor);
		underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor);
		dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, dividerColor);

		indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight);
		indicatorWidth = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorWidth, indicatorWidth);
		underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight);
		dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, dividerPadding);
		tabPaddingLeftRight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPaddingLeftRight);
		tabBackgroundResource = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, tabBackgroundResource);
		scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset);
		textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, textAllCaps);
		// Read last, so the custom text size wins over both the system attribute and the sp
		// default.
		textSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTextSize, textSize);

		a.recycle();

		indicatorPaint = new Paint();
		indicatorPaint.setAntiAlias(true);
		indicatorPaint.setStyle(Paint.Style.FILL);

		underlinePaint = new Paint();
		underlinePaint.setAntiAlias(true);
		// strokeWidth defaults to 0, which Paint treats as a one-pixel hairline.
		underlinePaint.setStrokeWidth(strokeWidth);

		defaultTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// With all tabs at weight 1.0 and zero width, the container width is split evenly: 3 tabs
		// across 900 px get 300 px each.
		weightedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
		// A heavier weight than the weighted set: next to two 1.0 tabs, a 1.2 tab gets 1.2/3.2 of
		// the width.
		expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.2f);

		// Fills locale from the current resource configuration only when it has not already been
		// set.
		if (null == locale) {
			locale = getResources().getConfiguration().locale;
		}

	}

	@Override
	public native void onDraw (Canvas canvas);

}
