/*
 * Dialog with an image, a title, a message and cancel and confirm texts, using a frameless style
 * and bound to a FragmentActivity host. The constructor casts its Activity argument and then runs
 * the native initParam. Content arrives later through o000oOO0 with a DataItemResult and an
 * AdPresenter.
 */
package intellectual.combine.YouPowder;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.sdk.R;
import com.base.common.AdPresenter;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

public class AdDialog extends Dialog {
    public DataItemDetail detailItem;
    public FragmentActivity hostActivity;
    public ImageView mImageView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView messageView;
    public TextView titleView;

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(630, AdDialog.class);
        ma.O0000oO0_630_70(AdDialog.class);
    }

    private native void oO00o0oo(View view);

    private native void initParam();

    private native void oooo0o0();

    static native void access$13100(AdDialog dialog);

    public AdDialog(Activity context) {
        super(context, R.style.dialog_loading_bar_no_frame);
        // The context must be a FragmentActivity, or the cast throws ClassCastException before
        // initParam runs.
        this.hostActivity = (FragmentActivity) context;
        initParam();
    }

    @Override
    public native void onStart();

    public native void o000oOO0(DataItemResult resultItem, AdPresenter presenter);
}
