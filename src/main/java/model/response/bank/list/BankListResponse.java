package model.response.bank.list;

/**
 * Written for the hidden part with the members its callers use.
 */
public class BankListResponse {
    public static class BankListData {
    }
}
