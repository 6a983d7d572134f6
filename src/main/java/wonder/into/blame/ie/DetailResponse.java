package wonder.into.blame.ie;

import java.util.List;

import pack.criteria.pause.able.BaseResponse;

/**
 * A detail response: its data block holds the detail rows.
 */
public class DetailResponse extends BaseResponse {
    public DataBeanX data;

    public static class DataBeanX {
        public List<DataBean> data;

        public static class DataBean {
        }
    }
}
