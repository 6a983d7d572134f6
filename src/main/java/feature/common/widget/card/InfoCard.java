package feature.common.widget.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card of order information (header and footer of an order page).
 */
public class InfoCard extends FrameLayout {

    public InfoCard(Context context) {
        super(context);
    }

    public InfoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
