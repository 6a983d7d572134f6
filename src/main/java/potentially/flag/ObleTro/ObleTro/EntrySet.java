package potentially.flag.ObleTro.ObleTro;

import java.util.ArrayList;
import java.util.List;

/** A typed series of chart entries. */
public class EntrySet<T> {

    /** The kind of series (bar, line, ...), as the chart code numbers them. */
    public final int type;
    public final List<T> entries = new ArrayList<>();

    public EntrySet(int type) {
        this.type = type;
    }
}
