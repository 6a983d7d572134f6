package wonder.into.meet.anywhere;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text that is shown collapsed or expanded, with the hint texts for opening and collapsing it
 * and an optional arrow image.
 */
public class CollapsibleTextView extends TextView {

    public String expandHint;
    public String collapseHint;
    public boolean showImage = true;

    public CollapsibleTextView(Context context) {
        super(context);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandCollapseHintText(String expandHint, String collapseHint) {
        this.expandHint = expandHint;
        this.collapseHint = collapseHint;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }
}
