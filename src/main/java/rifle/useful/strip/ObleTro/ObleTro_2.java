package rifle.useful.strip.ObleTro;

import android.content.Context;
import android.view.View;

/**
 * A bottom option dialog (BaseBottomDialog) of the trading part whose option clicks it handles
 * itself.
 */
public abstract class ObleTro_2 extends BaseBottomDialog implements View.OnClickListener {

    public ObleTro_2(Context context) {
        super(context);
    }

    public ObleTro_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onClick(View v) {
    }
}
