package fitness.fall.staff.home;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home tab's product quotes. Their data came from the trading engine, which is not in the tree.
 */
public class ProductLayout extends android.widget.LinearLayout {

    public ProductLayout(Context context) {
        super(context);
    }

    public ProductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
