/*
 * Builds log records as JSON and keeps one OkHttp client per reporter for sending them. A
 * LogEntry's constructor runs its chained setters with fixed defaults: fixed text such as the
 * platform and a log name, zeros for the numeric fields, an empty list and the construction time.
 * A caller then changes only the fields it needs and gives the finished entry to the reporter's
 * o000oOO0. isPrd starts true.
 */
package numerous.congressional.significant;

import com.s.ma;

import com.s.s;


import java.util.ArrayList;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * 埋点日志上报
 */
public class LogReporter {
    /**
     * Static, so one value is shared by the whole process; it has no initializer and starts null.
     */
    public static LogReporter instance;
    /**
     * Built with the builder's defaults, so OkHttp's standard timeouts apply; each LogReporter
     * object creates its own client.
     */
    public OkHttpClient httpClient = new OkHttpClient.Builder()
            .build();          // 网络客户端

    public boolean isPrd = true;       // 生产环境标识

    static {
        s.O0000oO0(1031, LogReporter.class);
        ma.O0000oO0_1031_40(LogReporter.class);
    }

    /**
     * 获取单例实例
     */
    public static native LogReporter O00000o();

    public native void O000Oo(boolean prd);

    public native void o000oOO0(LogEntry gateMain);

    /**
     * 日志数据模型
     */
    public static class LogEntry {
        /**
         * Each LogEntry gets its own empty JSONObject here, so two entries never share a payload.
         */
        public JSONObject payload = new JSONObject();

        static {
            s.O0000oO0(1030, LogEntry.class);
            ma.O0000oO0_1030_310(LogEntry.class);
        }

        /**
         * This body runs after payload has been initialized, because field initializers execute
         * before the constructor body, so the setters always have an object to write into.
         */
        public LogEntry() {
            O00ooo0O("2");
            oO0o00o0("android");
            OooOoO("survey_app_log");
            // 0l is a long literal; it is boxed to Long to match these setters, which take Long
            // rather than long.
            o000oOO0(0l);
            oo0Oo0o(0l);
            // OOOooo0 is overloaded: this call, with an ArrayList, selects the list version, while
            // the later OOOooo0(0l) call selects the Long version.
            OOOooo0(new ArrayList<>());
            o0ooOoOO("android ua");
            oooOOooO(0l);
            OO0OOOo(0l);
            oOoo0o(0l);
            OOOooo0(0l);
            O00oooOo(0l);
            o0OOo0Oo(0l);
            o00O000o(0l);
            OO0o0oO(0l);
            oooO0o0O(0l);
            o0o0OO0o(0l);
            oOo000(0l);
            o0OOO00O(0l);
            ooOOOO(0l);
            oO00o0oo(0l);
            o00oOoo(0l);
            // Read when the entry is built, so this value marks the creation time, not the time of
            // sending.
            o0o0ooOo(System.currentTimeMillis()); // 当前时间戳
            o000ooOo(0l);
            oOoOOOoO(0l);
            o0o00Oo0(0l);
            // The default for this field is an empty string, not null.
            oOOooOoo("");
            oooOo0O(0l);
            Oo000o0(0l);
        }

        // 以下方法为日志字段的链式设置方法
        public native LogEntry O00ooo0O(String value);

        public native LogEntry O00oooOo(Long value);

        public native LogEntry OO0OOOo(Long value);

        public native LogEntry OO0o0oO(Long value);

        public native LogEntry OOOooo0(Long value);

        /**
         * This is the only setter that takes a list; because ArrayList is raw here, its element
         * type is not checked.
         */
        public native LogEntry OOOooo0(ArrayList value);

        public native LogEntry Oo000o0(Long value);

        public native LogEntry OooOoO(String value);

        public native LogEntry o000oOO0(Long value);

        public native LogEntry o000ooOo(Long value);

        public native LogEntry o00O000o(Long value);

        public native LogEntry o00oOoo(Long value);

        public native LogEntry o0OOO00O(Long value);

        public native LogEntry o0OOo0Oo(Long value);

        public native LogEntry o0o00Oo0(Long value);

        public native LogEntry o0o0OO0o(Long value);

        public native LogEntry o0o0ooOo(Long value);

        public native LogEntry o0ooOoOO(String value);

        public native LogEntry oO00o0oo(Long value);

        public native LogEntry oO0o00o0(String value);

        public native LogEntry oOOooOoo(String value);

        public native LogEntry oOo000(Long value);

        public native LogEntry oOoOOOoO(Long value);

        public native LogEntry oOoo0o(Long value);

        public native LogEntry oo0Oo0o(Long value);

        public native LogEntry ooOOOO(Long value);

        public native LogEntry oooO0o0O(Long value);

        public native LogEntry oooOOooO(Long value);

        public native LogEntry oooOo0O(Long value);

        /**
         * Overrides Object.toString, so string concatenation and logging of an entry go through
         * this method.
         */
        @Override
        public native String toString();
    }
}
