package intellectual.combine;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import romantic.talent.president.along.ListenerHost;

/**
 * ListenerHost listener bound to a single presenter; its callback is native.
 */
class HostCallback extends Object implements ListenerHost.Listener {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(590, HostCallback.class);
        NativeClassHooks.hookClass_590_20(HostCallback.class);
    }

    HostCallback(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void ooo0Ooo0();
}
