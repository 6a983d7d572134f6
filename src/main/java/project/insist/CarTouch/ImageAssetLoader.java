/*
 * Static helpers that take a context and an image name and return a Drawable or a Bitmap, some of
 * them with an extra size argument. A private overload takes an existing Bitmap and a target size
 * instead. All of them are implemented natively, and no instance state is involved.
 */
package project.insist.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;


public class ImageAssetLoader {

    public static String TAG;
    public static String imageDirName;
    public static String cacheDirName;

    static {
        s.O0000oO0(1396, ImageAssetLoader.class);
        ma.O0000oO0_1396_60(ImageAssetLoader.class);
    }

    public native static Drawable oooO0o0O(Context context, String imageName);
    public native static Drawable oo0Oo0o(Context context, String imageName, int size);
    public native static Bitmap OO0o0oO(Context context, String imageName);
    public native static Bitmap o000oOO0(Context context, String imageName, int size);
    public native static Bitmap o0o0OO0o(Context context, String imageName);
    private native static Bitmap o000oOO0(Bitmap target, int scaleTo);
}
