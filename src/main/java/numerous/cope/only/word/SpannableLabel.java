package numerous.cope.only.word;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Label of a two-panel screen that shows coloured (spannable) text: a plain AppCompatTextView. */
public class SpannableLabel extends AppCompatTextView {

    public SpannableLabel(Context context) {
        super(context);
    }

    public SpannableLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
