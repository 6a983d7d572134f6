package wonder.into.blame.ie;

import com.s.Loader;
import com.s.NativeClassHooks;

import pack.criteria.pause.able.BaseResponse;

/**
 * Risk test result response with customer, product, level, score and tested flag.
 */
public class RiskTestResponse extends BaseResponse {

    public Object ext;

    public DataBean data;

    static {
        // native methods are registered on class load
        NativeClassHooks.register(2015, RiskTestResponse.class);
        Loader.load_2015_20(RiskTestResponse.class);
    }

    public native DataBean jJ();

    /**
     * Score is an int and tested is a boolean; the other fields are strings.
     */
    public static class DataBean {

        public String customerNo;

        public String product;

        public String riskLevel;

        public int score;

        public boolean tested;

        public String appid;

        static {
            // The nested data class registers separately from its outer class.
            NativeClassHooks.register(2014, DataBean.class);
            Loader.load_2014_50(DataBean.class);
        }

        public native String jK();

        public native int jL();

        public native String jM();

        public native boolean jN();


    }
}
