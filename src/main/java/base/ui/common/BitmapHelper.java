package base.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Bitmaps of the app's bundled images by file name (AppContances' icon names, e.g.
 * "icon_pay_wy.webp").
 */
public class BitmapHelper {

    /**
     * The image of that name in the assets, or null when there is none or it can't be decoded.
     */
    public static Bitmap getBitmap(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
