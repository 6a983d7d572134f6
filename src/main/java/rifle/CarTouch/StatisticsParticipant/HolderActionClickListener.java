/*
 * A View click listener that pairs a DetailItemAdapter row holder with the adapter itself, so a
 * click can reach both the row and the adapter's state. Its onClick is native.
 */
package rifle.CarTouch.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


class HolderActionClickListener implements View.OnClickListener {
	final DetailItemAdapter.DetailItemHolder holder;
	final DetailItemAdapter adapter;

	static {
		s.O0000oO0(1497, HolderActionClickListener.class);
		ma.O0000oO0_1497_20(HolderActionClickListener.class);
	}

	/**
	 * Both fields are final and stored without null checks.
	 */
	HolderActionClickListener(DetailItemAdapter.DetailItemHolder holder, DetailItemAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}
	@Override
	public native void onClick(View v);
}
