/*
 * Event-bus receiver tied to the NewsNotificationFragment given at construction; it accepts one
 * untyped object in native code.
 */
package main.ui.message;

import com.s.ma;
import com.s.s;

class NewsBusReceiver implements base.event.bus.core.BusHelper.Receiver{
final NewsNotificationFragment participant;
	NewsBusReceiver(NewsNotificationFragment participant){
	this.participant=participant;
}
@Override
public native void OO0o0oO(Object helper);
static {
s.O0000oO0(1438,NewsBusReceiver.class);
ma.O0000oO0_1438_20(NewsBusReceiver.class);
}
}
