/*
 * Hands a request's outcome back to one ProfileFragment, which is fixed at construction. The
 * success handler receives an untyped Object, the failure handler a String, and both bodies are
 * native.
 */
package rifle.ObleTro.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class AvatarRequestCallback implements ReqCallBack {
    final ProfileFragment profile;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1471, AvatarRequestCallback.class);
        ma.O0000oO0_1471_30(AvatarRequestCallback.class);
    }

    AvatarRequestCallback(ProfileFragment personFragment) {
        this.profile = personFragment;
    }

    @Override
    public native void onReqSuccess(Object data);

    @Override
    public native void onReqFailed(String text);
}
