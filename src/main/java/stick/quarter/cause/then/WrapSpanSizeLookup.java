package stick.quarter.cause.then;

import com.s.ma;

import com.s.s;

import androidx.recyclerview.widget.GridLayoutManager;


/**
 * Span lookup bound to one wrapper and one grid manager; both are final.
 */
class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	final RefreshRecyclerView.WrapAdapter wrapper;
	final GridLayoutManager layoutManager;

	static {
		s.O0000oO0(1947, WrapSpanSizeLookup.class);
		ma.O0000oO0_1947_20(WrapSpanSizeLookup.class);
	}

	WrapSpanSizeLookup(RefreshRecyclerView.WrapAdapter wrapper, GridLayoutManager layoutManager) {
		this.wrapper = wrapper;
		this.layoutManager = layoutManager;
	}

	@Override
	public native int getSpanSize(int position);
}
