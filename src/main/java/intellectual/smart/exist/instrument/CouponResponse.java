package intellectual.smart.exist.instrument;

import java.util.List;

/**
 * Response of the coupon list.
 */
public class CouponResponse {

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

            public int id;

            public int getId() {
                return id;
            }
        }
    }
}
