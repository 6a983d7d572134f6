/*
 * Plain view click listener that keeps a NewsNotificationFragment and handles every click in its
 * native onClick.
 */
package main.ui.message;

import android.view.View;

import com.s.ma;
import com.s.s;

class NewsClickListener implements android.view.View.OnClickListener{
final NewsNotificationFragment participant;
	NewsClickListener(NewsNotificationFragment participant){
	this.participant=participant;
}
@Override
public native void onClick(View v);
static {
s.O0000oO0(1434,NewsClickListener.class);
ma.O0000oO0_1434_20(NewsClickListener.class);
}
}
