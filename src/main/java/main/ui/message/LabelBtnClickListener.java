/*
 * Button-click listener bound to one NewsNotificationFragment and a fixed label string, both
 * captured at construction; its onBtnClick handler takes an int type and is native.
 */
package main.ui.message;

import com.s.ma;
import com.s.s;

class LabelBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener{
final NewsNotificationFragment participant;
final String label;
	LabelBtnClickListener(NewsNotificationFragment participant,String label){
	this.participant=participant;
	this.label=label;
}
@Override
public native void onBtnClick(int type);
static {
s.O0000oO0(1441,LabelBtnClickListener.class);
ma.O0000oO0_1441_20(LabelBtnClickListener.class);
}
}
