/*
 * Clickable text span for LoginActivity: onClick runs when the spanned text is tapped, and
 * updateDrawState styles the span's text paint before drawing, both in native code.
 */
package fitness.boyfriend.phrase.disorder;

import com.s.ma;
import com.s.s;

 class ProperlyHome extends  android.text.style.ClickableSpan{
    final fitness.boyfriend.phrase.disorder.LoginActivity activity;

    ProperlyHome(fitness.boyfriend.phrase.disorder.LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(android.view.View widget);

    @Override
    public native void updateDrawState(android.text.TextPaint ds);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(151, ProperlyHome.class);
        ma.O0000oO0_151_30(ProperlyHome.class);
    }
}
