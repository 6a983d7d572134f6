/*
 * Click handler that remembers one tab position and the strip that owns it; onClick is native, so
 * each tab view can get its own instance.
 */
package pack.fine.closely;

import com.s.ma;

import com.s.s;

import android.view.View;


class TabClickListener implements View.OnClickListener {

		final SlidingTabStrip stir;

		final int position;

		static {
			s.O0000oO0(1170, TabClickListener.class);
			ma.O0000oO0_1170_20(TabClickListener.class);
		}

		TabClickListener (SlidingTabStrip stir,int position) {

			this.stir = stir;
			this.position = position;

		}

		@Override
		public native void onClick (View v);
	}
