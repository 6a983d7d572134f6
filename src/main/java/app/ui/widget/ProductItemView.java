/*
 * A FrameLayout subclass with no behaviour of its own beyond its two constructors.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * View of one product row.
 */
public class ProductItemView extends FrameLayout {

    public ProductItemView(Context context) {
        super(context);
    }

    /**
     * Used when inflated from XML.
     */
    public ProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
