package partner.medium.CarTouch.ObleTro;

/**
 * Base of the chart entries made by a {@link Builder}.
 */
public class BaseEntry extends toe.CarTouch.ExpensivePipe.WoundMale.ChartEntry {

    public BaseEntry() {
    }

    public BaseEntry(Builder builder) {
        super(builder.val, builder.xIndex);
    }

    /** Collects an entry's value and x index. */
    public static class Builder {
        public float val;
        public int xIndex;
    }
}
