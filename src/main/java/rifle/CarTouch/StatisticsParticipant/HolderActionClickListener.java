package rifle.CarTouch.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Holder and adapter are fixed at construction. A recycled holder may be showing another item when
 * the click is handled.
 */
class HolderActionClickListener implements View.OnClickListener {
	final DetailItemAdapter.DetailItemHolder holder;
	final DetailItemAdapter adapter;

	static {
		NativeLoader.registerNatives(1497, HolderActionClickListener.class);
		NativeClassHooks.initClass_1497_20(HolderActionClickListener.class);
	}

	HolderActionClickListener(DetailItemAdapter.DetailItemHolder holder, DetailItemAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}
	@Override
	public native void onClick(View v);
}
