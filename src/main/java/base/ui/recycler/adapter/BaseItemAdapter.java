package base.ui.recycler.adapter;

import androidx.annotation.Nullable;

import base.ui.common.ItemViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * List adapter over one item layout: holds the data, makes a holder of the subclass's holder
 * class per row and binds each item through convert; row clicks go to the item click listener
 * (BaseQuickAdapter).
 */
public abstract class BaseItemAdapter<T, K extends ItemViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
