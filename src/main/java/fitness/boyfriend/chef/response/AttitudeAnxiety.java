/*
 * A custom RelativeLayout whose setup and data loading run natively. It holds five TextViews, a
 * DietRelax view, a SpinningImageLayout, a CarTouch_2 and the current DataItemDetail and
 * DataItemResult. All three constructors pass the context and attributes to the same native
 * oo0Oo0o, so a view built from XML and one built in code go through one init path. setProduct
 * takes a company id and a product id, and the ObleTro_2 class in this package is a request
 * callback that holds one of these views.
 */
package fitness.boyfriend.chef.response;

import com.s.ma;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.s;

import intellectual.educational.brain.DietRelax;

import project.frequently.wedding.SpinningImageLayout;

import wonder.into.dream.CarTouch.CarTouch_2;

public class AttitudeAnxiety extends RelativeLayout {
    public View mRootView;

    public DietRelax dietView;
    public int chartWidth, chartHeight;

    public TextView titleView;
    public TextView countView;
    public TextView nameView;
    public TextView priceView;
    public TextView valueView;

    public String productName = "";
    public CarTouch_2 carTouch;
    public DataItemDetail dataItemDetail;

    public DataItemResult dataItemResult;
    public Activity hostActivity;
    public SpinningImageLayout feelHabit;
    public View anchorView;


    // binds the native implementations of this class's methods
    static {
        s.O0000oO0(111,AttitudeAnxiety.class);ma.O0000oO0_111_100(AttitudeAnxiety.class);
    }

    public AttitudeAnxiety(Context context) {
        super(context);
        // Passes null because a view built in code has no XML attributes, so the native init has
        // to accept a missing AttributeSet.
        oo0Oo0o(context, null);
    }

    public AttitudeAnxiety(Context context, AttributeSet attrs) {
        super(context, attrs);
        oo0Oo0o(context, attrs);
    }

    public AttitudeAnxiety(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        oo0Oo0o(context, attrs);
    }

    static native void access$13100(AttitudeAnxiety view);
    native private void oo0Oo0o(Context context, AttributeSet attrs);
    private native void o0ooO0();
    private native void oOoooOoO();
    native public void setProduct(int companyId, int productId);
    native public void Oo000o0(boolean isExpanded);

    /**
     * Android calls this only for views inflated from XML, after their children have been added; a
     * view made with the one-argument constructor never receives it.
     */
    @Override
    public native void onFinishInflate();
}
