package stake.ObleTro.ObleTro.ObleTro;

import java.util.List;

/**
 * A chart data set: its values and its label.
 */
public class BaseDataSet<T> {

    public List<T> values;
    public String label;

    public BaseDataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
    }
}
