/*
 * Supplies tab pages to a TabPagerAdapter. The adapter calls oooOOooO with a String and an int,
 * and gets back a PushMsgTabFragment; the stored TabsActivity is the only state this class keeps.
 */
package feature.detail.tabs;

import com.s.ma;
import com.s.s;

import com.base.libs.PushMsgTabFragment;

class FragmentProvider implements common.ui.pager.TabPagerAdapter.FragmentCreator {
    final TabsActivity activity;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(879, FragmentProvider.class);
        ma.O0000oO0_879_20(FragmentProvider.class);
    }

    FragmentProvider(TabsActivity activity) {
        this.activity = activity;
    }


    @Override
    public native PushMsgTabFragment oooOOooO(String str, int i);
}
