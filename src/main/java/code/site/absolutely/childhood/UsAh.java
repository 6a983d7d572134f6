package code.site.absolutely.childhood;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** Row layout of a product item (ll_product_item): a plain LinearLayout. */
public class UsAh extends LinearLayout {

    public UsAh(Context context) {
        super(context);
    }

    public UsAh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UsAh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
