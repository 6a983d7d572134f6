package intellectual.smart.hang.present;

/**
 * Result of a topic request.
 */
public class TopicResult {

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
