/*
 * A request callback tied to one DetailItemAdapter row. It keeps the holder and detail it was
 * built with, and receives either onReqSuccess with a result object or onReqFailed with an error
 * string. Both handlers are native.
 */
package rifle.CarTouch.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;
import com.base.libs.ReqCallBack;

class DetailReqCallBack implements ReqCallBack {

	final DetailItemAdapter.DetailItemHolder holder;
	final DataItemDetail detail;

	static {
		s.O0000oO0(1499, DetailReqCallBack.class);
		ma.O0000oO0_1499_30(DetailReqCallBack.class);
	}

	/**
	 * Both references are final, so one instance always reports back to the same row and detail.
	 */
	DetailReqCallBack(DetailItemAdapter.DetailItemHolder holder, DataItemDetail detail) {
		this.holder = holder;
		this.detail = detail;
	}

	@Override
	public native void onReqSuccess(Object obj);

	@Override
	public native void onReqFailed(String error);
}
