package rifle.ObleTro.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

/**
 * Request callback bound to one ProfileFragment, fixed at construction. Its success handler
 * receives an untyped Object and its failure handler a String, and both are handled natively.
 */
class ProfileRequestCallback implements ReqCallBack {
    final ProfileFragment profile;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1470, ProfileRequestCallback.class);
        ma.O0000oO0_1470_30(ProfileRequestCallback.class);
    }

    ProfileRequestCallback(ProfileFragment personFragment) {
        this.profile = personFragment;
    }

    @Override
    public native void onReqSuccess(Object data);

    @Override
    public native void onReqFailed(String text);
}
