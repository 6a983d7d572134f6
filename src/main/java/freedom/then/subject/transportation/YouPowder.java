package freedom.then.subject.transportation;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeHooks;

/**
 * Request callback tied to one InfluenceWet; both outcomes are handled natively on that owner.
 */
class YouPowder implements ReqCallBack {
    final InfluenceWet owner;

    static {
        // hooks up the native method bodies of this class
        NativeHooks.registerNatives(437, YouPowder.class);
        NativeClassHooks.bindClass_437_30(YouPowder.class);
    }

    /**
     * Holds the owner so both outcomes can update its state.
     */
    YouPowder(InfluenceWet influenceWet) {
        this.owner = influenceWet;
    }

    @Override // com.base.libs.ReqCallBack
    public native void onReqSuccess(Object result);

    @Override // com.base.libs.ReqCallBack
    public native void onReqFailed(String msg);
}
