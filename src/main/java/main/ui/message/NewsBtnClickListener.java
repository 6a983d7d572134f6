/*
 * Button-click listener that keeps the NewsNotificationFragment passed at construction; the
 * handler, keyed by an int type, is native.
 */
package main.ui.message;

import com.s.ma;
import com.s.s;

class NewsBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener{
final NewsNotificationFragment participant;
	NewsBtnClickListener(NewsNotificationFragment participant){
	this.participant=participant;
}
@Override
public native void onBtnClick(int type);
static {
s.O0000oO0(1435,NewsBtnClickListener.class);
ma.O0000oO0_1435_20(NewsBtnClickListener.class);
}
}
