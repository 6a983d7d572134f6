package rifle.increasingly.habitat.poem;

import pack.criteria.pause.able.BaseResponse;

/**
 * A response whose data is an accepted offer.
 */
public class DesireExhibit extends BaseResponse {
    public DataBean data;

    public static class DataBean {
    }
}
