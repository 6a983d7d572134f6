/*
 * Receives the outcome of a JSON POST and passes it on unchanged: onFailure hands the error to
 * deliverFailure, and onResponse hands the response to deliver, together with the ReqCallBack
 * given at construction.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class JsonPostCallback implements Callback {
    JsonPostCallback(RequestManager participant, ReqCallBack callBack) {
        this.participant = participant;
        this.callback = callBack;
    }
    final RequestManager participant;
    final ReqCallBack callback;

    static {
        s.O0000oO0(1046, JsonPostCallback.class);
        ma.O0000oO0_1046_30(JsonPostCallback.class);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        participant.deliverFailure(e, callback);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // deliver reads the whole body here, on OkHttp's thread, before anything reaches the main
        // thread.
        participant.deliver(response, callback);
    }
}
