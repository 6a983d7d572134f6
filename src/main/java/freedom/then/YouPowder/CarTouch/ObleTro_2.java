/*
 * Static helpers with no instance state. One maps a path to a File, one takes any number of
 * Closeables, and three overloads take a Bitmap, two of them with a File or path and a
 * Bitmap.CompressFormat. The rest return boolean checks on a File or path.
 */
package freedom.then.YouPowder.CarTouch;

import com.s.ma;

import com.s.s;

import android.graphics.Bitmap;


import java.io.Closeable;
import java.io.File;

public class ObleTro_2 {

    // binds this class's native methods
    static {
        s.O0000oO0(441, ObleTro_2.class);
        ma.O0000oO0_441_80(ObleTro_2.class);
    }

    public static native File O00O000(String path);

    public static native void o000oOO0(Closeable... closeables);

    /**
     * Private overload, callable only from within this class.
     */
    private static native boolean o000oOO0(Bitmap bitmap);

    /**
     * Only this overload has the recycle flag; the String-path overload takes none.
     */
    public static native boolean o000oOO0(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean recycle);

    public static native boolean o000oOO0(Bitmap bitmap, String path, Bitmap.CompressFormat format);

    private static native boolean o00OO0O0(String path);

    public static native boolean oo0Oo0o(File file);

    public static native boolean oooOOooO(File file);
}
