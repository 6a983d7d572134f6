package base.ui.common;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of a BaseItemAdapter list: the row view and its child views by id (getView).
 */
public class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }
}
