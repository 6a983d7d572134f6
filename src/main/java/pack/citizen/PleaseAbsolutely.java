/*
 * RelativeLayout view with amount, period and rate seek bars, many text views and several
 * DataItemDetail items. All three constructors pass into a single native setup method, and the
 * rest of its behaviour is also native.
 */
package pack.citizen;

import com.s.ma;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.base.libs.DataItemDetail;
import com.s.s;

public class PleaseAbsolutely extends RelativeLayout {
    public TextView amountValueText;
    public TextView periodValueText;
    public TextView rateValueText;
    public SeekBar amountSeekBar;
    public SeekBar periodSeekBar;
    public SeekBar rateSeekBar;
    public DataItemDetail productItem;
    public DataItemDetail optionItem;
    public TextView titleText;
    public TextView subtitleText;
    public TextView nameText;
    public TextView typeText;
    public TextView descText;
    public TextView priceText;
    public TextView unitText;
    public TextView amountText;
    public TextView periodText;
    public TextView rateText;
    public TextView totalText;
    public TextView noteText;
    public TextView tipText;
    public TextView statusText;
    public TextView dateText;
    public int productPos;
    public TextView hintText;
    public DataItemDetail detailItem;
    public int keysPos;
    public TextView labelText;
    public View mRootView;
    /**
     * isLoading starts false and stepCount starts at 5. The int fields productPos and keysPos
     * start at 0 and change only through native code.
     */
    public boolean isLoading = false;
    public int stepCount = 5;

    static {
        s.O0000oO0(1070, PleaseAbsolutely.class);
        ma.O0000oO0_1070_120(PleaseAbsolutely.class);
    }

    /**
     * Constructor for code use. It has no attribute set, so it passes null attrs to the shared
     * setup.
     */
    public PleaseAbsolutely(Context context) {
        super(context);
        // The shared setup must accept a null AttributeSet, because this is the path that supplies
        // one.
        oo0Oo0o(context, null);
    }

    public PleaseAbsolutely(Context context, AttributeSet attrs) {
        super(context, attrs);
        oo0Oo0o(context, attrs);
    }

    /**
     * Passes the style to super, but not to the shared setup, which takes only context and attrs.
     */
    public PleaseAbsolutely(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        oo0Oo0o(context, attrs);
    }
    private native void oo0Oo0o(Context context, AttributeSet attrs);

    /**
     * Takes a min, a max and a value, plus the seek bar they apply to.
     */
    private native void o000oOO0(float min, float max, float value, SeekBar seekBar);

    /**
     * Declared synchronized, so calls on the same view are serialized on its monitor even though
     * the body is native.
     */
    public synchronized native void OO0OOOo(DataItemDetail itemDetail);

    public native void Oo000o0(boolean loading);

    public native void oO00OOOO(String hint);
    /**
     * Takes two int positions, named to match the productPos and keysPos fields.
     */
    public native void setProduct(int prodPos, int keusPOs);
    public native void oO00oooo();
    public native void oOOOoOo();
    public native void ooO0Ooo();
}
