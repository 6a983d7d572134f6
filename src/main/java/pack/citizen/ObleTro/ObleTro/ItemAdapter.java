package pack.citizen.ObleTro.ObleTro;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The list adapter a row holder (project.insist.CarTouch.CommonViewHolder) belongs to: one item
 * layout, a data list, convert binds an item to its holder (BaseQuickAdapter).
 */
public abstract class ItemAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public ItemAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
