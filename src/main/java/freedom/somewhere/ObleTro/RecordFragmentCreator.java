package freedom.somewhere.ObleTro;

import com.base.libs.PushMsgTabFragment;
import com.s.ClassRegistry;
import com.s.NativeClassHooks;

import project.insist.YouPowder.TabFragmentHelper;

/**
 * Supplies tab fragments to TabFragmentHelper for the record pager; the method body is native and
 * runs only after the static block below has registered this class.
 */
class RecordFragmentCreator implements TabFragmentHelper.FragmentCreator {
    // 注册本类的 native 方法
    static {
        // Registration must precede the hook call, so keep these two lines in this order.
        ClassRegistry.register(396, RecordFragmentCreator.class);
        NativeClassHooks.hookClass396_20(RecordFragmentCreator.class);
    }

    RecordFragmentCreator(RecordPagerFragment fragment) {
        this.fragment = fragment;
    }
    final RecordPagerFragment fragment;

    @Override
    native public PushMsgTabFragment oooOOooO(String url, int index);
}
