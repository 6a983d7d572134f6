/*
 * Dialog that displays a DataItemDetail, exposing its ImageView and owning FragmentActivity as
 * public fields; setup, onStart, the contact click and showDetail are all native.
 */
package feature.main.ad;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.app.sdk.R;
import com.base.common.AdPresenter;
import com.base.libs.DataItemDetail;

public class AdDialog extends Dialog {
    public ImageView mImageView;
    public FragmentActivity activity;

    // the method bodies of this class are supplied natively
    static {
        s.O0000oO0(1123, AdDialog.class);
        ma.O0000oO0_1123_50(AdDialog.class);
    }

    private native void initParam();

    private native void onContactClick(View v);

    public AdDialog(Activity context) {
        super(context, R.style.dialog_loading_bar_no_frame);
        // The cast throws ClassCastException unless the Activity passed in is a FragmentActivity,
        // and initParam runs only after both super and this field are set.
        activity = (FragmentActivity) context;
        initParam();
    }

    @Override
    public native void onStart();

    public native void showDetail(DataItemDetail bean, AdPresenter presenter);
}
