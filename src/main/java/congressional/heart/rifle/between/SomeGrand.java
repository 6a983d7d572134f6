package congressional.heart.rifle.between;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text view of the asset, interest and amount panels (titles, values, descriptions). */
public class SomeGrand extends AppCompatTextView {

    public SomeGrand(Context context) {
        super(context);
    }

    public SomeGrand(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SomeGrand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
