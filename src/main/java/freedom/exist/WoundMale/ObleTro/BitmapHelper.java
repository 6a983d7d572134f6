/*
 * Static bitmap and image-file utilities. isMainThread reports whether the caller is on the main
 * thread. The o000oOO0 overloads take a bitmap with a file name and an optional path, a File to
 * turn into a Uri, source and target paths, two bitmaps (a base and a watermark) returning a
 * Bitmap, or a bitmap with a target width and height.
 */
package freedom.exist.WoundMale.ObleTro;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;


import java.io.File;

public class BitmapHelper {

    // binds this class's native method implementations
    static {
        s.O0000oO0(367, BitmapHelper.class);
        ma.O0000oO0_367_70(BitmapHelper.class);
    }

    public static native boolean isMainThread();

    public static native void o000oOO0(Context context, Bitmap bitmap, String fileName);

    /**
     * Takes the same four values a BitmapSaveTask stores.
     */
    public static native void o000oOO0(final Context context, final Bitmap bitmap,
                                       final String fileName, final String filePath);

    public static native Uri o000oOO0(Context context, File file);

    /**
     * Takes the same values an ImageFileTask stores.
     */
    public static native void o000oOO0(Context context, String picpath, String targetPath);

    public static native Bitmap o000oOO0(Bitmap bitmap, Bitmap watermarkBitmap);

    public static native Bitmap o000oOO0(Bitmap b,
                                         final int destWidth, final int destHeight);
}
