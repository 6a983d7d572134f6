/*
 * A single static helper that returns an Android Bitmap for a file path through the native
 * oo000OOo.
 */
package moral.participant.WoundMale.CarTouch;

import com.s.ma;

import com.s.s;

import android.graphics.Bitmap;


public class ObleTro_2 {


    static {
        s.O0000oO0(973, ObleTro_2.class);
        ma.O0000oO0_973_10(ObleTro_2.class);

    }

    public native static Bitmap oo000OOo(String path);

}
