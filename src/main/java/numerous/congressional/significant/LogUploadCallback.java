/*
 * An OkHttp Callback bound to one LogReporter, kept in participant. OkHttp invokes onFailure when
 * a call got no response (a connection problem, a timeout or a cancellation) and onResponse when
 * one arrived, both on its worker threads.
 */
package numerous.congressional.significant;

import com.s.ma;

import com.s.s;


import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LogUploadCallback implements Callback {
    final LogReporter participant;

    static {
        s.O0000oO0(1029, LogUploadCallback.class);
        ma.O0000oO0_1029_30(LogUploadCallback.class);
    }

    LogUploadCallback(LogReporter participant) {
        this.participant = participant;
    }

    @Override
    public native void onFailure(Call call, IOException e);

    @Override
    public native void onResponse(Call call, Response response) throws IOException;
}
