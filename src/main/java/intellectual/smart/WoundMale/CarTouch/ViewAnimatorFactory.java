/*
 * Supplies an array of Animator objects for a given View through its one native method, fulfilling
 * the ItemAnimation contract while keeping no state of its own.
 */
package intellectual.smart.WoundMale.CarTouch;

import com.s.ma;

import com.s.s;

import android.animation.Animator;
import android.view.View;


public class ViewAnimatorFactory implements intellectual.smart.exist.ObleTro.ItemAnimation {
    static {
        s.O0000oO0(702, ViewAnimatorFactory.class);
        ma.O0000oO0_702_20(ViewAnimatorFactory.class);
    }

    @Override
    public native Animator[] oOo000(View view);
}
