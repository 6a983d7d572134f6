/*
 * Global layout callback tied to a single SlidingTabStrip, passed in at construction; its
 * onGlobalLayout work is native.
 */
package pack.fine.closely;

import com.s.ma;

import com.s.s;

import android.view.ViewTreeObserver;


class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

		static {
			s.O0000oO0(1169, TabLayoutListener.class);
			ma.O0000oO0_1169_20(TabLayoutListener.class);
		}

		TabLayoutListener (SlidingTabStrip stir) {

			this.stir = stir;

		}

		/**
		 * Assigned only in the constructor; declared final, so the strip cannot change later.
		 */
		final SlidingTabStrip stir;

		@Override
		public native void onGlobalLayout ();

	}
