package congressional.heart.somewhere.pocket;

import android.content.Context;
import android.util.AttributeSet;

/** Input field of the SMS login screen (the account and code boxes): a plain BaseEditText. */
public class InputEditView extends BaseEditText {

    public InputEditView(Context context) {
        super(context);
    }

    public InputEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
