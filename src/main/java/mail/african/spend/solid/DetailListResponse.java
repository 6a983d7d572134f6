/*
 * Models a response with a code string, a message string and a nested data payload. The payload
 * holds three popup strings and a list of detail entries. Values live in public fields, and native
 * methods return them. Each nested class has its own static initializer, which runs the first time
 * that class is initialized.
 */
package mail.african.spend.solid;

import com.s.ma;
import com.s.s;

import java.util.List;

public class DetailListResponse {
    public String code;
    public DataBean data;
    public String msg;

    static {
        s.O0000oO0(805, DetailListResponse.class);
        ma.O0000oO0_805_30(DetailListResponse.class);
    }

    public native String oO0oOOoO();

    public native DataBean ooo000O();

    public static class DataBean {
        public String popContent;
        public String popUrl;
        public String popTitle;
        /**
         * Each entry holds int counts, a latest id and sort value, and strings for status, icon
         * URL, latest content and time, front manage, type name and type code.
         */
        public List<DetailListBean> detailList;

        static {
            s.O0000oO0(804, DataBean.class);
            ma.O0000oO0_804_50(DataBean.class);
        }

        public native String o0oOOoo0();

        public native List<DetailListBean> oO0oO0oo();

        public native String oo000OO0();

        public native String ooOoo0O();

        public static class DetailListBean {
            public int count;
            public int latestId;
            public String status;
            public String iconUrl;
            public String latestContent;
            public int statusCount;
            public String frontManage;
            public String typeName;
            public String typeCode;
            public String latestTime;
            public int sort;

            static {
                s.O0000oO0(803, DetailListBean.class);
                ma.O0000oO0_803_20(DetailListBean.class);
            }

            /**
             * Declared native, so the JVM binds its implementation through JNI rather than a Java
             * body.
             */
            public native int getCount();
        }
    }
}
