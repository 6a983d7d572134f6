package constitutional.giant.latter.software;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Clickable icon of list items and input rows (add, check, menu, clear): a plain AppCompatImageView. */
public class PrimeCan extends AppCompatImageView {

    public PrimeCan(Context context) {
        super(context);
    }

    public PrimeCan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrimeCan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
