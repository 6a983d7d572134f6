/*
 * Models a paged coupon list reply as three nested levels. The response carries data and ext,
 * DataBeanX carries a list of DataBean plus integer paging and count fields, and each DataBean
 * describes one coupon. Each class passes itself to s and ma in a static block, once, when the
 * class is first initialized. Every accessor is native, so none of their logic is in Java.
 */
package app.module.common.coupon;

import com.s.ma;
import com.s.s;

import java.util.List;

import gay.engine.name.significant.BaseResponse;

public class CouponListResponse extends BaseResponse {


    public DataBeanX data;
    /**
     * Typed as Object, so any use needs a cast to whatever type the parsed content actually has.
     */
    public Object ext;

    static {
        s.O0000oO0(681, CouponListResponse.class);
        ma.O0000oO0_681_20(CouponListResponse.class);
    }

    public native DataBeanX oO0OoO00();

    public static class DataBeanX {


        /**
         * The only collection in the tree; the integer fields beside it are separate values and
         * are not derived from its size here.
         */
        public List<DataBean> data;
        public int total;
        public int pageNo;
        public int pageSize;
        public int totalPage;
        public int overtimeCount;
        public int usedCount;
        public int unusedCount;

        static {
            s.O0000oO0(680, DataBeanX.class);
            ma.O0000oO0_680_50(DataBeanX.class);
        }

        public native List<DataBean> getData();

        public native int o00o0ooO();

        public native int o0ooo0O0();

        public native int ooooO0Oo();

        public static class DataBean {
            public int couponId;
            public String couponName;
            public String description;
            public String subTitle;
            public String discountType;
            public String percentVal;
            /**
             * Amounts and percentages in this class are Strings, not numbers, so callers must
             * parse them before comparing or computing.
             */
            public String discountAmount;
            public String couponType;
            public String conditionAmount;
            public String discountMethod;
            public String percentMaxAmount;
            public String endDate;
            public boolean expireStatus;
            /**
             * Object-typed like ext, so its runtime type depends on whatever filled it.
             */
            public Object limitedPaymentGatewayId;

            static {
                s.O0000oO0(679, DataBean.class);
                ma.O0000oO0_679_170(DataBean.class);
            }

            public native String O00ooo();

            public native boolean OOOo0O0();

            /**
             * The only native member here that takes an argument, so its result can vary with the
             * caller's int price.
             */
            public native boolean OooOoO(int price);

            public native String getDescription();

            public native String o00000oo();

            public native int o00O0Oo0();

            public native String o00OOO();

            public native String o0O0o00O();

            public native String o0OO00oo();

            public native String o0o00o();

            public native String oO0oOoO0();

            public native String oOOooo0();

            public native String oOoO0O0();

            public native String oooOoOO();

            public native String ooooOo00();

            public native void setDescription(String description);
        }
    }

}
