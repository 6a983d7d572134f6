/*
 * Second click listener bound to a StudyExciting title bar, kept in a final field set by the
 * constructor; the click response itself runs natively.
 */
package fitness.boyfriend.phrase.cup;

import com.s.ma;
import com.s.s;

class ObleTro_2 implements android.view.View.OnClickListener {
   final fitness.boyfriend.phrase.cup.StudyExciting titleBar;

    ObleTro_2(fitness.boyfriend.phrase.cup.StudyExciting titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public native void onClick(android.view.View v);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(142, ObleTro_2.class);
        ma.O0000oO0_142_20(ObleTro_2.class);
    }
}
