package feature.model.trade.data;

import java.util.List;

/**
 * Response of the trade price list.
 */
public class TradeListResponse {

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * One page of the list.
     */
    public static class DataBeanX {

        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One row of the list.
         */
        public static class DataBean {
        }
    }
}
