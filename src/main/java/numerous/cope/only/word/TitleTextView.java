/*
 * A plain AppCompatTextView subclass for the title of a parameter row. Its three constructors pass
 * straight to the superclass, so it can be built in code or inflated from XML, with or without a
 * default style attribute.
 */
package numerous.cope.only.word;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Title text of a parameter row (item_title): a plain AppCompatTextView. */
public class TitleTextView extends AppCompatTextView {

    public TitleTextView(Context context) {
        super(context);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
