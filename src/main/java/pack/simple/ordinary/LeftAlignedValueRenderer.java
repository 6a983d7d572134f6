/*
 * Renderer on bury.ObleTro.ObleTro_2 that passes its three constructor arguments to the base and
 * then sets the inherited paint aPb to left-aligned text. Its drawing and position overrides are
 * native. The alignment is set only once, in the constructor, so anything that later changes aPb's
 * alignment overrides it.
 */
package pack.simple.ordinary;

import com.s.ma;

import com.s.s;

import android.graphics.Canvas;
import android.graphics.Paint;


public class LeftAlignedValueRenderer extends bury.ObleTro.ObleTro_2 {

	static {
		s.O0000oO0(1227, LeftAlignedValueRenderer.class);
		ma.O0000oO0_1227_80(LeftAlignedValueRenderer.class);
	}

	public LeftAlignedValueRenderer(toe.CarTouch.YouPowder.ObleTro.ObleTro_2 chartAnimator, toe.CarTouch.CarTouch.ObleTro.ObleTro_2 viewPortHandler, curious.president.CarTouch.CarTouch.ObleTro_2 xAxis) {
		super(chartAnimator, viewPortHandler, xAxis);
		// With Paint.Align.LEFT, drawText treats the x coordinate as the left edge of the text, so
		// labels run rightward from that point instead of being centred on it.
		this.aPb.setTextAlign(Paint.Align.LEFT);
	}

	@Override
	public native void o000oOO0(Canvas c, toe.CarTouch.ExpensivePipe.ObleTro.ObleTro_2 dataProvider, int index);

	/**
	 * An extra overload rather than an override; it takes a string, x and y floats and an int.
	 */
	public native void o000oOO0(Canvas c, String label, float x, float y, int startColor);

	/**
	 * Returns a float array that is computed natively from the three arguments.
	 */
	@Override
	public native float[] o000oOO0(curious.president.ObleTro.ObleTro.ObleTro_2 trans, toe.CarTouch.ExpensivePipe.ObleTro.ObleTro_2 data, int index);

	@Override
	public native void oo0Oo0o(Canvas c);

	@Override
	public native void o000oOO0(float left, float right, float top, float bottom, curious.president.ObleTro.ObleTro.ObleTro_2 trans);

	@Override
	public native boolean O00O0O00();

	@Override
	public native void o00O000o();
}
