package com.WoundMale.ObleTro.ObleTro.ObleTro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Base of the list adapters that show one row layout per item: each row is a BrushLetter that a
 * subclass fills in o000oOO0; a tap on a row goes to the OnItemClickListener with the adapter, the
 * row's view and its position.
 */
public abstract class BaseRecyclerAdapter extends BaseQuickAdapter<Object, BrushLetter> {

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    @SuppressWarnings("unchecked")
    public BaseRecyclerAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null
                : (adapter, view, position) -> listener.onItemClick(this, view, position));
    }

    @Override
    protected BrushLetter onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BrushLetter(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    @Override
    protected void convert(BrushLetter helper, Object item) {
        o000oOO0(helper, item);
    }

    /** Fills the row for the item. */
    public abstract void o000oOO0(BrushLetter helper, Object item);
}
