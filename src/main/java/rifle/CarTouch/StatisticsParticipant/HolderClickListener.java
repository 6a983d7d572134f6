/*
 * A View click listener with the same shape as HolderActionClickListener: it holds one row holder
 * and its adapter, both final, and its onClick is native.
 */
package rifle.CarTouch.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


class HolderClickListener implements View.OnClickListener{
	final DetailItemAdapter.DetailItemHolder holder;
	final DetailItemAdapter adapter;

	static {
		s.O0000oO0(1496, HolderClickListener.class);
		ma.O0000oO0_1496_20(HolderClickListener.class);
	}

	/**
	 * Stores the holder and adapter exactly as passed in.
	 */
	HolderClickListener(DetailItemAdapter.DetailItemHolder holder, DetailItemAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}
	@Override
	public native void onClick(View v);
}
