/*
 * Models a paged message list returned by a server call: the base response gains a data block
 * holding paging counts plus a list of message entries, each carrying text, read state and a link.
 */
package fitness.him.publication.into;

import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class MessageListResponse extends BaseResponse {

    public Data data;

    public static class Data {
        public Integer totalSize;
        public Integer pageNo;
        public Integer pageSize;
        public Integer totalPage;
        public List<Result> result;
    }

    public static class Result {
        public Integer id;
        public String title;
        public String content;
        public String updateDate;
        public String symbolId;
        public String clickType;
        public Boolean isRead;
        public String url;
    }

}
