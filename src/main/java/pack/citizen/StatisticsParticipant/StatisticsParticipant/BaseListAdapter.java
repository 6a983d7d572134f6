package pack.citizen.StatisticsParticipant.StatisticsParticipant;

import pack.citizen.ObleTro.ObleTro.QuickAdapter;

import java.util.List;

/**
 * A list adapter (QuickAdapter) whose row clicks its screen handles.
 */
public abstract class BaseListAdapter extends QuickAdapter {

    public BaseListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
