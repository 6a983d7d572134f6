/*
 * Activity built on BaseActivity whose layout id, view setup, data loading and click handling all
 * run natively. Its fields hold a cover image, status and amount text views, a token presenter,
 * and the payment order number and token.
 */
package romantic.fourth.CarTouch;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.act.BaseActivity;

public class ObleTro_2 extends BaseActivity {
    public ImageView coverImage;
    public TextView statusView;
    public rifle.useful.adapt.ObleTro.ObleTro_2 tokenPresenter;
    /**
     * Starts empty, as token does, so code that reads these before they are set sees "" rather
     * than null.
     */
    public String paymentOrderNo = "";
    public TextView amountView;
    public String TAG = "ObleTro";
    public String token = "";

    @Override
    public native int getLayoutView();

    public native void OOo000(View view);

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onClick(View view);

    // binds the native implementations of this class
    static {
        s.O0000oO0(1805, ObleTro_2.class);
        ma.O0000oO0_1805_60(ObleTro_2.class);
    }
}
