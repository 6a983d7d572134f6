/*
 * An AppCompatImageView subclass that only passes its three constructors to the superclass, so it
 * behaves as the plain image view.
 */
package code.fortune.floor.sometimes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Icon of a parameter row: a plain AppCompatImageView. */
public class IconImageView extends AppCompatImageView {

    public IconImageView(Context context) {
        super(context);
    }

    /**
     * The constructor used for XML inflation.
     */
    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
