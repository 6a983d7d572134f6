package toe.significance.forward.dinner;

import java.io.Serializable;

/**
 * A request for index records from the quote engine (IndexDataManager.fetchRecord); it travels
 * in a Bundle with the K-line data, hence Serializable.
 */
public class WhyAlcohol implements Serializable {
}
