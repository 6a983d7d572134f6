/*
 * Adds no behaviour of its own: each constructor passes the context, attributes and default style
 * straight to AppCompatTextView, so layouts can inflate it by this class name.
 */
package congressional.succeed.match;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Title text of a list row (item_title): a plain AppCompatTextView. */
public class IdentityDeficit extends AppCompatTextView {

    public IdentityDeficit(Context context) {
        super(context);
    }

    public IdentityDeficit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdentityDeficit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
