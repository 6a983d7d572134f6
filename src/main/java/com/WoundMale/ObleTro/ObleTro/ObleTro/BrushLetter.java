package com.WoundMale.ObleTro.ObleTro.ObleTro;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/** Row holder of BaseRecyclerAdapter: finds the row's child views by id (getView). */
public class BrushLetter extends BaseViewHolder {

    public BrushLetter(View view) {
        super(view);
    }
}
