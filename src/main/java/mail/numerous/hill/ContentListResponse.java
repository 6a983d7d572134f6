/*
 * Models a content-list response: BaseResponse plus a list of Data records and an untyped ext
 * field. Each Data has an int id and string fields that start as empty strings, so a Data made
 * with its default constructor reads as empty text, not null.
 */
package mail.numerous.hill;

import com.s.ma;
import com.s.s;


import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class ContentListResponse extends BaseResponse {
    /**
     * Has no initializer, so it is null until assigned.
     */
    public List<Data> data;
    public Object ext;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(828, ContentListResponse.class);
        ma.O0000oO0_828_20(ContentListResponse.class);
    }

    public native List<Data> getData();

    public static class Data {
        public int id;
        public String category = "";
        public String title = "";
        public String content = "";
        public String remark = "";

        // Binds the native implementations of this class.
        static {
            s.O0000oO0(827, Data.class);
            ma.O0000oO0_827_20(Data.class);
        }

        public native String oO0ooooo();
    }
}
