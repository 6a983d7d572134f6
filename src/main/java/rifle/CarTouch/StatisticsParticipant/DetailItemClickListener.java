/*
 * A click callback of type ObleTro_2 that keeps the DetailItemAdapter row holder and the
 * DataItemDetail it was created for, so onClick(type, items) can act on that row. Both references
 * are final and fixed at construction, and onClick is native.
 */
package rifle.CarTouch.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

import occupy.given.ObleTro.ObleTro.ObleTro_2;

class DetailItemClickListener implements ObleTro_2 {
	final DetailItemAdapter.DetailItemHolder holder;
	final DataItemDetail detail;

	static {
		s.O0000oO0(1498, DetailItemClickListener.class);
		ma.O0000oO0_1498_20(DetailItemClickListener.class);
	}

	/**
	 * Stores both arguments exactly as given, with no null check.
	 */
	DetailItemClickListener(DetailItemAdapter.DetailItemHolder holder, DataItemDetail detail) {
		this.holder = holder;
		this.detail = detail;
	}

	@Override
	public native void onClick(int type, DataItemDetail items);
}
