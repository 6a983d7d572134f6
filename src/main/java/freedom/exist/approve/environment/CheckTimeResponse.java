package freedom.exist.approve.environment;

import java.util.List;

/** Reply of the check-time request; CheckTimeFragment lists its DataBean rows. */
public class CheckTimeResponse {

    public DataBeanX data;

    public static class DataBeanX {
        public List<DataBean> data;

        /** One row. */
        public static class DataBean {
        }
    }
}
