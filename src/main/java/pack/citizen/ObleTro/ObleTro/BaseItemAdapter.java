package pack.citizen.ObleTro.ObleTro;

import java.util.List;

/**
 * A list adapter (QuickAdapter) of one item layout whose rows are bound through convert.
 */
public abstract class BaseItemAdapter extends QuickAdapter {

    public BaseItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
