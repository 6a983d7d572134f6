package numerous.congressional.significant;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LogUploadCallback implements Callback {
    final LogReporter participant;

    static {
        NativeLoader.register(1029, LogUploadCallback.class);
        NativeClassHooks.register_1029_30(LogUploadCallback.class);
    }

    LogUploadCallback(LogReporter participant) {
        this.participant = participant;
    }

    /**
     * OkHttp calls exactly one of these two per enqueued call, on a worker thread. Call.cancel()
     * also lands here.
     */
    @Override
    public native void onFailure(Call call, IOException e);

    /**
     * The response body has to be closed here.
     */
    @Override
    public native void onResponse(Call call, Response response) throws IOException;
}
