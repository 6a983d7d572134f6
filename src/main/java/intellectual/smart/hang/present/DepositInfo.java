package intellectual.smart.hang.present;

/**
 * Deposit information of a day.
 */
public class DepositInfo {

    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * The data object of the response.
     */
    public static class Data {
    }
}
