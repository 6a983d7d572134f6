package numerous.cope.only.word;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A choice row of a pick list (item_select_type): a text whose selected state marks the choice. */
public class RepresentationScandal extends AppCompatTextView {

    public RepresentationScandal(Context context) {
        super(context);
    }

    public RepresentationScandal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
