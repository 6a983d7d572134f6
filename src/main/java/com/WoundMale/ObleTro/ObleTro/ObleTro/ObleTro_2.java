package com.WoundMale.ObleTro.ObleTro.ObleTro;

import java.util.List;

/** The one-row-layout list adapter base; the same as BaseRecyclerAdapter. */
public abstract class ObleTro_2 extends BaseRecyclerAdapter {

    public ObleTro_2(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
