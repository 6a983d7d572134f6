package pack.fine.closely;

import android.view.ViewTreeObserver;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Layout callback tied to one strip; global layout listeners fire on every layout pass until they
 * are removed.
 */
class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

		static {
			NativeLoader.O0000oO0(1169, TabLayoutListener.class);
			NativeClassHooks.O0000oO0_1169_20(TabLayoutListener.class);
		}

		TabLayoutListener (SlidingTabStrip stir) {

			this.stir = stir;

		}

		final SlidingTabStrip stir;

		@Override
		public native void onGlobalLayout ();

	}
