/*
 * Handles taps on a title row's item_layout view. It keeps the row's view holder and the adapter
 * that created it, so the native onClick can reach both.
 */
package gay.engine.WoundMale;

import com.s.ma;

import com.s.s;

import android.view.View;


class ItemLayoutClickListener implements View.OnClickListener
{

    final TitleListAdapter.TitleViewHolder holder;

    final TitleListAdapter adapter;

    static {
        s.O0000oO0(485, ItemLayoutClickListener.class);
        ma.O0000oO0_485_20(ItemLayoutClickListener.class);
    }

    ItemLayoutClickListener(TitleListAdapter.TitleViewHolder holder, TitleListAdapter adapter)
    {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View view);
}
