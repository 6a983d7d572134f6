/*
 * Screen for writing feedback with a title, a body and up to a few attached images. Text changes
 * reach the activity through its TextWatcher methods, and picking images goes through a
 * PickerDialog and a PermissionUtil helper. The listener and task classes in this package each
 * hold the activity and call back into it. The submitted title, content and image list are packed
 * into a FeedbackTask to run as a Runnable. Nearly every method body is native, so the Java side
 * only fixes the signatures, the fields and the field defaults.
 */
package gay.penalty.CarTouch.ObleTro;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.act.BaseActivity;
import com.base.libs.PermissionUtil;
import com.s.ma;
import com.s.s;

import intellectual.smart.exist.index.PickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing TextWatcher lets the activity itself be attached to its edit fields, besides the
 * separate InputTextWatcher.
 */
public class FeedbackActivity extends BaseActivity implements TextWatcher {
    public PickerDialog confident;
    public EditText titleInput;
    public EditText contentInput;
    public TextView countText;
    public TextView submitText;
    public String imagePath;
    public Uri photoUri;
    public PermissionUtil permissionHelper;
    /**
     * A constant tag string that is the same for every instance.
     */
    public final String feedbackTag = "feedback";
    /**
     * Three is only the starting capacity, so adding a fourth path grows the list instead of
     * failing; any cap on the number of images has to be enforced elsewhere.
     */
    public final ArrayList<String> selectedImages = new ArrayList<String>(3);
    /**
     * Starts false on every new instance, so the first entry into the screen is never treated as a
     * re-entry.
     */
    public boolean isReEnter = false;

    // Registers this class with the native runtime
    static {
        s.O0000oO0(515, FeedbackActivity.class);
        ma.O0000oO0_515_280(FeedbackActivity.class);
    }

    private native String O00o00o0(String text);

    private native void O0o0oOo();

    private native String OO0OOOo(File file);

    /**
     * These static methods take the activity as their first argument, so the helper classes in
     * this package can call them even where the matching private instance method is out of reach.
     * The String, List and int signatures mirror the private methods O00o00o0, OO0o0oO and
     * oooo000O.
     */
    static native void access$13100(FeedbackActivity activity);

    private native List<String> OO0o0oO(List<String> paths);

    static native String access$13900(FeedbackActivity activity, String text);

    static native List access$16900(FeedbackActivity activity, List paths);

    static native void access$17700(FeedbackActivity activity);

    static native void access$18300(FeedbackActivity activity, int position);

    private native void o0oooO0O();

    private native void oOOOOO0o();

    private native void oOoO0Oo0();

    private native void oOooO0O();

    private native String oo0Oo0o(Uri uri);

    static native void access$20800(FeedbackActivity activity);

    static native void access$21800(FeedbackActivity activity);

    private native void oooo000O(int position);

    @Override
    public native void afterTextChanged(Editable text);

    @Override
    public native void beforeTextChanged(CharSequence text, int start, int count, int after);

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void o0o00000(View view);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onClick(View view);

    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    @Override
    public native void onTextChanged(CharSequence text, int start, int before, int count);

    /**
     * Because this is an inner class, each task is tied to the FeedbackActivity that created it.
     */
    public class FeedbackTask implements Runnable {
        public final String title;
        public final String content;
        public final List<String> images;

        // Registers this class with the native runtime
        static {
            s.O0000oO0(514, FeedbackTask.class);
            ma.O0000oO0_514_20(FeedbackTask.class);
        }

        /**
         * The images list is stored by reference, so later changes to the caller's list remain
         * visible to run().
         */
        public FeedbackTask(String title, String content, List<String> images) {
            this.title = title;
            this.content = content;
            this.images = images;
        }

        @Override
        public native void run();
    }
}
