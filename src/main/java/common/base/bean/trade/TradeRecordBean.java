package common.base.bean.trade;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TradeRecordBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
