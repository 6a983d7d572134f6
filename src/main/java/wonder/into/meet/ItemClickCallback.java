/*
 * Item-click callback for a ListItemAdapter, bound to one WarningListPage. The page gets the
 * adapter, the clicked view and the item's position.
 */
package wonder.into.meet;

import android.view.View;

import com.s.ma;
import com.s.s;

class ItemClickCallback implements pack.citizen.adapter.base.ListItemAdapter.OnItemClickListener {
	
	static {
		s.O0000oO0(2125, ItemClickCallback.class);
		ma.O0000oO0_2125_20(ItemClickCallback.class);
	}
	
	final WarningListPage participant;
	
	ItemClickCallback(WarningListPage participant) {
		this.participant = participant;
	}
	
	/**
	 * position is the index of the clicked item in the adapter's data.
	 */
	@Override public native void onItemClick(pack.citizen.adapter.base.ListItemAdapter adapter, View view, int position);
}
