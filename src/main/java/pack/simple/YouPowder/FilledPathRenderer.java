/*
 * Abstract renderer base that forwards its two constructor arguments to ObleTro_2. It declares two
 * native fill overloads and the native private bc.
 */
package pack.simple.YouPowder;

import com.s.ma;

import com.s.s;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;


public abstract class FilledPathRenderer extends pack.simple.CarTouch.ObleTro.ObleTro_2 {

	static {
		s.O0000oO0(1232, FilledPathRenderer.class);
		ma.O0000oO0_1232_40(FilledPathRenderer.class);
	}

	public FilledPathRenderer(toe.CarTouch.CarTouch.ObleTro.ObleTro_2 renderer, curious.president.CarTouch.CarTouch.ObleTro_2 animator) {
		super(renderer, animator);

	}

	/**
	 * The two overloads differ only in how the fill is given: an int colour with an int alpha
	 * here, a Drawable in the next one.
	 */
	public native void o000oOO0(Canvas c, Path path, int fillColor, int fillAlpha);

	public native void o000oOO0(Canvas canvas, Path filledPath, Drawable fillDrawable);
	
	private native boolean bc();

}
