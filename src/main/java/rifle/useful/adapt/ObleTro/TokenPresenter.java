package rifle.useful.adapt.ObleTro;

import android.content.Context;

import mail.union.StatisticsParticipant.WoundMale.ShowResultListener;

/**
 * The token presenter of the trading screens: load tells the listener whether the signed-in user
 * has a token to make requests with (the same check as core.TokenPresenter.showWithCallback).
 */
public class TokenPresenter extends rifle.useful.adapt.core.TokenPresenter {

    public TokenPresenter(Context context) {
        super(context);
    }

    public void load(ShowResultListener listener) {
        showWithCallback(listener);
    }
}
