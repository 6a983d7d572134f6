package congressional.heart.somewhere.pocket;

import android.content.Context;
import android.util.AttributeSet;

/** Input field of the login screen (account name and password): a plain BaseEditText. */
public class AppEditText extends BaseEditText {

    public AppEditText(Context context) {
        super(context);
    }

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
