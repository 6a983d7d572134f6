/*
 * Click listener tied to one StudyExciting title bar, passed in at construction; what a click does
 * is left to the native onClick bound when the class loads.
 */
package fitness.boyfriend.phrase.cup;

import com.s.ma;
import com.s.s;

class CarTouch_2 implements android.view.View.OnClickListener {
    /**
     * Final and set once, so each listener instance serves exactly one title bar.
     */
    final fitness.boyfriend.phrase.cup.StudyExciting titleBar;

    CarTouch_2(fitness.boyfriend.phrase.cup.StudyExciting titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public native void onClick(android.view.View v);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(143, CarTouch_2.class);
        ma.O0000oO0_143_20(CarTouch_2.class);
    }
}
