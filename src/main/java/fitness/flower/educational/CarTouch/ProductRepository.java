package fitness.flower.educational.CarTouch;

import com.base.libs.DataItemResult;

/** The product list: the stored quote symbols. */
public class ProductRepository {

    private static final ProductRepository INSTANCE = new ProductRepository();

    public static ProductRepository getInstance() {
        return INSTANCE;
    }

    /** All stored symbols, in CodeId order. */
    public DataItemResult getItemList() {
        return StatisticsParticipant_2.ooOOo0O0().ooOOOO(0, Integer.MAX_VALUE);
    }
}
