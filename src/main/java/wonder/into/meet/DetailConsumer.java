/*
 * Raw RxJava Consumer bound to a WarningListPage. Because the type is raw, accept takes a plain
 * Object, and a separate method takes a typed DataItemDetail.
 */
package wonder.into.meet;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class DetailConsumer implements Consumer {
	
	static {
		s.O0000oO0(2128, DetailConsumer.class);
		ma.O0000oO0_2128_30(DetailConsumer.class);
	}
	
	final WarningListPage participant;
	
	DetailConsumer(WarningListPage participant) {
		this.participant = participant;
	}
	
	/**
	 * Raw Object parameter, since the Consumer has no type argument; a value of an unexpected type
	 * is not rejected by the compiler.
	 */
	@Override public native void accept(Object data) throws Exception;
	
	/**
	 * Typed entry for DataItemDetail values; it may throw, like accept.
	 */
	public native void o000oOO0(DataItemDetail detail) throws Exception;
}
