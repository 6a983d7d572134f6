/*
 * Response model whose data field holds one pay-switch record of amounts, dates, a coupon id and
 * pno, plus an untyped ext value. The accessors ku, OOO000O, kv and kw are native, so both static
 * initializers must run before any of them is called.
 */
package wonder.into.subsequent.preference;

import com.s.s;

import com.s.NativeClassHooks;

import pack.criteria.pause.able.BaseResponse;

public class PaySwitchResponse extends BaseResponse {

    public Data data;
    public Object ext;

    public static class Data {
        public int paySwitchSeqId;
        public double payAmount;
        public double discountAmount;
        public String createDate;
        public String proposalDate;
        public int couponId;
        public String pno;

        public native String OOO000O();
        public native double kv();
        public native double kw();

        // Binds this class's native methods
        static {
            s.O0000oO0(2153, Data.class);
            NativeClassHooks.bind2153(Data.class);
        }
    }

    // Binds this class's native methods
    static {
        // The JVM runs this initializer when the outer class is first initialized, which always
        // happens before ku can be invoked.
        s.O0000oO0(2154, PaySwitchResponse.class);
        NativeClassHooks.bind2154(PaySwitchResponse.class);
    }

    public native Data ku();

}
