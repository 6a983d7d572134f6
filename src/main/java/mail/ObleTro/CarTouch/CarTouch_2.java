package mail.ObleTro.CarTouch;

import com.s.ma;
import com.s.s;

/**
 * Callback built by the ObleTro_2 constructor. It keeps that participant and the
 * phone string passed with it.
 */
class CarTouch_2 implements mail.union.StatisticsParticipant.WoundMale.ShowResultListener {

    final String message;

    final ObleTro_2 participant;


    static {
        s.O0000oO0(812, CarTouch_2.class);
        ma.O0000oO0_812_30(CarTouch_2.class);
    }

    CarTouch_2(ObleTro_2 participant, String phone) {
        this.participant = participant;
        // The phone argument is stored under the name message.
        this.message = phone;
    }

    @Override
    public native void successShow(int code);

    @Override
    public native void failShow(int code, String message2);
}
