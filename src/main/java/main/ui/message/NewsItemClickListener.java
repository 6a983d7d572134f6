/*
 * Item-click listener for a QuickListAdapter, tied to one NewsNotificationFragment; every click
 * passes the adapter, the clicked view and its position to a native handler.
 */
package main.ui.message;

import android.view.View;

import com.s.ma;
import com.s.s;

class NewsItemClickListener implements  base.adapter.quick.core.QuickListAdapter.OnItemClickListener {
final NewsNotificationFragment participant;
	NewsItemClickListener(NewsNotificationFragment participant){
	this.participant=participant;
}
@Override
public native void onItemClick(base.adapter.quick.core.QuickListAdapter adapter, View view, int position);
static {
s.O0000oO0(1436,NewsItemClickListener.class);
ma.O0000oO0_1436_20(NewsItemClickListener.class);
}
}
