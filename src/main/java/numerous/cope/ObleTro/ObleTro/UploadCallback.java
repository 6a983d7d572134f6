/*
 * Links a RequestManager and the ReqCallBack for one call to OkHttp's asynchronous result. The
 * call's failure arrives in onFailure and its response in onResponse, both on OkHttp's own threads
 * rather than the main thread.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class UploadCallback implements Callback {
    UploadCallback(RequestManager participant, ReqCallBack callBack) {
        this.participant = participant;
        this.callback = callBack;
    }
    final RequestManager participant;
    final ReqCallBack callback;

    static {
        s.O0000oO0(1045, UploadCallback.class);
        ma.O0000oO0_1045_30(UploadCallback.class);
    }

    @Override
    public native void onFailure(Call call, IOException e);
    @Override
    public native void onResponse(Call call, Response response) throws IOException;
}
