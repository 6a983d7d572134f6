/*
 * Holds fill and stroke settings for a data set of ObleTro_2 entries, on top of IndicatorDataSet.
 * The fields start with a light-blue fill, alpha 85, stroke width 2.5 and enabled off. Every
 * method declared here is native, so any reading or writing through them happens outside Java.
 */
package pack.simple.YouPowder.CarTouch;

import com.s.ma;

import com.s.s;

import android.graphics.Color;
import android.graphics.drawable.Drawable;


import java.util.List;

public abstract class FillableDataSet<T extends toe.CarTouch.ExpensivePipe.WoundMale.ObleTro_2> extends curious.president.IndicatorDataSet<T> implements bury.bright.CarTouch.CarTouch.ObleTro_2<T> {

	public Drawable fillDrawable;
	/**
	 * Color.rgb packs red 140, green 234 and blue 255 at full opacity into one int.
	 */
	public int fillColor = Color.rgb(140, 234, 255);
	public int fillAlpha = 85;
	public float strokeWidth = 2.5f;
	public boolean enabled = false;

	static {
		// Runs once, when the class is first initialized, passing the class and a numeric id first
		// to s and then to ma.
		s.O0000oO0(1235, FillableDataSet.class);
		ma.O0000oO0_1235_100(FillableDataSet.class);
	}

	/**
	 * Hands the entry list and label straight to the base; the fill fields keep their initializer
	 * values.
	 */
	public FillableDataSet(List<T> dataSets, String label) {
		super(dataSets, label);
	}

	/**
	 * There are five overrides for the interface and base contracts, plus four extra methods.
	 * Those four take an int, an int, a float and a boolean, the same types as fillAlpha,
	 * fillColor, strokeWidth and enabled.
	 */
	@Override
	public native float o0OOO00O();
	@Override
	public native Drawable o0o0OO0o();
	public native void o0ooOoOo(int fillAlpha);
	@Override
	public native int oOo000();
	public native void ooO0OO(int fillColor);
	@Override
	public native boolean ooOOOO();
	@Override
	public native int oooO0o0O();
	public native void oooOo0O(float width);
	public native void oooooOo0(boolean enabled);

}
