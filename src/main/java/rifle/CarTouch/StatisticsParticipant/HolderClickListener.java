package rifle.CarTouch.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Holder and adapter are fixed when the listener is built. Since holders are recycled, the holder
 * may show a different item when the click arrives.
 */
class HolderClickListener implements View.OnClickListener{
	final DetailItemAdapter.DetailItemHolder holder;
	final DetailItemAdapter adapter;

	static {
		NativeLoader.registerNatives(1496, HolderClickListener.class);
		NativeClassHooks.initClass_1496_20(HolderClickListener.class);
	}

	HolderClickListener(DetailItemAdapter.DetailItemHolder holder, DetailItemAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}
	@Override
	public native void onClick(View v);
}
