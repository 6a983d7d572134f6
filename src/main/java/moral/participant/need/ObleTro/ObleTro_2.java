/*
 * Wraps a participant object and runs native operations that report back through its ObleTro_3
 * observer. One takes an optional password, one takes an account source and a code, and two take
 * only the observer. deviceId is static and is shared by every instance.
 */
package moral.participant.need.ObleTro;

import com.s.ma;

import com.s.s;

import android.text.TextUtils;


public class ObleTro_2 {
    public static String deviceId;
    public gay.penalty.YouPowder.ObleTro.ObleTro_2 participant;

    static {
        s.O0000oO0(967, ObleTro_2.class);
        ma.O0000oO0_967_50(ObleTro_2.class);

    }

    public ObleTro_2(gay.penalty.YouPowder.ObleTro.ObleTro_2 participant) {
        this.participant = participant;
        // Fetched only while deviceId is null or empty, so the first construction fills it and
        // later ones reuse it. An empty result from oOoOoo0 makes the next construction fetch
        // again.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = new fitness.him.ObleTro.ObleTro.ObleTro_2().oOoOoo0();
        }
    }

    public native void o000oOO0(boolean withPassword, String password, final gay.penalty.YouPowder.ObleTro.ObleTro_2.ObleTro_3 observer);

    public native void o000oOO0(final gay.penalty.YouPowder.ObleTro.ObleTro_2.ObleTro_3 observer);

    public native void o000oOO0(int accountSource, String code, final gay.penalty.YouPowder.ObleTro.ObleTro_2.ObleTro_3 observer);

    public native void oo0Oo0o(final gay.penalty.YouPowder.ObleTro.ObleTro_2.ObleTro_3 observer);

}
