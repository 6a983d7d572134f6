package feature.trade.contract.list;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Holds a strong reference to the activity, which stays reachable while this listener is
 * registered.
 */
class HeaderClickListener implements View.OnClickListener {
    final ContractListActivity participant;

    static {
        NativeLoader.registerClass(1896, HeaderClickListener.class);
        NativeClassHooks.bindNatives_1896_20(HeaderClickListener.class);
    }

    HeaderClickListener(ContractListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}
