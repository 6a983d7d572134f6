/*
 * Button listener that joins a DetailRequestCallback and a ClickDelegate. Both are fixed at
 * construction. The native onBtnClick receives the clicked int value.
 */
package wonder.into.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;


class DetailButtonHandler implements code.fortune.ObleTro.ObleTro.OnBtnClickListener
{
    final DetailRequestCallback callback;
    final mail.african.CarTouch.ObleTro.ClickDelegate listener;

    static {
        s.O0000oO0(2091, DetailButtonHandler.class);
        ma.O0000oO0_2091_20(DetailButtonHandler.class);
    }

    /**
     * Package-private, so only code in this package can create a handler.
     */
    DetailButtonHandler(DetailRequestCallback callback, mail.african.CarTouch.ObleTro.ClickDelegate listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public native void onBtnClick(int text);
}
