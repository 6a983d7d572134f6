package bean.push.news;

/**
 * Written for the hidden part with the members its callers use.
 */
public class NewsResult {
    public static class PushBean {
        public static class DetailListBean {
        }
    }
}
