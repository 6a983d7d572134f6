/*
 * Response body for a single coupon. It extends BaseResponse with a DataBean payload in data and
 * an untyped ext field, and a native accessor returns the payload.
 */
package moral.solid.boundary.annual;

import com.s.ma;

import com.s.s;


import pack.criteria.pause.able.BaseResponse;

public class CouponResponse extends BaseResponse {

    public DataBean data;
    public Object ext;

    static {
        s.O0000oO0(1010, CouponResponse.class);
        ma.O0000oO0_1010_20(CouponResponse.class);
    }

    public native DataBean o0OO0oo();

    /**
     * Static nested class, so it can be created without a CouponResponse instance. Amounts,
     * percentages and dates are held as strings, so any arithmetic or date comparison needs
     * explicit parsing first.
     */
    public static class DataBean {

        public int couponId;
        public String couponType;
        public String discountMethod;
        public String conditionAmount;
        public String startDate;
        public String endDate;
        public String status;
        public String discountType;
        public String description;
        public String discountAmount;
        public String percentVal;
        public String percentMaxAmount;
        public String unlockAmount;
        public String subTitle;
        /**
         * The only boolean field; every other coupon value is an int, a String or an untyped
         * Object.
         */
        public boolean expireStatus;
        /**
         * Declared as Object, so callers must check its runtime type before casting.
         */
        public Object limitedPaymentGatewayId;
        public String symbolDisplay;
        public String couponName;

        static {
            s.O0000oO0(1009, DataBean.class);
            ma.O0000oO0_1009_160(DataBean.class);
        }

        public native String O0OO00o();

        public native String OOOOoo();

        public native boolean OOOo0O0();

        public native String OOoO0OO();

        public native Object OooOo00();

        public native String getDescription();

        public native String getStatus();

        public native String o00000oo();

        public native int o00O0Oo0();

        public native String o00OOO();

        public native String o0OO00oo();

        public native String o0o00o();

        public native String oOOooo0();

        public native String oOoO0O0();

        public native String ooooOo00();

    }
}
