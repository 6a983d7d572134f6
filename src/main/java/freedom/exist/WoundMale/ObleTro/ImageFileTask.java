/*
 * Runnable bundling a source path, a Context and a target path, the values BitmapHelper's
 * o000oOO0(Context, String, String) takes, so run can use them on whichever thread invokes it.
 */
package freedom.exist.WoundMale.ObleTro;

import com.s.ma;
import com.s.s;

import android.content.Context;


class ImageFileTask implements Runnable {
    /**
     * All three fields are final and fixed at construction, so the task always works with the
     * values it was built with.
     */
    final String sourcePath;
    final Context context;
    final String targetPath;

    // binds this class's native method implementations
    static {
        s.O0000oO0(364, ImageFileTask.class);
        ma.O0000oO0_364_20(ImageFileTask.class);
    }

    ImageFileTask(String sourcePath, Context context, String targetPath) {
        this.sourcePath = sourcePath;
        this.context = context;
        this.targetPath = targetPath;
    }

    @Override
    public native void run();
}
