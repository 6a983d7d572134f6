/*
 * A TextWatcher that reacts to edits through native callbacks. The constructor stores a Handler
 * and root view and then runs private native setup with a character limit and a classification
 * value. The two static factories take an EditText and a limit, and one of them also takes a
 * Handler. The focus and click listeners in this package each hold one of these watchers.
 */
package stick.YouPowder.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;


import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;


import congressional.heart.somewhere.pocket.HandBarrier;

public class StatisticsParticipant_2 implements TextWatcher
{

    /**
     * clearIcon and touchBarrier both start null, and the constructor leaves them that way.
     */
    public ImageView clearIcon = null;

    public HandBarrier touchBarrier = null;

    public Handler mHandler;

    public View mRootView;

    // binds this class to its native implementation
    static {
        com.s.s.O0000oO0(1955, StatisticsParticipant_2.class);
        ma.O0000oO0_1955_70(StatisticsParticipant_2.class);
    }

    public StatisticsParticipant_2(View mRootView, int maxChars, int classification, Handler mHandler) {
        this.mHandler = mHandler;
        this.mRootView = mRootView;
        // The handler and root view are assigned before this call, so the native setup already
        // sees both fields filled.
        o0OO0OO0(maxChars, classification);
    }

    public static native StatisticsParticipant_2 o000oOO0(EditText editText, int maxChars);

    /**
     * Variant of the factory above that also accepts a Handler.
     */
    public static native StatisticsParticipant_2 o000oOO0(EditText editText, int maxChars, Handler immutableHandler);

    private native void o0OO0OO0(int maxChars, int classification);

    /**
     * For each edit, Android calls beforeTextChanged, then onTextChanged, then afterTextChanged.
     */
    @Override
    public native void afterTextChanged(Editable s);

    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);

}
