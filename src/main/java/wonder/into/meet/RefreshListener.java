/*
 * SmartRefreshLayout listener bound to a WarningListPage that overrides only refresh and
 * load-more. The other callbacks keep SimpleMultiPurposeListener's default behaviour.
 */
package wonder.into.meet;

import com.s.ma;
import com.s.s;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

class RefreshListener extends SimpleMultiPurposeListener {
	
	static {
		s.O0000oO0(2124, RefreshListener.class);
		ma.O0000oO0_2124_30(RefreshListener.class);
	}
	
	final WarningListPage participant;
	
	RefreshListener(WarningListPage participant) {
		this.participant = participant;
	}
	
	/**
	 * Pull-to-refresh gesture; refreshLayout is the layout that fired it.
	 */
	@Override public native void onRefresh(RefreshLayout refreshLayout);
	
	/**
	 * Load-more gesture at the list end; the page's pageNo and totalPage fields are where paging
	 * state is kept.
	 */
	@Override public native void onLoadMore(RefreshLayout refreshLayout);
}
