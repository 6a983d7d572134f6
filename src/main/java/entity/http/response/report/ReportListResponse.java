package entity.http.response.report;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ReportListResponse {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
