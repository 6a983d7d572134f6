/*
 * Second bind callback for NewsNotificationFragment, shaped like NewsBindCallback: it keeps the
 * fragment and handles each ViewBinder holder in native code.
 */
package main.ui.message;

import com.s.ma;
import com.s.s;

class NewsRebindCallback implements common.widget.binder.core.ViewBinder.BindCallback{
final NewsNotificationFragment participant;
	NewsRebindCallback(NewsNotificationFragment participant){
	this.participant=participant;
}
@Override
public native void o000oOO0(common.widget.binder.core.ViewBinder.Holder holder);
static {
s.O0000oO0(1440,NewsRebindCallback.class);
ma.O0000oO0_1440_20(NewsRebindCallback.class);
}
}
