/*
 * A BaseActivity screen that shows one record's details. It holds text views for the record's
 * fields, a SpinningImageLayout, a NetErrorView and the DataItemDetail being shown. The layout id,
 * the view setup and the data filling come from BaseActivity overrides, all implemented natively.
 * DetailClickListener and RecordDetailCallback in this package each take this activity as the
 * object they act on.
 */
package project.insist.CarTouch;

import com.s.ma;

import com.s.s;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;

import intellectual.council.original.cause.NetErrorView;

import project.frequently.wedding.SpinningImageLayout;

public class RecordDetailActivity extends BaseActivity {

    public SpinningImageLayout feelLayout;
    public LinearLayout contentLayout;
    public NetErrorView mErrorView;
    public boolean isNight;
    public int currentIndex;

    public TextView titleText;
    public TextView amountText;
    public TextView categoryText;
    public TextView dateText;
    public TextView timeText;
    public TextView noteText;
    public TextView remarkText;
    public TextView payeeText;
    public TextView balanceText;
    public TextView tagText;

    public TextView totalText;
    public TextView memberText;
    public ImageView shareImage;

    public ImageView headerImage;
    /**
     * Like every object field here, it stays null until code assigns it.
     */
    public DataItemDetail detailData;

    static {
        s.O0000oO0(1389, RecordDetailActivity.class);
        ma.O0000oO0_1389_120(RecordDetailActivity.class);
    }

    @Override
    public native int getLayoutView();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    private native void de();

    private native void df();

    private native void oOOO0oOO();

    static native void access$13100(RecordDetailActivity activity);

    static native void access$13900(RecordDetailActivity activity);

    /**
     * Takes a single boolean, the same type as the isNight field above.
     */
    public native void Oo000o0(boolean night);

    @Override
    public native void onClick(View v);

    public native void oooO0O(View v);
}
