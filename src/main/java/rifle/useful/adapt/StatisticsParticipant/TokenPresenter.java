package rifle.useful.adapt.StatisticsParticipant;

import android.content.Context;

/**
 * The token presenter of the deposit and account pages: the transfer-page requests made with the
 * signed-in user's token (feature.transfer.presenter.token.TokenPresenter).
 */
public class TokenPresenter extends feature.transfer.presenter.token.TokenPresenter {

    public TokenPresenter(Context context) {
        super(context);
    }
}
