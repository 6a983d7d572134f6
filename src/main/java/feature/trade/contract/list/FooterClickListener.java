package feature.trade.contract.list;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Keeps the activity reachable through a final reference for as long as this listener is held.
 */
class FooterClickListener implements View.OnClickListener {
    final ContractListActivity participant;

    static {
        NativeLoader.registerClass(1897, FooterClickListener.class);
        NativeClassHooks.bindNatives_1897_20(FooterClickListener.class);
    }

    FooterClickListener(ContractListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}
