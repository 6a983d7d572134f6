package rifle.session.they.childhood;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wallet header of the account page: the wallet balance view (wallet type, deposit tips)
 * with the wallet row that a tips dialog points at.
 */
public class WalletHeaderView extends WalletBalanceView {

    /** The row that the wallet tips point at; null until the header has its rows. */
    public View walletView;

    public WalletHeaderView(Context context) {
        super(context);
    }

    public WalletHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WalletHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
