package project.insist.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of the list item adapters.
 */
public class ItemHolder extends BaseViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
