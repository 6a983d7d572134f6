package pack.citizen.ObleTro.ObleTro;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A list adapter whose list changes are applied as diffs (ListChangeCallback).
 */
public abstract class DiffAdapter<T, K extends BaseViewHolder> extends ItemAdapter<T, K> {

    public DiffAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
