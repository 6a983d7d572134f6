package feature.trade.contract.list;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import dialog.common.listener.button.OnButtonClickListener;

/**
 * Receives only the pressed button's int code; which dialog it came from is not passed in.
 */
class ButtonClickListener implements OnButtonClickListener {
    final ContractListActivity participant;

    static {
        NativeLoader.registerClass(1898, ButtonClickListener.class);
        NativeClassHooks.bindNatives_1898_20(ButtonClickListener.class);
    }

    ButtonClickListener(ContractListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onBtnClick(int button);
}
