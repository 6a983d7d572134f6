/*
 * Response model for push-message data: BaseResponse supplies the shared envelope, and data
 * carries one PushBean. A PushBean holds pop-up title, content and link text plus a list of
 * DetailListBean rows. Each row has counts, the latest message's id, content and time, status
 * fields, a type code and name, and a sort value. All fields are public, so they can be read or
 * set directly as well as through the declared accessors.
 */
package freedom.couch.smooth;

import com.s.ma;
import com.s.s;


import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class PushMsgResponse extends BaseResponse {

    public PushBean data;

    public static class PushBean {

        public String popContent;
        public String popTitle;
        public String popUrl;
        /**
         * A list field, so it stays null until assigned; a bean built without rows has no list at
         * all, not an empty one.
         */
        public List<DetailListBean> detailList;

        // binds this class's native method implementations
        static {
            s.O0000oO0(333, PushBean.class);
            ma.O0000oO0_333_50(PushBean.class);
        }

        public native String o0oOOoo0();

        public native String ooOoo0O();

        public native String oo000OO0();

        public native List<DetailListBean> oO0oO0oo();

        /**
         * One detail row; its int fields (count, latestId, statusCount, sort) are 0 and its String
         * fields null until assigned.
         */
        public static class DetailListBean {

            public int count;
            public String frontManage;
            public String iconUrl;
            public String latestContent;
            public int latestId;
            public String latestTime;
            public String status;
            public int statusCount;
            public String touristDisplay;
            public String typeCode;
            public String typeName;
            public int sort;

            // binds this class's native method implementations
            static {
                s.O0000oO0(332, DetailListBean.class);
                ma.O0000oO0_332_110(DetailListBean.class);
            }

            public native int getCount();

            public native String OO0O0O();

            public native String oOooOoo0();

            public native String oo0Oooo();

            public native String o00OOoOo();

            public native String getStatus();

            /**
             * The only setter declared in this class; any other field changes go through direct
             * assignment to the public fields.
             */
            public native void setStatus(String status);

            public native String oooOooo0();

            public native String Oo00000();

            public native String oo0ooOOo();
        }
    }
}
