/*
 * Forwards the outcome of a GET built from a query map. The IOException goes to deliverFailure,
 * and the response goes to deliver, which reads and closes it and chooses onReqSuccess or
 * onReqFailed by HTTP status.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class GetRequestCallback implements Callback {
    GetRequestCallback(RequestManager participant, ReqCallBack callBack) {
        this.participant = participant;
        this.callback = callBack;
    }

    final RequestManager participant;
    final ReqCallBack callback;

    static {
        s.O0000oO0(1047, GetRequestCallback.class);
        ma.O0000oO0_1047_30(GetRequestCallback.class);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Timeouts, lost connections and cancellation all arrive here and are not told apart.
        participant.deliverFailure(e, callback);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        participant.deliver(response, callback);
    }
}
