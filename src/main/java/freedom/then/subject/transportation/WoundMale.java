/*
 * A request callback tied to one InfluenceWet. On success it hides the loading dialog, reports a
 * fixed Chinese success message through the owner's static bridge, then schedules lambda$made$0 on
 * the UI thread; failure is handled natively.
 */
package freedom.then.subject.transportation;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class WoundMale implements ReqCallBack {
    final InfluenceWet owner;

    static {
        // hooks up the native method bodies of this class
        s.O0000oO0(436, WoundMale.class);
        ma.O0000oO0_436_40(WoundMale.class);
    }

    WoundMale(InfluenceWet influenceWet) {
        owner = influenceWet;
    }

    @Override // com.base.libs.ReqCallBack
    public void onReqSuccess(Object result) {
        // Without an activity nothing runs at all, so the loading dialog also stays visible in
        // that case.
        if (owner.activity != null) {
            counter.level.loading.LoadingDialog.hideLoading();
            InfluenceWet.access$16900(owner, "验证码发送成功！");
            owner.activity.runOnUiThread(this::lambda$made$0);
        }
    }

    @Override // com.base.libs.ReqCallBack
    public native void onReqFailed(String msg);

    private native void lambda$made$0();
}
