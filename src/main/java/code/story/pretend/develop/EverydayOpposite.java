/*
 * Adds nothing to AppCompatEditText: the three constructors hand the context, attributes and
 * default style attribute straight to the parent, so the field can be built in code or inflated
 * from layout XML.
 */
package code.story.pretend.develop;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Value field of a transfer setting row (et_item_title_N): a plain AppCompatEditText. */
public class EverydayOpposite extends AppCompatEditText {

    public EverydayOpposite(Context context) {
        super(context);
    }

    public EverydayOpposite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EverydayOpposite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
