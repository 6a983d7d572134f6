package numerous.cope.ObleTro.ObleTro;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

class ResultRunnable implements Runnable {
    ResultRunnable(RequestManager participant, ReqCallBack callBack, Object obj) {
        this.participant = participant;
        this.callback = callBack;
        // Stored as given. It may be any type, null included.
        this.data = obj;
    }

    final RequestManager participant;
    final ReqCallBack callback;
    final Object data;

    static {
        NativeLoader.register(1040, ResultRunnable.class);
        NativeClassHooks.register_1040_20(ResultRunnable.class);
    }

    /**
     * All fields are final and set in the constructor, so run sees them on any thread.
     */
    @Override
    public native void run();
}
