/*
 * Response model for a risk test result. The outer object carries an untyped ext value and a
 * DataBean with customer, product, risk level, score, tested flag and appid fields. Native getters
 * sit beside the public fields.
 */
package wonder.into.blame.ie;

import com.s.s;

import com.s.ma;


import pack.criteria.pause.able.BaseResponse;

public class RiskTestResponse extends BaseResponse {

    public Object ext;

    public DataBean data;

    static {
        // native methods are registered on class load
        s.O0000oO0(2015, RiskTestResponse.class);
        ma.O0000oO0_2015_20(RiskTestResponse.class);
    }

    public native DataBean jJ();

    /**
     * score is an int and tested is a boolean, so an unset record reads as 0 and false rather than
     * null.
     */
    public static class DataBean {

        public String customerNo;

        public String product;

        public String riskLevel;

        public int score;

        public boolean tested;

        public String appid;

        static {
            s.O0000oO0(2014, DataBean.class);
            ma.O0000oO0_2014_50(DataBean.class);
        }

        public native String jK();

        public native int jL();

        public native String jM();

        public native boolean jN();


    }
}
