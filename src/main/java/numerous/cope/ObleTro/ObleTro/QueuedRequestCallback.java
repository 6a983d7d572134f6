/*
 * Holds a RequestManager and a ReqCallBack for one enqueued call. OkHttp calls onFailure or
 * onResponse on a worker thread, not the main thread, so code reached from here must not touch
 * views directly.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class QueuedRequestCallback implements Callback {
    QueuedRequestCallback(RequestManager participant, ReqCallBack callBack) {
        this.participant = participant;
        this.callback = callBack;
    }

    final RequestManager participant;
    final ReqCallBack callback;

    static {
        s.O0000oO0(1044, QueuedRequestCallback.class);
        ma.O0000oO0_1044_30(QueuedRequestCallback.class);
    }

    @Override
    public native void onFailure(Call call, IOException e);

    @Override
    public native void onResponse(Call call, Response response) throws IOException;
}
