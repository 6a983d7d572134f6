/*
 * A TabFragmentFactory for one HomeFragment. oooOOooO takes a tab title and a tab count and
 * returns a PushMsgTabFragment, and the creation logic is native.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;

import com.base.libs.PushMsgTabFragment;

class TabFragmentProvider extends Object implements project.insist.YouPowder.DesignBone.TabFragmentFactory {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(609, TabFragmentProvider.class);
        ma.O0000oO0_609_20(TabFragmentProvider.class);
    }

    TabFragmentProvider(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native PushMsgTabFragment oooOOooO(String title, int tabCount);
}
