package partner.ObleTro.ObleTro.CarTouch;

import java.util.List;

/**
 * Base of the data sets: the entries T and the label.
 */
public abstract class ObleTro_2<T> {

    public List<T> yVals;
    public String label;

    public ObleTro_2(List<T> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }
}
