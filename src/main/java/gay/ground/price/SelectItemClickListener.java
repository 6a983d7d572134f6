package gay.ground.price;

import com.s.ma;

import com.s.s;

import android.view.View;


/**
 * Item-click listener for a BaseRecyclerAdapter that keeps the SelectDialog it serves. Its native
 * onItemClick gets the adapter, the clicked view and the position.
 */
class SelectItemClickListener implements com.WoundMale.ObleTro.ObleTro.ObleTro.BaseRecyclerAdapter.OnItemClickListener {
    final SelectDialog owner;

    static {
        s.O0000oO0(490, SelectItemClickListener.class);
        ma.O0000oO0_490_20(SelectItemClickListener.class);
    }

    SelectItemClickListener(SelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void onItemClick(com.WoundMale.ObleTro.ObleTro.ObleTro.BaseRecyclerAdapter adapter, View view, int position);
}
