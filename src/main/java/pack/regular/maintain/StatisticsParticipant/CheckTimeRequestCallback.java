/*
 * Request callback tied to one CheckTimeFragment. Its native success handler receives the result
 * as a plain Object and its failure handler receives a String, so any typed use of the result
 * needs a cast.
 */
package pack.regular.maintain.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class CheckTimeRequestCallback implements ReqCallBack {

    static {
        s.O0000oO0(1198, CheckTimeRequestCallback.class);
        ma.O0000oO0_1198_30(CheckTimeRequestCallback.class);
    }

    final CheckTimeFragment fragment;

    CheckTimeRequestCallback(CheckTimeFragment mCheckTimeFragment) {
        this.fragment = mCheckTimeFragment;
    }

    @Override
    public native void onReqSuccess(Object obj);

    @Override
    public native void onReqFailed(String str);
}
