package freedom.then.YouPowder.ObleTro;

import android.animation.Animator;
import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

public class ObleTro_2 implements intellectual.smart.exist.ObleTro.ObleTro_2 {
    /**
     * Final, so the scale is fixed once the instance is built.
     */
    public final float scale;

    // binds this class's native methods
    static {
        NativeLoader.O0000oO0(440, ObleTro_2.class);
        NativeClassHooks.O0000oO0_440_30(ObleTro_2.class);
    }

    /**
     * Defaults the scale to 0.5 when none is given.
     */
    public ObleTro_2() {
        this(0.5f);
    }

    public ObleTro_2(float scale) {
        this.scale = scale;
    }

    @Override
    public native Animator[] oOo000(View view);


}
