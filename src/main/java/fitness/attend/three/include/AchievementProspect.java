/*
 * Response model for a paged list of records, each carrying amount, fee, currency, status, txid
 * and wallet; plain public fields with no logic, filled by whatever parses the response.
 */
package fitness.attend.three.include;

import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class AchievementProspect extends BaseResponse {

    public Object ext;
    public DataBean data;


    /**
     * Page counters sit beside recordList; any int the parser never sets stays at Java's default
     * of 0.
     */
    public static class DataBean {

        public int totalSize;
        public int index;
        public int size;
        public int lastPage;
        public int nextPage;
        public int prevPage;
        public int pageNo;
        public int pageSize;
        public List<RecordListBean> recordList;


        /**
         * One record; proposalDate stays a String, so any date handling is left to the code that
         * reads it.
         */
        public static class RecordListBean {

            public int id;
            public String proposalStatus;
            public double amount;
            public String payCurrency;
            public double fee;
            public String status;
            public String txid;
            public String wallet;
            public String remark;
            public String pno;
            public String proposalDate;


        }
    }
}
