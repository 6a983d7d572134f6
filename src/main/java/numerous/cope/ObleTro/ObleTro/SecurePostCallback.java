/*
 * One of RequestManager's per-request OkHttp callbacks. It pairs the manager with the ReqCallBack
 * awaiting the answer and receives either onFailure or onResponse, on an OkHttp worker thread, for
 * the call it is enqueued with.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SecurePostCallback implements Callback {
    SecurePostCallback(RequestManager participant, ReqCallBack callBack) {
        this.participant = participant;
        this.callback = callBack;
    }
    final RequestManager participant;
    final ReqCallBack callback;

    static {
        s.O0000oO0(1038, SecurePostCallback.class);
        ma.O0000oO0_1038_30(SecurePostCallback.class);
    }

    @Override
    public native void onFailure(Call call, IOException e);

    @Override
    public native void onResponse(Call call, Response response) throws IOException;
}
