/*
 * A response model for a paged set of trade records. DataBeanX holds the list together with
 * pageNo, pageSize, total and totalPage, and keeps totals and subtotals for volume, commission,
 * swap and profit as strings. Each DataBean is one record. All accessors are native, and each of
 * the three classes has its own static block. Initializing a nested static class does not by
 * itself initialize the class around it, so each block runs when its own class is first used.
 */
package project.insist.heritage;

import com.s.ma;
import com.s.s;

import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class ElectricRussian extends BaseResponse {

    public DataBeanX data;
    public Object ext;

    // 注册本地方法实现
    static {
        s.O0000oO0(1399, ElectricRussian.class);
        ma.O0000oO0_1399_20(ElectricRussian.class);
    }

    public native DataBeanX di();

    public static class DataBeanX {
        public List<DataBean> data;
        public String totalTradeVolume;
        public String subTradeVolume;
        public String totalCommission;
        public String subCommission;
        public String totalSwap;
        public String subSwap;
        public String totalProfit;
        public String subProfit;
        public int pageNo;
        public int pageSize;
        public int total;
        public int totalPage;

        static {
            s.O0000oO0(1398, DataBeanX.class);
            ma.O0000oO0_1398_50(DataBeanX.class);
        }

        public native String dj();

        public native String dk();

        public native String dl();

        public native List<DataBean> getData();

        /**
         * Serializable works here because every field is a String or a primitive; a new field of a
         * non-serializable type would make serializing a record fail.
         */
        public static class DataBean implements java.io.Serializable {

            public String tickNo;

            public String tradePrice;
            public String tradeVolume;
            /**
             * tradeTime and openTime are longs, unlike the other record values, which are strings.
             */
            public long tradeTime;
            public String displayName;
            public String openPrice;
            public String openNo;
            public String openDirection;
            public long openTime;

            public String commission;
            public String swap;
            public String profit;
            public String remark;

            public String dealId;
            public int digits;
            public int orderType;

            static {
                s.O0000oO0(1397, DataBean.class);
                ma.O0000oO0_1397_140(DataBean.class);
            }

            public native String dm();

            public native String dn();

            /**
             * The trailing underscore is needed because do is a reserved word in Java.
             */
            public native int do_();

            public native String dp();

            public native String dq();

            public native String dr();

            public native String ds();

            public native String dt();

            public native String du();

            public native String dv();

            public native long dw();

            public native long dx();

            public native String dy();
        }
    }
}
