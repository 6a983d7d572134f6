/*
 * A custom View that draws one product's figures onto a canvas: name, sub-name, average and rate
 * prices, a position number, colours, and up or down arrow bitmaps. Display state sits in public
 * fields whose placeholder defaults show until the native setters replace them. Drawing and every
 * setter are native. Both constructors call oooOOoo first, but only the AttributeSet constructor,
 * which Android uses when inflating from a layout, loads the four arrows. A view built with the
 * Context-only constructor therefore keeps every arrow null.
 */
package project.insist.proposed;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.base.common.AppContances;
import com.base.common.AppMain;

import occupy.given.StatisticsParticipant.StatisticsParticipant.ScreenUtil;

import project.insist.CarTouch.ImageAssetLoader;

public class ProductPriceView extends View {
	public Paint paint;
	public Bitmap canvasBitmap;

	/**
	 * Text fields default to "--". Colours and the position number are held as strings, with most
	 * defaulting to "0".
	 */
	public String productName = "--";
	public String productSubName = "--";
	public String avgPrice = "--";
	public String ratePrice = "--";
	public String positionNumber = "0";
	public String avgColor = "0";
	public String ratePriceColor = "0";
	public String hightPriceColor = "--";
	public String lowPriceColor = "--";
	/**
	 * Both flags are plain ints that start at 0 until setEnable or setRaiseOrDown runs.
	 */
	public int enable = 0;
	public int raiseOrDown = 0;

	public Bitmap arrowRedUp;
	public Bitmap arrowRedDown;
	public Bitmap arrowGreenUp;
	public Bitmap arrowGreenDown;

	static {
		s.O0000oO0(1433, ProductPriceView.class);
		ma.O0000oO0_1433_200(ProductPriceView.class);
	}

	public ProductPriceView(Context context) {
		super(context);
		oooOOoo();
	}

	public ProductPriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		oooOOoo();
		// Converts 7 density units to pixels, and the int cast truncates the result. For example,
		// a density of 2.625 gives 18.375, which becomes 18, and a density of 3.0 gives 21.
		int iFont = (int)(7*ScreenUtil.getInstance().getDensity(AppMain.getApp()));
		// All four arrows are loaded at the same pixel size from asset constants, using the
		// application context rather than the view's own context.
		arrowGreenDown = ImageAssetLoader.o000oOO0(AppMain.getApp(), AppContances.ARROW_GREEN_DOWN,iFont);
		arrowGreenUp = ImageAssetLoader.o000oOO0(AppMain.getApp(), AppContances.ARROW_GREEN_UP,iFont);
		arrowRedDown = ImageAssetLoader.o000oOO0(AppMain.getApp(), AppContances.ARROW_RED_DOWN,iFont);
		arrowRedUp = ImageAssetLoader.o000oOO0(AppMain.getApp(), AppContances.ARROW_RED_UP,iFont);
	}

	private native void oooOOoo();

	@Override
	public native void draw(Canvas canvas);

	/**
	 * Private drawing steps that take the canvas plus an x position and, in two of them, a height.
	 */
	private native void oooOo0O(Canvas canvas);
	private native void OO0OOOo(Canvas canvas, int straightX, int height);
	private native void oooOOooO(Canvas canvas, int straightX, int height);
	private native void o000oOO0(Canvas canvas, int straightX);

	public native void commit();

	public native void setProductName(String productName);
	public native void setProductSubName(String productSubName);
	public native void setAvgPrice(String avgPrice);
	public native void setRatePrice(String ratePrice);
	public native void setPositionNumber(String positionNumber);
	public native void setAvgColor(String avgColor);
	public native void setRatePriceColor(String ratePriceColor);
	public native void setHightPriceColor(String hightPriceColor);
	public native void setLowPriceColor(String lowPriceColor);
	public native void setEnable(int enable);
	public native void setRaiseOrDown(int raiseOrDown);
}
