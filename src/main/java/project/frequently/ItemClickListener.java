/*
 * A click listener that ParameterEditActivity.ItemViewHolder creates for each row's item_layout
 * view. It keeps that holder and its adapter in final fields so the native onClick can use both.
 */
package project.frequently;

import com.s.ma;

import com.s.s;

import android.view.View;


class ItemClickListener implements View.OnClickListener {
    final ParameterEditActivity.ItemAdapter.ItemViewHolder holder;
    final ParameterEditActivity.ItemAdapter adapter;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1289, ItemClickListener.class);
        ma.O0000oO0_1289_20(ItemClickListener.class);
    }

    ItemClickListener(ParameterEditActivity.ItemAdapter.ItemViewHolder holder, ParameterEditActivity.ItemAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View v);
}
