/*
 * Response model for a paged deal history. The outer object holds a DataBeanX page, which holds a
 * list of DataBean records plus paging counts and volume strings. DataBean is Parcelable: its
 * Parcel constructor reads the fields one by one, while writeToParcel is native, so both must use
 * the same order and types. Getters and setters throughout are native.
 */
package wonder.into.blame.ie;

import com.s.s;

import com.s.ma;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class DealHistoryResponse extends BaseResponse {

    public DataBeanX data;

    public Object ext;

    static {
        // native methods are registered on class load
        s.O0000oO0(2013, DealHistoryResponse.class);
        ma.O0000oO0_2013_20(DealHistoryResponse.class);
    }

    /**
     * Native getter beside the public data field, which callers can also read directly.
     */
    public native DataBeanX jz();

    /**
     * One page of results. The int counts total, totalPage, pageNo and pageSize come with
     * totalVolume and subtotalVolume, which are kept as strings.
     */
    public static class DataBeanX {
        public int total;

        public List<DataBean> data;

        public int totalPage;

        public int pageNo;

        public int pageSize;

        public String totalVolume;

        public String subtotalVolume;

        static {
            s.O0000oO0(2012, DataBeanX.class);
            ma.O0000oO0_2012_30(DataBeanX.class);
        }

        public native String jA();

        public native List<DataBean> getData();

        /**
         * One deal record. Volume, price and commission are held as strings, so any arithmetic on
         * them needs parsing first.
         */
        public static class DataBean implements Parcelable {
            /**
             * 执行时间
             */
            public long exectime;
            /**
             * 交易编号
             */
            public String dealId;

            public String displayName;

            public int orderType;
            /**
             * 类型
             */
            public String reportType;

            public String direction;

            public String execvolume;
            /**
             * 成交价
             */
            public String execprice;
            /**
             * 手续费
             */
            public String commission;

            public String positionId;
            /**
             * 备注
             */
            public String remark;

            public String tickNo;

            public String occupyMarginForStrongFlat;

            public String networthForStrongFlat;

            public int dealType;

            public int digits;

            static {
                s.O0000oO0(2011, DataBean.class);
                ma.O0000oO0_2011_290(DataBean.class);
            }


            public native void O0OoO0(String value);

            public native void OOoOoo(String value);

            public native void o000Ooo0(String value);

            public native void oO00o0oo(long value);

            public native void oOOO000O(String value);

            public native void oOo00o00(int value);

            public native void oOo00ooo(String value);

            public native void oOoOOo0(String value);

            public native void oo0Oo0OO(String value);

            public native void oo0oooO0(String value);

            public native void ooooo0OO(String value);

            public native void setDirection(String direction);

            public native String dm();

            public native String dn();

            public native String dy();

            public native String fU();

            public native String fW();

            public native String jB();

            public native long jC();

            public native String jD();

            public native String jE();

            public native String jF();

            public native int jG();

            public native String jH();

            public native String jI();


            /**
             * Leaves every field at its default: 0 for the numeric fields and null for the
             * strings.
             */
            public DataBean() {
            }

            /**
             * A Parcel carries no field names, only a sequence of values. If writeToParcel wrote
             * dealType before digits, reading here would silently swap the two ints.
             */
            public DataBean(Parcel in) {
                // exectime is a long, so the writer must emit it first with writeLong; a narrower
                // write would shift every later read.
                exectime = in.readLong();
                dealId = in.readString();
                displayName = in.readString();
                orderType = in.readInt();
                reportType = in.readString();
                direction = in.readString();
                execvolume = in.readString();
                execprice = in.readString();
                commission = in.readString();
                positionId = in.readString();
                remark = in.readString();
                // digits is read before dealType, the reverse of their declaration order.
                // networthForStrongFlat and occupyMarginForStrongFlat are reversed the same way.
                // The read order, not the declaration order, is what the writer must follow.
                digits = in.readInt();
                dealType = in.readInt();
                networthForStrongFlat = in.readString();
                occupyMarginForStrongFlat = in.readString();
            }

            public static final Creator<DataBean> CREATOR = null;

            @Override
            public native int describeContents();

            @Override
            public native void writeToParcel(Parcel dest, int flags);
        }
    }
}
