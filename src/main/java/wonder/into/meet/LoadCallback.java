/*
 * Request callback bound to a WarningListPage, with one success path taking an Object result and
 * one failure path taking a message.
 */
package wonder.into.meet;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class LoadCallback implements ReqCallBack {
	
	static {
		s.O0000oO0(2127, LoadCallback.class);
		ma.O0000oO0_2127_30(LoadCallback.class);
	}
	
	final WarningListPage participant;
	
	LoadCallback(WarningListPage participant) {
		this.participant = participant;
	}
	
	@Override public native void onReqSuccess(Object result);
	
	/**
	 * Gets a String message on failure instead of a result object.
	 */
	@Override public native void onReqFailed(String msg);
}
