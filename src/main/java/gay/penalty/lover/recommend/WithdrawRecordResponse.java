/*
 * Response shape for a paged list of withdrawal records. BaseResponse is extended with a DataBean
 * whose int fields describe the page and whose recordList holds one RecordListBean per record.
 */
package gay.penalty.lover.recommend;

import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class WithdrawRecordResponse extends BaseResponse {
    public DataBean data;
    public Object ext;

    public static class DataBean {

        /**
         * Every paging field is a primitive int, so any left unassigned reads as 0 rather than
         * null.
         */
        public int index;
        public int lastPage;
        public int nextPage;
        public int pageNo;
        public int pageSize;
        public int prevPage;
        public int size;
        public int totalSize;
        /**
         * Null until assigned, so check it before iterating.
         */
        public List<RecordListBean> recordList;

        public static class RecordListBean {

            public int id;
            public String payCurrency;
            public String pno;
            public String remark;
            public String status;
            public String txid;
            public String wallet;
            public double amount;
            public double fee;
            public String proposalDate;
            public String proposalStatus;
        }
    }
}
