/*
 * RxJava Consumer holding a NewsNotificationFragment; the stream calls accept(Object), while the
 * native accept(Bundle) overload runs only when code calls it directly with a Bundle.
 */
package main.ui.message;

import android.os.Bundle;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class NewsEventConsumer implements Consumer<Object>{
final NewsNotificationFragment participant;
	NewsEventConsumer(NewsNotificationFragment participant){
	this.participant=participant;
}
@Override
public native void accept(Object o) throws Exception;
public native void accept(Bundle fragmentResultEvent) throws Exception;
static {
s.O0000oO0(1437,NewsEventConsumer.class);
ma.O0000oO0_1437_30(NewsEventConsumer.class);
}
}
