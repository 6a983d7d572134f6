/*
 * ItemAnimation whose native oOo000 builds the Animator array for a given view. It uses a scale
 * fixed at construction.
 */
package freedom.then.YouPowder.ObleTro;

import com.s.ma;

import com.s.s;

import android.animation.Animator;
import android.view.View;


public class ObleTro_2 implements intellectual.smart.exist.ObleTro.ItemAnimation {
    public final float scale;

    // binds this class's native methods
    static {
        s.O0000oO0(440, ObleTro_2.class);
        ma.O0000oO0_440_30(ObleTro_2.class);
    }

    public ObleTro_2() {
        // Defaults the scale to 0.5f. Because scale is final, another value needs the one-argument
        // constructor.
        this(0.5f);
    }

    public ObleTro_2(float scale) {
        this.scale = scale;
    }

    @Override
    public native Animator[] oOo000(View view);


}
