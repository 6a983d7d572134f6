package moral.participant.WoundMale.ObleTro;

import android.app.Activity;
import android.app.Application;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Holds shared scale factors in mutable statics visible to every caller.
 */
public class ObleTro_2 {

    /**
     * Both default to 0.0f until assigned; treat zero as unset before dividing by them.
     */
    public static float scaleX;
    public static float scaleY;

    static {
        NativeLoader.register(972, ObleTro_2.class);
        NativeClassHooks.O0000oO0_972_10(ObleTro_2.class);

    }

    /**
     * Takes both the Application and an Activity.
     */
    public native static void o000oOO0(final Application application, final Activity activity);

}
