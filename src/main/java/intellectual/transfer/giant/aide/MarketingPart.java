/*
 * Declares a FriendlyModel subclass with the three usual Android view constructors, each passing
 * its arguments unchanged to the superclass, while the layout resource id comes from a native
 * getLayoutId.
 */
package intellectual.transfer.giant.aide;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;


import fitness.discrimination.treaty.ms.FriendlyModel;

public class MarketingPart extends FriendlyModel {

    static {
        s.O0000oO0(721, MarketingPart.class);
        ma.O0000oO0_721_40(MarketingPart.class);
    }

    public MarketingPart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarketingPart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketingPart(Context context) {
        super(context);
    }

    /**
     * Being native, the layout id handed to the superclass is computed outside Java, and the class
     * supplies no other value.
     */
    @Override
    public native int getLayoutId();

}
