/*
 * Frameless dialog that displays a DataItemResult. The constructor applies the
 * dialog_loading_bar_no_frame style, keeps the activity as a FragmentActivity and calls initParam.
 * The image, coupon list, title, content, hint, and confirm and cancel buttons with their labels
 * are public fields used by the native setup, click handling and show(result, presenter) methods.
 */
package fitness.attend.YouPowder.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.AdPresenter;
import com.base.libs.DataItemResult;

import moral.WoundMale.CouponAdapter;

public class ResultDialog extends Dialog {
    public FragmentActivity activity;
    public DataItemResult result;
    public ImageView mImageView;
    public CouponAdapter adapter;
    public RecyclerView listView;
    public TextView titleText;
    public TextView contentText;
    public TextView hintText;
    public View confirmButton;
    public TextView confirmText;
    public View cancelButton;
    public TextView cancelText;

    // Hooks this class up to its native method implementations.
    static {
        s.O0000oO0(101, ResultDialog.class);
        ma.O0000oO0_101_100(ResultDialog.class);
    }

    public ResultDialog(Activity activity) {
        super(activity, R.style.dialog_loading_bar_no_frame);
        // The cast throws ClassCastException if the activity is not a FragmentActivity, so callers
        // must pass one.
        this.activity = (FragmentActivity) activity;
        // Called only after the activity field is set, so initParam can use it.
        initParam();
    }

    private native void initParam();

    private native void initViews();

    private native void bindViews();


    private native void setListeners();

    private native void onViewClick(View view);

    static native void access$13100(ResultDialog dialog);

    static native void access$13900(ResultDialog dialog);

    @Override
    public native void onStart();

    public native void show(DataItemResult result, AdPresenter presenter);


}
