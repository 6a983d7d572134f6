/*
 * An OkHttp Callback kept with its RequestManager and ReqCallBack, both fixed at construction.
 * onResponse may throw IOException, as the Callback interface allows, and onFailure reports calls
 * that ended without a response.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class TaggedFormCallback implements Callback {
    TaggedFormCallback(RequestManager participant, ReqCallBack callBack) {
        this.participant = participant;
        this.callback = callBack;
    }
    final RequestManager participant;
    final ReqCallBack callback;

    static {
        s.O0000oO0(1042, TaggedFormCallback.class);
        ma.O0000oO0_1042_30(TaggedFormCallback.class);
    }

    @Override
    public native void onFailure(Call call, IOException e);
    @Override
    public native void onResponse(Call call, Response response) throws IOException;
}
