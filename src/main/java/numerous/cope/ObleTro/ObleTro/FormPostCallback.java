/*
 * Carries a form POST's outcome back to RequestManager. OkHttp calls these methods on its worker
 * thread: a failure goes to deliverFailure and a response goes to deliver. Those two post to the
 * main thread, so this class never calls the ReqCallBack itself.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FormPostCallback implements Callback {
    FormPostCallback(RequestManager participant, ReqCallBack callBack) {
        this.participant = participant;
        this.callback = callBack;
    }
    final RequestManager participant;
    final ReqCallBack callback;

    static {
        s.O0000oO0(1039, FormPostCallback.class);
        ma.O0000oO0_1039_30(FormPostCallback.class);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        participant.deliverFailure(e, callback);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        participant.deliver(response, callback);
    }
}
