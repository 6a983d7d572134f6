package intellectual.transfer.match.explanation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener;

/**
 * Full-screen layer of a guide that lays over the screen around a highlighted view; a tap on it
 * is reported to the click listener with the layer's view id.
 */
public class HighlightLayout extends FrameLayout {

    public OnBtnClickListener clickListener;

    public HighlightLayout(Context context) {
        this(context, null);
    }

    public HighlightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onBtnClick(v.getId());
                }
            }
        });
    }

    public void setClickListener(OnBtnClickListener listener) {
        this.clickListener = listener;
    }
}
