package pack.citizen.StatisticsParticipant.StatisticsParticipant;

import java.util.List;

/**
 * A list adapter (BaseItemAdapter) whose row clicks its screen handles.
 */
public abstract class BaseListAdapter extends BaseItemAdapter {

    public BaseListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
