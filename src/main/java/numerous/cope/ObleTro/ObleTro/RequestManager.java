/*
 * Sends HTTP requests through one OkHttp client and hands each result to a ReqCallBack on the main
 * thread. The JSON, form and GET overloads of o000oOO0 pass a request-building lambda to enqueue,
 * which queues the call with a per-kind Callback such as JsonPostCallback. That Callback forwards
 * to deliver or deliverFailure, which post a ResultRunnable or a MessageRunnable to mainHandler.
 * oo000oo0 creates the shared instance lazily.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.os.Handler;

import com.base.libs.ReqCallBack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class RequestManager {
    /**
     * volatile is what makes the double-checked locking in oo000oo0 correct: without it, another
     * thread could see the reference before the constructor's writes.
     */
    public volatile static RequestManager instance;
    public final String appKey;
    public OkHttpClient httpClient;
    /**
     * Bound to the main looper, so each Runnable posted here, and so each ReqCallBack method, runs
     * on the main thread.
     */
    public Handler mainHandler;

    public static final MediaType JSON_TYPE = null;

    public static final MediaType FORM_TYPE = null;

    public static final MediaType STREAM_TYPE = null;

    public static InputStream[] inputStreams;

    static {
        s.O0000oO0(1048, RequestManager.class);
        ma.O0000oO0_1048_220(RequestManager.class);
    }

    /**
     * ctx is read only for its main looper and is not stored, so the static instance keeps no
     * reference to an Activity passed in.
     */
    public RequestManager(Context ctx) {
        super();
        appKey = "YOUR_APP_KEY";
        // The timeouts are 10 s to connect and 20 s for each read or write; a read that stalls
        // longer ends in onFailure as an IOException.
        httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .hostnameVerifier(getHostnameVerifier())
                .build();
        mainHandler = new Handler(ctx.getMainLooper());
    }

    public static HostnameVerifier getHostnameVerifier() {
        return new AppHostnameVerifier();
    }

    public static native String O00o00o0(String data);

    public static native String o0O00Oo0(String input);

    private native Request.Builder oO0oO();

    private static native String oooOOooO(byte[] bytes);

    private native Request.Builder ooooOO00();

    /**
     * Only the first caller's ctx is used: if A calls first and B calls later, both get the
     * manager built from A, and B's ctx is ignored.
     */
    public static RequestManager oo000oo0(Context ctx) {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(ctx);
                }
            }
        }
        return instance;
    }

    private native Request.Builder o000Oo(String url, String tag);

    /**
     * Building the request inside the lambda means a malformed url reaches onReqFailed instead of
     * throwing at the caller; tag can be read back from the Call's request.
     */
    public <T> Call o000oOO0(String url, String content, String tag, ReqCallBack<T> callBack) {
        // POSTs content as a JSON body (JSON_TYPE is null, so the type is parsed here).
        return enqueue(() -> new Request.Builder().url(url).tag(tag)
                .post(RequestBody.create(content, MediaType.parse("application/json; charset=utf-8"))).build(),
                new JsonPostCallback(this, callBack), callBack);
    }

    public native <T> Call o000oOO0(String url, String tag, HashMap<String, String> paramMap, ReqCallBack<T> callBack);

    public native <T> Call o000oOO0(String url, String tag, HashMap<String, String> paramMap, String code, ReqCallBack<T> callBack);

    public <T> Call o000oOO0(String url, HashMap<String, String> paramMap, ReqCallBack<T> callBack) {
        // POSTs paramMap as form fields; a null value is left out.
        return enqueue(() -> {
            FormBody.Builder form = new FormBody.Builder();
            // A null paramMap throws here, inside the lambda; enqueue catches it, and it ends as
            // onReqFailed with NullPointerException text.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) paramMap).entrySet()) {
                // For {"a":"1","b":null} the body is a=1; FormBody URL-encodes both names and
                // values.
                if (e.getValue() != null) form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            return new Request.Builder().url(url).post(form.build()).build();
        }, new FormPostCallback(this, callBack), callBack);
    }

    public native <T> Call o000oOO0(String url, HashMap<String, String> params, File uploadFile, ReqCallBack<T> callBack);

    /**
     * This differs from the File upload overload only in its third parameter, so a bare null
     * there, as in o000oOO0(url, map, null, cb), will not compile; cast it to String.
     */
    public <T> Call o000oOO0(String url, HashMap<String, String> params, String tag, ReqCallBack<T> callBack) {
        // GETs url with params as its query.
        return enqueue(() -> {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) params).entrySet()) {
                // A null value adds the bare name: {"q":"1","x":null} gives ?q=1&x, in HashMap
                // iteration order, appended after any query already in url.
                query.addQueryParameter(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
            return new Request.Builder().url(query.build()).tag(tag).get().build();
        }, new GetRequestCallback(this, callBack), callBack);
    }

    /**
     * Queues the request that build makes, its answer going to answer; a request that can't be
     * built (a bad address, say) reaches callBack's onReqFailed on the main thread at once.
     */
    private <T> Call enqueue(Callable<Request> build, Callback answer, ReqCallBack<T> callBack) {
        try {
            Call call = httpClient.newCall(build.call());
            call.enqueue(answer);
            return call;
        } catch (Exception e) {
            // Posted rather than called directly, so even this immediate failure arrives on the
            // main thread, after this method has returned.
            mainHandler.post(new MessageRunnable(this, callBack, String.valueOf(e)));
            // The caller gets null instead of a Call here and must check before cancelling.
            return null;
        }
    }

    /**
     * Hands an OkHttp answer to callBack on the main thread: a 2xx body to onReqSuccess, any other
     * status or a body that can't be read to onReqFailed. The response is closed.
     */
    void deliver(Response response, ReqCallBack callBack) {
        // try-with-resources closes the response, releasing its connection, on every path,
        // including the IOException path.
        try (Response r = response) {
            String body = r.body().string();
            // isSuccessful means a code from 200 to 299. A 404 becomes "HTTP 404 Not Found", and
            // over HTTP/2, which carries no reason phrase, it becomes "HTTP 404 " with an empty
            // message.
            mainHandler.post(r.isSuccessful() ? new ResultRunnable(this, callBack, body)
                    : new MessageRunnable(this, callBack, "HTTP " + r.code() + " " + r.message()));
        } catch (IOException e) {
            deliverFailure(e, callBack);
        }
    }

    /** Hands a failed call (timeout, I/O error, cancellation) to callBack's onReqFailed on the main thread. */
    void deliverFailure(IOException e, ReqCallBack callBack) {
        // String.valueOf(e) gives the class name and message, for example
        // "java.net.SocketTimeoutException: timeout".
        mainHandler.post(new MessageRunnable(this, callBack, String.valueOf(e)));
    }

    public native <T> Call o000oOO0(String url, JSONObject json, ReqCallBack<T> callBack);

    public native <T> Call oo0Oo0o(String url, String content, String tag, ReqCallBack<T> callBack);

    public native <T> Call oo0Oo0o(String url, HashMap<String, String> paramMap, ReqCallBack<T> callBack);

    private native <T> void o000oOO0(T result, ReqCallBack<T> callBack);

    private native <T> void o000oOO0(String first, String second, ReqCallBack<T> callBack);

    static native void access$13100(RequestManager manager, Object result, ReqCallBack callBack);

    static native void access$13900(RequestManager manager, String first, String second, ReqCallBack callBack);
}
