package feature.trade.contract.list;

import adapter.item.listener.click.OnItemClickListener;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Receives the clicked position with its DataItemDetail; the activity it reports to is fixed at
 * construction.
 */
class ItemClickListener implements OnItemClickListener {
    final ContractListActivity participant;

    static {
        NativeLoader.registerClass(1899, ItemClickListener.class);
        NativeClassHooks.bindNatives_1899_20(ItemClickListener.class);
    }

    ItemClickListener(ContractListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(int position, DataItemDetail detail);
}
