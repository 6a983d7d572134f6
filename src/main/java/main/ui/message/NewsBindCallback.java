/*
 * ViewBinder bind callback that keeps the NewsNotificationFragment passed at construction;
 * o000oOO0, its handler for each bound holder, is native.
 */
package main.ui.message;

import com.s.ma;
import com.s.s;

class NewsBindCallback implements common.widget.binder.core.ViewBinder.BindCallback{
final NewsNotificationFragment participant;
	NewsBindCallback(NewsNotificationFragment participant){
	this.participant=participant;
}
@Override
public native void o000oOO0(common.widget.binder.core.ViewBinder.Holder holder);
static {
s.O0000oO0(1439,NewsBindCallback.class);
ma.O0000oO0_1439_20(NewsBindCallback.class);
}
}
