package com.base.libs;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and tells one listener the outcome. A screen keeps its instance and
 * hands its onRequestPermissionsResult to it.
 */
public class PermissionUtil {

    /**
     * The outcome of one request: every permission granted, or at least one refused.
     */
    public interface OnRequestPermissionResult {
        void onGranted();

        void onRefused();
    }

    private int mRequestCode = -1;
    private OnRequestPermissionResult mResult;

    public PermissionUtil() {
    }

    /**
     * Asks for those permissions that are not granted yet. When all are granted already, the
     * listener hears onGranted at once.
     */
    public void requestPermissions(Activity activity, int requestCode, String[] permissions,
            OnRequestPermissionResult result) {
        mRequestCode = requestCode;
        mResult = result;
        List<String> missing = new ArrayList<>();
        if (permissions != null && Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            if (mResult != null) {
                mResult.onGranted();
            }
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Takes the screen's permission answer. Answers to other request codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode || mResult == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            mResult.onGranted();
        } else {
            mResult.onRefused();
        }
    }
}
