package moral.participant.potato.disorder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Layout of the real-name block in the KYC status view (R.id.real_user_layout). */
public class RealUserLayout extends FrameLayout {

    public RealUserLayout(Context context) {
        super(context);
    }

    public RealUserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
