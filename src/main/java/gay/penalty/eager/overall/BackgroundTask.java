/*
 * A Runnable that carries a Context and a file path, both set once in the constructor. Both fields
 * are final, so an instance always works on the same path. The class is package-private.
 */
package gay.penalty.eager.overall;

import android.content.Context;

import com.s.ma;
import com.s.s;

class BackgroundTask implements Runnable {

    final Context appContext;
    final String filePath;

    static {
        s.O0000oO0(531, BackgroundTask.class);
        ma.O0000oO0_531_20(BackgroundTask.class);
    }

    BackgroundTask(Context context, String path) {
        appContext = context;
        filePath = path;
    }

    @Override
    public native void run();
}
