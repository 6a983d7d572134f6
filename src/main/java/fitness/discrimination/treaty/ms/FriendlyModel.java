package fitness.discrimination.treaty.ms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** Base of the composed views: each constructor inflates the subclass's layout into the view. */
public abstract class FriendlyModel extends FrameLayout {

    public FriendlyModel(Context context) {
        this(context, null);
    }

    public FriendlyModel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendlyModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    /** The layout this view shows. */
    public abstract int getLayoutId();
}
