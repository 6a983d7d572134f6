/*
 * Runnable carrying a context, file name, bitmap and file path, the same four values
 * BitmapHelper's four-argument o000oOO0 takes. run works with them on whatever thread executes the
 * task, and a BitmapLoadTarget can hold a reference back to it.
 */
package freedom.exist.WoundMale.ObleTro;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.graphics.Bitmap;


/**
 * Every field is final and set in the constructor, so one task always works with the values it was
 * built with.
 */
class BitmapSaveTask implements Runnable {
    final Context context;
    final String fileName;
    final Bitmap bitmap;
    final String filePath;

    // binds this class's native method implementations
    static {
        s.O0000oO0(366, BitmapSaveTask.class);
        ma.O0000oO0_366_20(BitmapSaveTask.class);
    }

    BitmapSaveTask(Context context, String fileName, Bitmap bitmap, String filePath) {
        this.context = context;
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.filePath = filePath;
    }

    @Override
    public native void run();

}
