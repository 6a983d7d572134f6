/*
 * Response model carrying total and personal counts, both held as strings rather than numbers.
 */
package wonder.into.subsequent.president;

import pack.criteria.pause.able.BaseResponse;

public class CountResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public String totalCount;
        public String personalCount;
    }
}
