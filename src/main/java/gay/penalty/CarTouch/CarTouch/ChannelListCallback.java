/*
 * Request callback kept with its DepositFragment. It stores only the owner passed to the
 * constructor, and onReqSuccess and onReqFailed are both native methods.
 */
package gay.penalty.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class ChannelListCallback implements ReqCallBack {
    static {
        s.O0000oO0(522,ChannelListCallback.class);
        ma.O0000oO0_522_30(ChannelListCallback.class);
    }

    ChannelListCallback(final DepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(final Object o);

    @Override
    public native void onReqFailed(final String o);

    final DepositFragment owner;

}
