package moral.half.over.struggle;

import java.util.List;

import pack.criteria.pause.able.BaseResponse;

/**
 * Response body for a bank list; every field is a String, including sort, so any ordering by it is
 * text ordering unless it is parsed.
 */
public class BankListResponse extends BaseResponse {

    /**
     * data stays null when the body has no data object.
     */
    public Data data;

    public static class Data {
        public List<BankListData> bankList;
    }

    /**
     * One bank, with its name given per language in separate fields.
     */
    public static class BankListData {
        public String id;
        public String code;
        public String sort;
        public String nameEN;
        public String nameTW;
        public String nameCN;
        public String nameVI;
        public String bankCountryNationalCode;
        public String html;
    }

}
