/*
 * Binds a RequestManager and a ReqCallBack for one call. When OkHttp finishes, it calls onFailure
 * if no response came back, or onResponse with a response that the receiver must then close.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class StringPostCallback implements Callback {
    StringPostCallback(RequestManager participant, ReqCallBack callBack) {
        this.participant = participant;
        this.callback = callBack;
    }
    final RequestManager participant;
    final ReqCallBack callback;

    static {
        s.O0000oO0(1037, StringPostCallback.class);
        ma.O0000oO0_1037_30(StringPostCallback.class);
    }

    @Override
    public native void onFailure(Call call, IOException e);
    @Override
    public native void onResponse(Call call, Response response) throws IOException;
}
