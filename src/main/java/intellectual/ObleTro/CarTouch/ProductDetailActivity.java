/*
 * An activity that shows details of one product from a ProductResponse.Data: amount, rate, price,
 * name, period, status and date text, plus a left and a right icon. A TokenPresenter obtains a
 * token, and TokenCallback receives the token request's success or failure. Layout, data loading
 * and clicks are handled by native overrides of the BaseActivity hooks.
 */
package intellectual.ObleTro.CarTouch;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.act.BaseActivity;

import intellectual.smart.hang.present.ProductResponse;

import java.io.UnsupportedEncodingException;

public class ProductDetailActivity extends BaseActivity {

    public String TAG = "ObleTro";

    public TextView amountText;
    public TextView rateText;
    public TextView priceText;
    public TextView nameText;
    public TextView periodText;
    public TextView statusText;
    public TextView dateText;

    /**
     * Presenter used to get a token before product data is loaded.
     */
    public rifle.useful.adapt.ObleTro.TokenPresenter tokenPresenter;

    public ProductResponse.Data data;

    public ImageView leftIcon;
    public ImageView rightIcon;

    static {
        s.O0000oO0(660, ProductDetailActivity.class);
        ma.O0000oO0_660_70(ProductDetailActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onClick(View v);

    public native void OOo000(View v);

    /**
     * Declares UnsupportedEncodingException, so the methods in this class that call it must catch
     * or rethrow it.
     */
    private native void O0O0o0O() throws UnsupportedEncodingException;
}
