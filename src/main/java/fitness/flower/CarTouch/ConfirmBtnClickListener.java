/*
 * Button-click callback that carries a DataHelper, a FragmentActivity and a boolean flag, all
 * fixed at construction. Its native onBtnClick reads them together with the clicked button's
 * identifier.
 */
package fitness.flower.CarTouch;

import com.s.ma;

import com.s.s;

import androidx.fragment.app.FragmentActivity;


class ConfirmBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {

    final DataHelper participantRef;
    final boolean confirmFlag;
    final FragmentActivity activityRef;

    static {
        s.O0000oO0(212, ConfirmBtnClickListener.class);
        ma.O0000oO0_212_20(ConfirmBtnClickListener.class);
    }

    ConfirmBtnClickListener(DataHelper rest, boolean agree, FragmentActivity hostActivity) {
        this.participantRef = rest;
        this.confirmFlag = agree;
        this.activityRef = hostActivity;
    }

    @Override
    public native void onBtnClick(int whichButton);
}
