/*
 * An OkHttp Callback that pairs a RequestManager with the ReqCallBack waiting on a call. Both are
 * final fields set once in the constructor, and OkHttp answers the call it is enqueued on through
 * either onFailure or onResponse.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PlainFormCallback implements Callback {
    PlainFormCallback(RequestManager participant, ReqCallBack callBack) {
        this.participant = participant;
        this.callback = callBack;
    }

    final RequestManager participant;
    final ReqCallBack callback;

    static {
        s.O0000oO0(1043, PlainFormCallback.class);
        ma.O0000oO0_1043_30(PlainFormCallback.class);
    }

    @Override
    public native void onFailure(Call call, IOException e);

    @Override
    public native void onResponse(Call call, Response response) throws IOException;
}
