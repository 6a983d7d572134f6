/*
 * A frameless dialog showing an image, title, subtitle, amount, expiry, code, description and tip
 * text, plus a record list and confirm and cancel buttons. The constructor keeps the host as a
 * FragmentActivity and then runs the native initParam. o000oOO0 takes the result data, the coupon
 * type and an AdPresenter, and onStart is also handled natively.
 */
package project.insist.heritage;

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
import com.s.ma;
import com.s.s;

public class CarTouch_2 extends Dialog {

    public FragmentActivity hostActivity;
    public ImageView mImageView;
    public TextView titleText, subtitleText, amountText, expiryText, codeText;
    public View confirmButton, cancelButton;
    public RecyclerView recordList;
    public DataItemResult resultData;
    /**
     * Written fully qualified since this package defines its own WoundMale.
     */
    public moral.WoundMale.CouponAdapter recordAdapter;
    public String couponType;
    public TextView descText,tipText;

    // 注册本地方法实现
    static {
        s.O0000oO0(1405, CarTouch_2.class);
        ma.O0000oO0_1405_80(CarTouch_2.class);
    }

    public CarTouch_2(Activity context) {
        super(context, R.style.dialog_loading_bar_no_frame);
        // The cast throws ClassCastException for an Activity that is not a FragmentActivity, so
        // callers must pass one.
        hostActivity = (FragmentActivity) context;
        initParam();
    }

    private native void initParam();

    static native void access$13100(CarTouch_2 dialog);

    private native void oO00o0oo(View view);

    private native void oooo0o0();

    private native void ooooOoO0();

    public native void o000oOO0(DataItemResult result, String couponType, AdPresenter presenter);

    @Override
    public native void onStart();

}
