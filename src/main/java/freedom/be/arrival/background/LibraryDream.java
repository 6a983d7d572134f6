/*
 * Response model for a paged list of income and expenditure records. The data field wraps one page
 * with its paging counters and summary totals, plus the list of individual records. The ext field
 * carries a single extra text field, and the native getters read the nested values.
 */
package freedom.be.arrival.background;

import com.s.ma;

import com.s.s;


import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class LibraryDream extends BaseResponse {
    public DataBeanX data;
    public ExtBean ext;

    public native DataBeanX o00000OO();

    /**
     * One page of results. pageNo and pageSize describe the requested page, while total and
     * totalPage describe the whole set. The four income and expenditure sums are Strings, so this
     * class does no parsing or rounding of them.
     */
    public static class DataBeanX {
        public int pageNo;
        public int pageSize;
        public int total;
        public int totalPage;
        public String subIncome;
        public String totalExpenditure;
        public String totalIncome;
        public String subExpenditure;
        public List<DataBean> data;

        public native List<DataBean> getData();

        /**
         * A single record on the page. The amount, income and expenditure values are Strings,
         * reportType is an int code, and jointime is held as a long.
         */
        public static class DataBean {
            public String amountSrc;
            public String expenditure;
            public String income;
            public String pno;
            public int reportType;
            public String adjustSubType;
            public long jointime;
            public String amountDst;
            public String remark;

            public native String OOO000O();

            public native String Oo0o0OO();

            public native int oO0o0OoO();

            public native String oOoo0O0o();

            public native String oo0oo000();

            public native String ooO0000();

            public native long oooOOoO0();

            static {
                s.O0000oO0(304, DataBean.class);
                ma.O0000oO0_304_80(DataBean.class);
            }
        }

        public native String o00ooo0();

        public native String oooOO0O0();

        static {
            s.O0000oO0(305, DataBeanX.class);
            ma.O0000oO0_305_40(DataBeanX.class);
        }
    }

    /**
     * The only member outside the paged data; it has no getter and is read directly.
     */
    public static class ExtBean {
        public String waring;
    }

    static {
        s.O0000oO0(306, LibraryDream.class);
        ma.O0000oO0_306_20(LibraryDream.class);
    }
}
