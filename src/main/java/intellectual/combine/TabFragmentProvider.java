package intellectual.combine;

import com.base.libs.PushMsgTabFragment;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Fragment factory that holds its presenter; it builds a tab fragment from a title and a tab
 * count.
 */
class TabFragmentProvider extends Object implements project.insist.YouPowder.DesignBone.TabFragmentFactory {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(609, TabFragmentProvider.class);
        NativeClassHooks.hookClass_609_20(TabFragmentProvider.class);
    }

    TabFragmentProvider(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native PushMsgTabFragment oooOOooO(String title, int tabCount);
}
