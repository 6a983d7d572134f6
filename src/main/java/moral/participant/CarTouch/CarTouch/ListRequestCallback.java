package moral.participant.CarTouch.CarTouch;

import com.base.libs.ReqCallBack;
import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Request callback holding the owning fragment; both the success and the failure result go to
 * native code.
 */
class ListRequestCallback implements ReqCallBack {
    final PagedListFragment owner;

    static {
        ClassRegistry.register(963, ListRequestCallback.class);
        NativeClassHooks.registerNatives963_30(ListRequestCallback.class);
    }

    ListRequestCallback(PagedListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public native void onReqFailed(String rawTypeName);

    @Override
    public native void onReqSuccess(Object arg);
}
