/*
 * A response model built on BaseResponse that nests three levels: the response holds a DataBeanX
 * page, the page holds paging counters and a list of DataBean records, and each record holds one
 * order's fields. All values sit in public fields, and the accessors are native, including fQ,
 * which returns a DataBeanX, and getData, which returns the record list.
 */
package rifle.useful.stretch.another;

import com.s.ma;

import com.s.s;


import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class OrderRecordResponse extends BaseResponse {

    public DataBeanX data;
    /**
     * Typed as Object, so this class fixes no shape for the extra content.
     */
    public Object ext;

    static {
        s.O0000oO0(1718, OrderRecordResponse.class);
        ma.O0000oO0_1718_20(OrderRecordResponse.class);
    }

    public native DataBeanX fQ();

    public static class DataBeanX {

        public List<DataBean> data;
        /**
         * pageNo, pageSize, total and totalPage are independent ints here; nothing in this class
         * derives one from another.
         */
        public int pageNo;
        public int pageSize;
        public int total;
        public int totalPage;

        static {
            s.O0000oO0(1717, DataBeanX.class);
            ma.O0000oO0_1717_20(DataBeanX.class);
        }

        public native List<DataBean> getData();

        public static class DataBean {

            public Object commentReason;
            public int dealid;
            public int digits;
            public String direction;
            public String execprice;
            /**
             * exectime and requesttime are longs, while prices, volume, stop loss and take profit
             * are Strings, so any arithmetic on them needs parsing first.
             */
            public long exectime;
            public String expiretype;
            public String kind;
            public String name;
            public int orderid;
            public String requestprice;
            public long requesttime;
            public String requestvolume;
            public String status;
            public String stoploss;
            public String takeprofit;
            public String tickNo;
            public String type;

            static {
                s.O0000oO0(1716, DataBean.class);
                ma.O0000oO0_1716_140(DataBean.class);
            }

            public native String dy();

            public native String fR();

            public native long fS();

            public native int fT();

            public native String fU();

            public native String fV();

            public native String fW();

            public native String fX();

            public native int fY();

            public native Object fZ();

            public native String getName();

            public native String getStatus();

            public native String getType();
        }
    }
}
