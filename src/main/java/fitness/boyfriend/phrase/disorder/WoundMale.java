/*
 * Request callback that carries both the LoginActivity and a url string fixed at construction;
 * YouPowder keeps a reference to an instance, so its own native callback can reach this url and
 * activity.
 */
package fitness.boyfriend.phrase.disorder;

import com.s.ma;
import com.s.s;

 class WoundMale implements com.base.libs.ReqCallBack {
    final fitness.boyfriend.phrase.disorder.LoginActivity activity;
    final String url;

     WoundMale(fitness.boyfriend.phrase.disorder.LoginActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public native void onReqFailed(String msg);

    @Override
    public native void onReqSuccess(Object result);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(149, WoundMale.class);
        ma.O0000oO0_149_30(WoundMale.class);
    }
}
