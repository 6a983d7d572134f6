package congressional.heart.rifle.between;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A wallet's button of the wallet balance view: a plain AppCompatButton. */
public class WalletButton extends AppCompatButton {

    public WalletButton(Context context) {
        super(context);
    }

    public WalletButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WalletButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
