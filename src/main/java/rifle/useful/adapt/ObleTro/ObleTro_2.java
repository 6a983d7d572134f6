package rifle.useful.adapt.ObleTro;

import android.content.Context;

import mail.union.StatisticsParticipant.WoundMale.ShowResultListener;

/**
 * The token presenter the login and account screens make with their context (logged as
 * "login_TokenPresenter"): o000oOO0 tells the listener whether the signed-in user has a token.
 */
public class ObleTro_2 extends TokenPresenter {

    public ObleTro_2(Context context) {
        super(context);
    }

    public void o000oOO0(ShowResultListener listener) {
        load(listener);
    }
}
