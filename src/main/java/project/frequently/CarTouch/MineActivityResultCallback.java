/*
 * Receives activity results for a MineFragment. Because it implements the raw
 * ActivityResultCallback type, onActivityResult gets an Object, while a second native method takes
 * the typed ActivityResult.
 */
package project.frequently.CarTouch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.s.ma;
import com.s.s;

class MineActivityResultCallback implements ActivityResultCallback {
    final MineFragment fragment;

    static {
        s.O0000oO0(1317, MineActivityResultCallback.class);
        ma.O0000oO0_1317_30(MineActivityResultCallback.class);
    }

    MineActivityResultCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    public native void o000oOO0(ActivityResult result);

    @Override
    public native void onActivityResult(Object result);
}
