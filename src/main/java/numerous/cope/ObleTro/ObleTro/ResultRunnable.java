/*
 * Hands a successful result to a ReqCallBack when run. RequestManager.deliver posts one to the
 * main Handler with the 2xx response body as data, so onReqSuccess runs on the main thread.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class ResultRunnable implements Runnable {
    ResultRunnable(RequestManager participant, ReqCallBack callBack, Object obj) {
        this.participant = participant;
        this.callback = callBack;
        this.data = obj;
    }

    final RequestManager participant;
    final ReqCallBack callback;
    final Object data;

    static {
        s.O0000oO0(1040, ResultRunnable.class);
        ma.O0000oO0_1040_20(ResultRunnable.class);
    }

    @Override
    public void run() {
        // With no callback there is nothing to notify, and the result is dropped.
        if (callback != null) {
            callback.onReqSuccess(data);
        }
    }
}
