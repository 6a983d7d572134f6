package stick.quarter.cause.then;

import androidx.recyclerview.widget.GridLayoutManager;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Span lookup bound to one wrapper and one grid manager; both are final.
 */
class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	final RefreshRecyclerView.WrapAdapter wrapper;
	final GridLayoutManager layoutManager;

	static {
		NativeLoader.O0000oO0(1947, WrapSpanSizeLookup.class);
		NativeClassHooks.O0000oO0_1947_20(WrapSpanSizeLookup.class);
	}

	WrapSpanSizeLookup(RefreshRecyclerView.WrapAdapter wrapper, GridLayoutManager layoutManager) {
		this.wrapper = wrapper;
		this.layoutManager = layoutManager;
	}

	@Override
	public native int getSpanSize(int position);
}
