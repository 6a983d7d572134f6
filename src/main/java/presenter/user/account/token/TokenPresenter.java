package presenter.user.account.token;

/**
 * The token presenter under the name its callers use: {@link user.center.token.presenter.TokenPresenter}.
 */
public class TokenPresenter extends user.center.token.presenter.TokenPresenter {
    public TokenPresenter(android.content.Context context) {
        super(context);
    }
}
