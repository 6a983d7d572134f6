/*
 * Models a paged account log response: the top-level object holds one DataBeanX page in data plus
 * an untyped ext value, and each page holds totals, paging numbers and a list of DataBean entries.
 * All fields are public, so callers can fill and read them directly, while the getters are native
 * and their bodies are not in Java. Each of the three classes has a static block that passes its
 * Class object to s.O0000oO0 with its own number and then to NativeClassHooks.
 */
package freedom.exist.approve.environment;

import com.s.s;

import com.s.NativeClassHooks;

import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class AccountLogResponse extends BaseResponse {

    static {
        // 初始化本地方法
        s.O0000oO0(338, AccountLogResponse.class);
        // Java initializes a class before its first instance is created or its first static member
        // is used, so these two calls run once, in this order, before any native getter can run.
        NativeClassHooks.initAccountLogResponse(AccountLogResponse.class);
    }

    public static class DataBeanX {
        public int total;
        public int totalIncome;
        public int totalExpenditure;
        public int pageSize;
        public int pageNo;
        public int totalPage;

        public List<DataBean> data;

        static {
            // 初始化本地方法
            s.O0000oO0(337, DataBeanX.class);
            NativeClassHooks.initDataBeanX(DataBeanX.class);
        }

        public native List<DataBean> getData();

        public native int getTotalIncome();

        public native int getTotalExpenditure();

        public static class DataBean {
            public int id;
            public int gts2CustomerId;
            public int gts2AccountId;
            public int scoreDst;
            public String accountNo;
            public int profit;
            public int scoreType;
            public int scoreSrc;
            public String createDate;
            public String taskName;
            public String refNo;
            public String remark;

            static {
                // 初始化本地方法
                s.O0000oO0(336, DataBean.class);
                NativeClassHooks.initDataBean(DataBean.class);
            }

            public native int getScoreDst();

            public native int getId();

            public native String getTaskName();

            public native int getGts2AccountId();

            public native String getRemark();

            public native int getProfit();
        }
    }

    public DataBeanX data;
    public Object ext;

    /**
     * Returns the same type as the data field, but the body is native, so the Java code does not
     * show whether it reads that field.
     */
    public native DataBeanX getPage();

}
