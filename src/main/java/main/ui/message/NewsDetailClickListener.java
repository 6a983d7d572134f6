/*
 * Item-detail click listener for NewsNotificationFragment: every click hands the item's position
 * and its DataItemDetail to a native handler.
 */
package main.ui.message;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

class NewsDetailClickListener implements listener.item.click.detail.OnItemDetailClickListener{
final NewsNotificationFragment participant;
	NewsDetailClickListener(NewsNotificationFragment participant){
	this.participant=participant;
}
@Override
public native void onClick(int position, DataItemDetail data);
static {
s.O0000oO0(1442,NewsDetailClickListener.class);
ma.O0000oO0_1442_20(NewsDetailClickListener.class);
}
}
