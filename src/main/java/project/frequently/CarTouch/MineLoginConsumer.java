/*
 * Resets a MineFragment's account-dependent state after a login event; the Boolean overload is
 * plain Java, and the Object override Consumer requires is native. In order it logs the account
 * type, clears deposit tips and reloads if the account changed, queues native work on the wallet
 * header for account type 2 while visible, resets the wallet type and the change-account flag,
 * finishes a pending wallet load, and starts a refresh if one is due.
 */
package project.frequently.CarTouch;

import com.base.common.GTConfig;
import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

import project.insist.bury.BearExpose;
import team.damage.attend.LogUtil;

class MineLoginConsumer implements Consumer {
    final MineFragment fragment;

    static {
        s.O0000oO0(1324, MineLoginConsumer.class);
        ma.O0000oO0_1324_40(MineLoginConsumer.class);
    }

    MineLoginConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    public void accept(Boolean isAccountChanged) throws Exception {
        LogUtil.i("AidsArmy",
                "\u901a\u77e5\u4e2a\u4eba\u4e2d\u5fc3\uff0c\u767b\u5f55\u6210\u529f\u540e\u5207\u6362\u4e2a\u4eba\u4e2d\u5fc3\u9875\u9762="
                + GTConfig.instance().getAccountType());
        // Unboxing here throws NullPointerException for a null value.
        if (isAccountChanged) {
            fragment.depositTipsShown = false;
            if (fragment.walletHeader != null) {
                fragment.walletHeader.setDepositTipsView(false);
            }
            fragment.O0O0();
            MineFragment.access$16900(fragment);
        }
        if (fragment.isVisible() && GTConfig.instance().getAccountType() == 2) {
            // post queues the native lambda on the header's UI thread instead of running it now.
            fragment.walletHeader.post(this::lambda$made$0);
        }
        if (fragment.walletHeader != null) {
            fragment.walletHeader.setWalletType(BearExpose.WalletType.NORMAL);
        }
        GTConfig.instance().isChangeAccountLogin = false;
        if (fragment.walletPresenter != null && fragment.walletPresenter.isLoading) {
            MineFragment.access$20800(fragment);
            fragment.walletPresenter.isLoading = false;
            // Nulling the presenter means this branch runs at most once for that presenter.
            fragment.walletPresenter = null;
        }
        if (fragment.hasRefreshData() && !fragment.refreshing) {
            MineFragment.access$21800(fragment);
        }
    }

    private native void lambda$made$0();

    @Override
    public native void accept(Object event) throws Exception;
}
