/*
 * A holder of static native helpers whose parameters and results are strings, ints, DataItemResult
 * and DataItemDetail items, a JSONArray, a Bitmap and Activity references. None of them has a Java
 * body here.
 */
package project.frequently.majority;

import com.s.s;

import android.app.Activity;
import android.graphics.Bitmap;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.NativeClassHooks;

import org.json.JSONArray;

/**
 * No constructor is declared, so Java adds a public no-argument one, even though every member is
 * static and no instance is needed.
 */
public class ObleTro_2 {
    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1313, ObleTro_2.class);
        NativeClassHooks.bind1313(ObleTro_2.class);
    }

    public static native String buildUrl(String path, String params);

    public static native String getErrorText(int status);

    public static native void handleError(DataItemResult parse);

    public static native void handleSuccess(DataItemResult parse);

    /**
     * Takes the result object and a JSON array separately, unlike the other DataItemResult
     * helpers, which take only the result.
     */
    public static native void parseResult(DataItemResult dataItemResult, JSONArray itemArray);

    public static native void handleResult(DataItemResult parse);

    public static native void logEvent(String errorMsg);

    public static native void refreshData();

    public static native String encodeParam(String param);

    public static native boolean isValid(String value);

    public static native void showDialog(final Activity activity, String text, final int requestCode);

    public static native DataItemDetail getDetailItem();

    public static native Bitmap loadBitmap(int imgId);

    public static native void openPage(Activity activity, String page, int type);

    public static native void openHome(Activity activity);

    public static native void openPageWithTitle(Activity activity, String title, int type, String path);

    public static native int getStatus(int type);

    public static native DataItemDetail getItem();

}
