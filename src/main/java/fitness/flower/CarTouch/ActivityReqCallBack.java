/*
 * Request callback holding a DataHelper and a FragmentActivity; its native handlers receive the
 * response object on success or an error message on failure.
 */
package fitness.flower.CarTouch;

import com.s.ma;

import com.s.s;

import androidx.fragment.app.FragmentActivity;

import com.base.libs.ReqCallBack;

class ActivityReqCallBack implements ReqCallBack {
    static {
        s.O0000oO0(213, ActivityReqCallBack.class);
        ma.O0000oO0_213_30(ActivityReqCallBack.class);
    }

    /**
     * The fields are declared below the constructor, which Java allows; both are final and are set
     * only here.
     */
    ActivityReqCallBack(DataHelper rest, FragmentActivity hostActivity) {
        this.participantRef = rest;
        this.activityRef = hostActivity;
    }

    final DataHelper participantRef;
    final FragmentActivity activityRef;

    @Override
    public native void onReqSuccess(Object response);
    @Override
    public native void onReqFailed(String errMsg);
}
