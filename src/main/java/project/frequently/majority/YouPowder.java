/*
 * A request callback that keeps an int and two strings from its constructor; both outcome handlers
 * are native.
 */
package project.frequently.majority;

import com.s.s;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;

class YouPowder implements ReqCallBack {
    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1311, YouPowder.class);
        NativeClassHooks.bind1311(YouPowder.class);
    }

    /**
     * Parameter names differ from the fields: requestCode is stored as retryCount, message as url,
     * and etMsg as body.
     */
    YouPowder(int requestCode, String message, String etMsg) {
        this.retryCount = requestCode;
        this.url = message;
        this.body = etMsg;
    }

    final int retryCount;
    final String url;
    final String body;

    @Override
    public native void onReqSuccess(Object data);

    @Override
    public native void onReqFailed(String message);
}
