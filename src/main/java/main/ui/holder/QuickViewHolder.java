package main.ui.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of the quick list adapters.
 */
public class QuickViewHolder extends BaseViewHolder {

    public QuickViewHolder(View itemView) {
        super(itemView);
    }
}
