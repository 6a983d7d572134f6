package rifle.CarTouch.StatisticsParticipant;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

import occupy.given.StatisticsParticipant.StatisticsParticipant.OnQuoteItemClick;

/**
 * Holder and detail are captured together when the listener is built. The items argument passed to
 * onClick may differ from the captured detail.
 */
class DetailItemClickListener implements OnQuoteItemClick {
	final DetailItemAdapter.DetailItemHolder holder;
	final DataItemDetail detail;

	static {
		NativeLoader.registerNatives(1498, DetailItemClickListener.class);
		NativeClassHooks.initClass_1498_20(DetailItemClickListener.class);
	}

	DetailItemClickListener(DetailItemAdapter.DetailItemHolder holder, DataItemDetail detail) {
		this.holder = holder;
		this.detail = detail;
	}

	@Override
	public native void onClick(int type, DataItemDetail items);
}
