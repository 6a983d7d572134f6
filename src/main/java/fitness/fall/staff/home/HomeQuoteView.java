/*
 * A RelativeLayout that holds its hosting Activity, a type code, item details and several helpers,
 * and handles its own clicks. Inflation completion, click handling, quote sending and type
 * switching are declared native, so the Java side only keeps state for them. The static
 * initializer hands the class to s and ma when the class is first loaded, before any instance
 * exists.
 */
package fitness.fall.staff.home;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.libs.DataItemDetail;

import mail.union.ObleTro.CarTouch.SelectionListener;

import pack.essentially.application.teenager.QuoteHandler;

import project.frequently.wedding.ViewHelper;

import team.graduate.bell.ResponseHandler;

public class HomeQuoteView extends RelativeLayout implements View.OnClickListener {

    public Activity  mContext;
    public int       mType = 16;
    public DataItemDetail selectedDetail = null;
    /**
     * Starts as an empty detail object, unlike selectedDetail, which stays null until something
     * sets it.
     */
    public DataItemDetail pendingDetail = new DataItemDetail();

    public View      contentView;
    public boolean   showFromHome = true;
    public String    sourceTag = "fromHome";

    public TextView titleText;
    public QuoteHandler negotiator;
    public ResponseHandler responder;
    public ViewHelper habitHelper;
    public SelectionListener selectionListener;

    static {
        s.O0000oO0(200, HomeQuoteView.class);
        ma.O0000oO0_200_100(HomeQuoteView.class);
    }

    public HomeQuoteView(Context context) {
        super(context);
        // Every constructor casts its context to Activity, so creating this view with any other
        // kind of context throws ClassCastException.
        mContext = (Activity) context;
    }
    public HomeQuoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = (Activity) context;
    }

    public HomeQuoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = (Activity) context;
    }

    @Override
    public native void onFinishInflate();
    native private void oooo();
    native private void oOoooOOo();
    native public void ooo0oooO();
    native public void onSendQuote();
    @Override
    public native void onClick(View v);

    public native void oOooO000(int type);
}
