package pack.citizen.StatisticsParticipant.StatisticsParticipant;

import java.util.List;

/**
 * A list adapter (QuickAdapter) of one item layout whose rows are bound through convert; a
 * subclass may make its own row holders (onCreateDefViewHolder).
 */
public abstract class BaseItemAdapter extends pack.citizen.ObleTro.ObleTro.QuickAdapter {

    public BaseItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
