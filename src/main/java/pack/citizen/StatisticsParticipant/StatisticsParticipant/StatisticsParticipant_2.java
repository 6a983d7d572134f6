package pack.citizen.StatisticsParticipant.StatisticsParticipant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * List adapter base under the name the packer gave it: one item layout, a data list, and convert
 * to bind an item to its holder (BaseQuickAdapter).
 */
public abstract class StatisticsParticipant_2<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public StatisticsParticipant_2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
