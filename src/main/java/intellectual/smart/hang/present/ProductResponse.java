package intellectual.smart.hang.present;

/**
 * Response of a product detail.
 */
public class ProductResponse {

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
