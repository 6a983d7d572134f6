/*
 * Request callback with the same shape as LoadCallback, kept as a separate handler for another
 * request from WarningListPage.
 */
package wonder.into.meet;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class RequestCallback implements ReqCallBack {
	
	static {
		s.O0000oO0(2129, RequestCallback.class);
		ma.O0000oO0_2129_30(RequestCallback.class);
	}
	
	final WarningListPage participant;
	
	RequestCallback(WarningListPage participant) {
		this.participant = participant;
	}
	
	/**
	 * result is a plain Object, so whatever handles it must cast it to the type it expects.
	 */
	@Override public native void onReqSuccess(Object result);
	
	@Override public native void onReqFailed(String msg);
}
