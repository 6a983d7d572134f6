/*
 * Another request callback bound to one InfluenceWet; both its success and failure handlers are
 * native, and it only stores the owner it reports to.
 */
package freedom.then.subject.transportation;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class YouPowder implements ReqCallBack {
    final InfluenceWet owner;

    static {
        // hooks up the native method bodies of this class
        s.O0000oO0(437, YouPowder.class);
        ma.O0000oO0_437_30(YouPowder.class);
    }

    YouPowder(InfluenceWet influenceWet) {
        this.owner = influenceWet;
    }

    @Override // com.base.libs.ReqCallBack
    public native void onReqSuccess(Object result);

    @Override // com.base.libs.ReqCallBack
    public native void onReqFailed(String msg);
}
