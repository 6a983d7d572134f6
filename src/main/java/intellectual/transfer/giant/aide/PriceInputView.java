/*
 * A plain FrameLayout subtype whose constructors forward to FrameLayout's; layout, measuring and
 * drawing are all inherited.
 */
package intellectual.transfer.giant.aide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Price input of a price stepper.
 */
public class PriceInputView extends FrameLayout {

    public PriceInputView(Context context) {
        super(context);
    }

    /**
     * Needed for inflation from XML layouts.
     */
    public PriceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
