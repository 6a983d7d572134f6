/*
 * Response shape for a KYC status query. It extends BaseResponse with a DataBean payload of five
 * String fields and an untyped ext field, plus native accessors that return the payload or its
 * strings.
 */
package gay.penalty.forward.solution;

import com.s.ma;

import com.s.s;


import pack.criteria.pause.able.BaseResponse;

public class KycStatusResponse extends BaseResponse {
    public DataBean data;
    public Object ext;

    static {
        // native setup for this class
        s.O0000oO0(541, KycStatusResponse.class);
        ma.O0000oO0_541_20(KycStatusResponse.class);
    }

    public native DataBean oOoo000o();

    /**
     * DataBean initializes apart from the outer class: its static block runs on DataBean's own
     * first use, not when KycStatusResponse loads.
     */
    public static class DataBean {
        public String KYC2_IDCARD;

        static {
            // native setup for this class
            s.O0000oO0(540, DataBean.class);
            ma.O0000oO0_540_60(DataBean.class);
        }

        public native String O00ooo0o();

        public String EMAIL;

        public native String Oo0OO00();

        public String KYC2_BANK;

        public native String o00o0O0O();

        public String KYC1;

        public native String o00o0OO();

        public String KYC1_EMAIL;

        public native String oO0OoOo0();
    }
}
