/*
 * An OnItemClickListener bound to one ContractListActivity. Each click reports a position together
 * with a DataItemDetail, and the handler body is native.
 */
package feature.trade.contract.list;

import com.s.ma;

import com.s.s;

import adapter.item.listener.click.OnItemClickListener;

import com.base.libs.DataItemDetail;

class ItemClickListener implements OnItemClickListener {
    final ContractListActivity participant;

    static {
        s.O0000oO0(1899, ItemClickListener.class);
        ma.O0000oO0_1899_20(ItemClickListener.class);
    }

    ItemClickListener(ContractListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(int position, DataItemDetail detail);
}
